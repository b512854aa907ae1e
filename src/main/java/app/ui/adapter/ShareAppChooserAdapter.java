/*
 * Shows each AppItem's icon in its own row for a share chooser and reports the tapped row's index
 * to OnIntCountListener. The index passes from onBindViewHolder to onClick through the row view's
 * tag, which is set on every bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.model.AppItem;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;

//Adapter class to show data in share chooser screen in RecycleView list
public class ShareAppChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppItem> items = new ArrayList<>();
    private OnIntCountListener listener;

    public ShareAppChooserAdapter(Context context, List<AppItem> items, OnIntCountListener listener) {
        // The caller's list is kept by reference, so it must not be null and changes to it show
        // only after this adapter is notified.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Provide a reference to the views for each data items
    public class ShareAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iconView;
        public View container;

        public ShareAppHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.appImg);
            this.container = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is the Integer position set at bind time, so tapping the fourth icon reports
            // 3.
            listener.onCountChanged((Integer) view.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareAppHolder shareAppHolder = (ShareAppHolder) holder;
        AppItem app = items.get(position);
        // The icon is set as the view's background rather than its image source, so it is
        // stretched to the view's bounds.
        shareAppHolder.iconView.setBackgroundDrawable(app.icon);

        // The tag is reset on each bind so a recycled row reports the index of the app it now
        // shows.
        shareAppHolder.container.setTag(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View v = AppUtils.inflateView(viewGroup, R.layout.share_app_chooser_list_item, viewGroup, false);
        return new ShareAppHolder(v);
    }
}
