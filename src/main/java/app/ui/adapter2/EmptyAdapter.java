/*
 * Shows exactly one placeholder row that carries a message, whatever list has been submitted,
 * using the layout from a NoData options object. getItemViewType and onCreateViewHolder both read
 * options.noDataLayout. onBindViewHolder writes the message, the listener and any extra params
 * into the binding unless the options supply a custom mapping. options and message are public and
 * non-final, so a new value takes effect on the next bind; the adapter sends RecyclerView no
 * notification of the change.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter showing a single message item for an empty list
 *
 * @param <T> Entity Class Type
 */
public final class EmptyAdapter<T> extends ListAdapter<T, EmptyAdapter<T>.EmptyViewHolder> {

    /**
     * Read on every create and bind, so reassigning it affects only rows bound afterwards.
     */
    public NoData<T> options;
    /**
     * Text bound into the row; the constructor rejects null.
     */
    public String message;
    public final LifecycleOwner lifecycleOwner;

    public EmptyAdapter(final LifecycleOwner lifecycleOwner, final NoData<T> options, final String message) {
        // Both callbacks answer false, so the differ never matches any old item to a new one.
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
        Intrinsics.checkNotNullParameter(message, "message");
        this.lifecycleOwner = lifecycleOwner;
        this.options = options;
        this.message = message;
    }

    @Override
    public int getItemViewType(int position) {
        // A null layout gives view type 0.
        Integer resourceId = options.noDataLayout;
        return resourceId != null ? resourceId : 0;
    }

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout comes from options.noDataLayout, not from viewType; attachToParent is false
        // because RecyclerView attaches the row.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), options.noDataLayout, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new EmptyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Always one row, however long the differ's list is, so no submitted item is ever read.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.binding.setLifecycleOwner(lifecycleOwner);

        // With no custom mapping, the message, the listener and any additional params fill the
        // variables. Otherwise, only customBindingMapping binds.
        if (options.customBindingMapping == null) {
            // 5 and 3 are binding variable ids for the message and the listener; ErrorAdapter
            // binds the same two ids.
            holder.binding.setVariable(5, message);
            holder.binding.setVariable(3, options.listener);

            Map<Integer, Object> map = options.additionalParams;

            if (map != null) {
                // Applied after the message and the listener, so an entry keyed 5 or 3 overrides
                // them.
                for (Map.Entry<Integer, Object> entry : map.entrySet()) {
                    holder.binding.setVariable(entry.getKey(), entry.getValue());
                }
            }

            // Applies the values at once so the row is correct before it is drawn.
            holder.binding.executePendingBindings();
        } else {
            Function2<ViewDataBinding, String, Unit> func = options.customBindingMapping;
            if (func != null) {
                // The mapping receives only the binding and the message; it gets no position, and
                // executePendingBindings is not called for it.
                func.invoke(holder.binding, message);
            }
        }
    }

    /**
     * Keeps the inflated binding for onBindViewHolder.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;

        public EmptyViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

    }
}
