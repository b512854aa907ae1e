/*
 * Shows the title of each TitledItem in a data-bound row layout. The item list may be null, in
 * which case no rows are shown. A non-null NavigationListener is required at construction.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.TitledItem;
import app.ui.binding.IconTextBaseBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationAdapter extends RecyclerView.Adapter {

    public List<TitledItem> items;
    public final NavigationListener listener;

    public NavigationAdapter(List<TitledItem> items,  NavigationListener listener) {
        super();
        // Fails at once if the listener is null, while a null items list is accepted.
        Intrinsics.checkNotNullParameter(listener, "mListener");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int value;
        // A null list reports zero rows, so RecyclerView never asks to bind a position into it.
        if (items == null) {
            value = 0;
        } else {
            // Reached only when items is non-null, so this check always passes.
            Intrinsics.checkNotNull(items);
            value = items.size();
        }
        return value;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavigationViewHolder navigationHolder=(NavigationViewHolder)holder;Intrinsics.checkNotNullParameter(navigationHolder, "holder");
        // Binding is only requested for positions below getItemCount, which is zero when items is
        // null.
        Intrinsics.checkNotNull(items);
        TitledItem  value=items.get(position);
        TextView titleText= navigationHolder.binding.titleText;
        // A null entry shows an empty title, because TextView treats a null text as empty.
        CharSequence charSequence=value==null?null:value.title;
        titleText.setText(charSequence);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconTextBaseBinding binding = (IconTextBaseBinding) app.util.time.AppUtils.inflateBinding(parent, "parent", R.layout.item_custom_dashoard_navigation, parent,
                false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new NavigationViewHolder(binding);
    }
    /**
     * The single callback takes no arguments, so it carries no information about which row was
     * chosen.
     */
    public interface  NavigationListener{
        public void onNavigate();
    }
    public final class NavigationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the inflated binding. Its root view is the item view that RecyclerView manages.
         */
        public  IconTextBaseBinding binding;

        public NavigationViewHolder( IconTextBaseBinding binding) {
            super(binding.getRoot());
        
            this.binding = binding;
        }
    }
}
