/*
 * Shows a list of AppItem rows, each with an icon and a label, and reports the tapped row's
 * position to an OnIntCountListener. onBindViewHolder stores each row's position as the root
 * view's tag. The view holder's click handler reads that tag back, so a row must be bound before a
 * tap on it can be reported.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.model.AppItem;

import java.util.ArrayList;
import java.util.List;

public class ChooserAdapter extends RecyclerView.Adapter {
    public List<AppItem> items = new ArrayList<>();
    public OnIntCountListener listener;

    /**
     * The context argument is neither stored nor used. The list is kept by reference, so later
     * changes to it show only after a notify call on this adapter.
     */
    public ChooserAdapter(Context context, List<AppItem> items, OnIntCountListener onRecyclerViewItemClickListener) {
        this.items = items;
        this.listener = onRecyclerViewItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChooserViewHolder chooserViewHolder = (ChooserViewHolder) holder;
        // The icon is set as the view's background, not as its image source.
        chooserViewHolder.iconView.setBackgroundDrawable(items.get(position).icon);
        chooserViewHolder.titleView.setText(items.get(position).label);
        // The tag holds the position at the time of binding. onClick casts it back to Integer, so
        // the tag must always be an Integer.
        chooserViewHolder.rootView.setTag(position);

        // Only the last row hides its separator
        if (position == items.size() - 1) {
            chooserViewHolder.separatorView.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so a separator hidden on a former last row has to be shown
            // again here.
            chooserViewHolder.separatorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = app.util.time.AppUtils.inflateView(parent, R.layout.custom_choser_item, parent, false);
        return new ChooserViewHolder(v);
    }

    public class ChooserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public ImageView iconView;
        public View separatorView, rootView;

        public ChooserViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.appNameTxt);
            iconView = (ImageView) itemView.findViewById(R.id.appImg);
            separatorView = itemView.findViewById(R.id.sep);
            rootView = itemView;
            // The whole row reacts to taps, not only the icon or the title.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // The reported value is the position from the last bind. If the list changes without
            // rebinding, it can differ from the row's current position.
            listener.onCountChanged((Integer) tag);
        }
    }
}
