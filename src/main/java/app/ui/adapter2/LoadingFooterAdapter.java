/*
 * Shows one footer row while LoadingFooterOptions.loaderFooter is set and none while it is null,
 * independent of any submitted list. The footer layout id is both the view type and the inflated
 * layout. Binding applies the extra variables from additionalParams and then executes pending
 * bindings. Replacing options changes the row count for later calls; the adapter itself sends no
 * change notification.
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
 * Footer adapter
 * <p>
 * Shows a single footer item while a footer layout is set.
 *
 * @param <T> Entity Class Type
 */
public final class LoadingFooterAdapter<T> extends ListAdapter<T, LoadingFooterAdapter<T>.LoadingFooterViewHolder> {

    /**
     * Set on the footer binding each time it is bound.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * Public and reassignable; the row count follows its loaderFooter.
     */
    public LoadingFooterOptions<T> options;

    public LoadingFooterAdapter(final LifecycleOwner lifecycleOwner, final LoadingFooterOptions<T> options) {
        // Both callbacks return false, so no item is ever matched across lists.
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
        // Example: a set loaderFooter gives 1 row, while the no-argument LoadingFooterOptions
        // gives 0, so with that default RecyclerView never asks for a view holder.
        return options.loaderFooter != null ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer's view type is its layout id, or 0 when none is set.
        Integer resourceId = options.loaderFooter;
        return resourceId != null ? resourceId : 0;
    }

    @NonNull
    @Override
    public LoadingFooterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates loaderFooter regardless of viewType; RecyclerView attaches the row.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), options.loaderFooter, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new LoadingFooterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadingFooterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Gives the footer binding its lifecycle owner before the variables are set.
        holder.binding.setLifecycleOwner(lifecycleOwner);
        Map<Integer, Object> map = options.additionalParams;

        if (map != null) {
            for (Map.Entry<Integer, Object> entry : map.entrySet()) {
                // Keys are binding variable ids; unlike EmptyAdapter and ErrorAdapter there is no
                // message or listener variable here.
                holder.binding.setVariable(entry.getKey(), entry.getValue());
            }
        }

        // Pushes the values into the views at once so the footer is correct before it is drawn.
        holder.binding.executePendingBindings();
    }

    /**
     * Keeps the inflated footer binding for onBindViewHolder.
     */
    public final class LoadingFooterViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public LoadingFooterViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;

        }

    }
}
