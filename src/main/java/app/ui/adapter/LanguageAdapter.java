/*
 * Shows a list of language entries by their label and reports a tap as the tapped row's position.
 * Each bind tags the row root with its position, and the row's click handler passes that tag to
 * the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.model.PairItem;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnIntCountListener listener;
    /**
     * The empty initial list is always replaced by the constructor argument, and the caller's list
     * is kept without a copy.
     */
    public List<PairItem> languages = new ArrayList<>();

    public LanguageAdapter(Context context, List<PairItem> arrItem, OnIntCountListener itemClickListener) {
        languages = arrItem;
        listener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder mHolder = (LanguageViewHolder) holder;

        PairItem item = languages.get(position);
        mHolder.titleText.setText(item.label);
        // This tag is the only link from a click back to its item, so it must be refreshed on
        // every bind.
        mHolder.rootView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils.inflateView(parent, R.layout.language_item_cell, parent, false);
        return new LanguageViewHolder(itemView);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleText;
        public View rootView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.pointTxt);
            rootView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // v is the itemView, which is the same view as rootView, so the tag holds the position
            // set at bind, for example 0 for the first language.
            Integer id = (Integer) v.getTag();
            listener.onCountChanged(id);
        }
    }
}
