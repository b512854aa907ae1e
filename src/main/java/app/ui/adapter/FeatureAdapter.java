/*
 * Lists LabeledEntry features, each with its name and a status text. The status is the "available"
 * string resource when isFolder is true and the "not supported" resource otherwise. Every row
 * shows a divider line except the last one. The stored context is used only to resolve those
 * string resources during binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.LabeledEntry;

import java.util.ArrayList;
import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter {
    public List<LabeledEntry> features = new ArrayList<>();
    /**
     * Needed by setTextFromResource to look up the status strings on each bind.
     */
    public Context context;

    public FeatureAdapter(Context context, List<LabeledEntry> features) {
        // The list is kept by reference, not copied, so callers changing it must notify the
        // adapter.
        this.features = features;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        LabeledEntry featureModel = features.get(position);
        viewHolder.nameView.setText(featureModel.name);

        // The isFolder flag alone picks the status text. For example, an entry with isFolder true
        // shows "available" whatever its name is.
        if (featureModel.isFolder) {
            TextView textView = viewHolder.valueView;
            app.util.time.AppUtils.setTextFromResource(this.context, R.string.available, textView);
        } else {
            TextView textView = viewHolder.valueView;
            app.util.time.AppUtils.setTextFromResource(this.context, R.string.not_supported, textView);
        }

        // Only the final row hides its divider. Other rows set it visible again, because a
        // recycled holder may have been the last row before.
        if (position == features.size() - 1) {
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = app.util.time.AppUtils.inflateView(parent,R.layout.devie_features_item_cell,parent,false);
        return new FeatureViewHolder(v);
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, valueView;
        public View dividerView;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.featureTxt);
            valueView = (TextView) itemView.findViewById(R.id.featureValueTxt);
            dividerView = itemView.findViewById(R.id.viewLine);
        }
    }
}
