/*
 * Fills a list with a fixed number of placeholder rows while content loads, all inflated from
 * LoadingOptions.loadingLayout. The row count comes from options.defaultLoadingItems, not from any
 * submitted list. Binding only sets the lifecycle owner and the extra variables from
 * additionalParams. options is read on every call, so replacing it changes the layout and the
 * count for later calls.
 */
package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loading Adapter
 *
 * @param <T> Entity Class Type
 */
public final class LoadingAdapter<T> extends ListAdapter<T, LoadingAdapter<T>.LoadingViewHolder> {

    /**
     * Set on every placeholder binding so lifecycle-aware layout expressions follow it.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * Public and reassignable; getItemCount, getItemViewType and onCreateViewHolder all read it
     * live.
     */
    public LoadingOptions<T> options;

    public LoadingAdapter(final LifecycleOwner lifecycleOwner, final LoadingOptions<T> options) {
        // Neither callback ever matches items, as both return false.
        super(new AsyncDifferConfig.Builder<T>(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T o, T o2) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(T o, T o2) {
                return false;
            }
        }).build());

        Intrinsics.checkNotNullParameter(options, "options");
        this.lifecycleOwner = lifecycleOwner;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        // Example: LoadingOptions(layout) sets the count to 5, so five placeholder rows appear; a
        // count of 0 shows none.
        return options.defaultLoadingItems;
    }

    @Override
    public int getItemViewType(int position) {
        // Every placeholder shares one view type, the layout id, or 0 when no layout is set.
        Integer resourceId = options.loadingLayout;
        return resourceId != null ? resourceId : 0;
    }

    @NonNull
    @Override
    public LoadingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates loadingLayout regardless of viewType, unattached, for RecyclerView to place.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), options.loadingLayout, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new LoadingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The same owner goes onto every placeholder row.
        holder.binding.setLifecycleOwner(lifecycleOwner);
        Map<Integer, Object> map = options.additionalParams;

        // With null additionalParams the layout's own defaults stay; the entries are set without
        // executePendingBindings, so the views pick them up on the next frame.
        if (map != null) {
            for (Map.Entry<Integer, Object> entry : map.entrySet()) {
                holder.binding.setVariable(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Keeps the inflated binding so bind can set variables on it.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;

        public LoadingViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

    }
}
