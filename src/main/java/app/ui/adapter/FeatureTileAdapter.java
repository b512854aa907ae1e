/*
 * Shows feature tiles, each with an icon, a heading, an optional description, an optional numeric
 * badge and a crown when checked. The tiles come from a HeadingItem list that setItems can
 * replace. Tapping a tile reports the item's id through onFeatureClick, and tapping the badge
 * reports it through onFeatureHelp. If the listener is null, clicks are ignored, and a null list
 * shows no rows.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.HeadingItem;
import app.util.InputUtils;
import app.ui.binding.TextImageBinding;

import app.util.time.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureTileAdapter extends RecyclerView.Adapter {
   public final FeatureListener listener;
    public List<HeadingItem> features;

    /**
     * Both callbacks receive the HeadingItem id field, not the list position.
     */
    public interface FeatureListener {
        void onFeatureClick(int index);

        void onFeatureHelp(int id);
    }


    public FeatureTileAdapter(List<HeadingItem> features, FeatureListener listener) {
        super();
        this.features = features;
        this.listener = listener;
    }

    /**
     * Redraws every row; no diff is computed between the old and new lists.
     */
    public final void setItems(List<HeadingItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        features = items;
        notifyDataSetChanged();
    }


    public int getItemCount() {

        // A null list counts as empty, so the checkNotNull below is only reached with a list
        // present.
        if (features==null){
            return 0;
        }
        Intrinsics.checkNotNull(features);
       return features.size();

    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FeatureViewHolder mHolder = (FeatureViewHolder)holder;
        // Binding happens only when getItemCount is above zero, which requires a non-null list.
        Intrinsics.checkNotNull(features);
        HeadingItem item = features.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        mHolder.binding.iconView.setImageResource(item.iconRes);

        mHolder.binding.valueText.setText(item.heading);
        mHolder.binding.subtitleText.setText(item.desc);
        // A blank description hides the subtitle, while a non-blank one shows it again on recycled
        // rows.
        if (InputUtils.isBlankText(item.desc)){
            mHolder.binding.subtitleText.setVisibility(View.GONE);
        } else {
            mHolder.binding.subtitleText.setVisibility(View.VISIBLE);
        }
        // A badge of 0 hides the badge view; for example, a badge of 3 shows the text "3".
        if (item.badge == 0){
            mHolder.binding.titleText.setVisibility(View.GONE);
        }else {
            mHolder.binding.titleText.setVisibility(View.VISIBLE);
            mHolder.binding.titleText.setText(String.valueOf(item.badge));
        }

        if (item.checked) {
            // Puts the crown at the end of the heading. The else branch clears it, because a
            // recycled row would otherwise keep a crown from an earlier item.
            mHolder.binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_crown, 0);
        } else {
            mHolder.binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

            // The lambdas look up the item at the holder's layout position at click time, so
            // reordering does not leave stale items behind.
            mHolder.binding.getRoot().setOnClickListener(view -> FeatureViewHolder.onFeatureClick(this, mHolder, view));
            // The badge view is hidden when the badge is 0, so help clicks can only come from
            // items that have a badge.
            mHolder.binding.titleText.setOnClickListener(view -> FeatureViewHolder.onFeatureInfoClick(this, mHolder, view));

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextImageBinding binding = (TextImageBinding)AppUtils.inflateBinding(parent, "parent", R.layout.item_feature, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new FeatureViewHolder(binding);
    }


    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        public TextImageBinding binding;

        public FeatureViewHolder(TextImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public static final void onFeatureClick(FeatureTileAdapter adapter, FeatureViewHolder mHolder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(mHolder, "this$1");
            FeatureTileAdapter.FeatureListener listener = adapter.listener;
            // With no listener, the click does nothing.
            if (listener != null) {
                Intrinsics.checkNotNull(adapter.features);
                listener.onFeatureClick(adapter.features.get(mHolder.getLayoutPosition()).id);
            }

        }

        public static final void onFeatureInfoClick(FeatureTileAdapter adapter, FeatureViewHolder mHolder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(mHolder, "this$1");
            FeatureTileAdapter.FeatureListener listener = adapter.listener;
            if (listener != null) {
                Intrinsics.checkNotNull(adapter.features);
                listener.onFeatureHelp(adapter.features.get(mHolder.getLayoutPosition()).id);
            }

        }

    }

}
