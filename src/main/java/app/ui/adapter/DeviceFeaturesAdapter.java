/*
 * Shows read-only name and value pairs from LabeledEntry objects, one per row, with a divider line
 * under every row except the last. Rows have no click handling; the adapter only binds the text
 * and the divider's visibility.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.LabeledEntry;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;

//Adapter class to show data in device feature information screen in RecycleView list
public class DeviceFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LabeledEntry> features = new ArrayList<>();

    public DeviceFeaturesAdapter(Context context, List<LabeledEntry> features) {
        // The caller's list is kept by reference, so it must not be null and later edits to it
        // show only after this adapter is notified.
        this.features = features;
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    // Provide a reference to the views for each data items
    public class FeatureHolder extends RecyclerView.ViewHolder {

        protected TextView nameView, valueView;
        private View dividerView;
        public View container;

        public FeatureHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.featureTxt);
            valueView = itemView.findViewById(R.id.featureValueTxt);
            dividerView = itemView.findViewById(R.id.viewLine);
            container = itemView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureHolder featureHolder = (FeatureHolder) holder;
        LabeledEntry feature = features.get(position);
        featureHolder.nameView.setText(feature.name);
        // The path field supplies the value column.
        featureHolder.valueView.setText(feature.path);

        // Only the final row hides its divider, so with 5 features only position 4 has none. The
        // else branch matters because a recycled holder that last showed the final row would
        // otherwise keep its divider hidden.
        if (position == (features.size() - 1)) {
            featureHolder.dividerView.setVisibility(View.GONE);
        } else {
            featureHolder.dividerView.setVisibility(View.VISIBLE);
        }

        featureHolder.container.setTag(featureHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View v = AppUtils.inflateView(viewGroup, R.layout.devie_features_item_cell, viewGroup, false);
        return new FeatureHolder(v);
    }
}
