/*
 * Shows one error row carrying a message, whatever list has been submitted, using the layout in
 * ErrorOptions.errorLayout. The layout id serves both as the view type and as the layout to
 * inflate. Binding either puts the message, the listener and the extra params into binding
 * variables, or hands the binding and message to the options' customBindingMapping. options and
 * message are public and reassignable; new values reach the row on the next bind, and the adapter
 * itself sends RecyclerView no notification.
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

public final class ErrorAdapter<T> extends ListAdapter<T, ErrorAdapter<T>.ErrorViewHolder> {

    /**
     * Not copied: create and bind read it each time.
     */
    public ErrorOptions<T> options;
    /**
     * Must be non-null when passed to the constructor; it is bound as variable 5 or passed to the
     * custom mapping.
     */
    public String message;
    public final LifecycleOwner lifecycleOwner;

    public ErrorAdapter(final LifecycleOwner lifecycleOwner, final ErrorOptions<T> options, final String message) {
        // Returning false from both callbacks means no old item is ever matched to a new one.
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
        Integer resourceId = options.errorLayout;
        // Gives view type 0 when no error layout is set.
        return resourceId != null ? resourceId : 0;
    }

    @NonNull
    @Override
    public ErrorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates errorLayout whatever viewType says; the row is not attached here because
        // RecyclerView does that.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), options.errorLayout, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new ErrorViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Fixed at one row; the differ's list is never read.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.binding.setLifecycleOwner(lifecycleOwner);

        // With no customBindingMapping, the message, the listener and any additional params go into
        // the layout variables. Otherwise, only customBindingMapping binds the row.
        if (options.customBindingMapping == null) {
            // Same variable ids as EmptyAdapter: 5 for the message, 3 for the listener.
            holder.binding.setVariable(5, message);
            holder.binding.setVariable(3, options.listener);

            Map<Integer, Object> map = options.additionalParams;

            if (map != null) {
                // Extra entries go last, so a key of 5 or 3 replaces the message or listener just
                // set.
                for (Map.Entry<Integer, Object> entry : map.entrySet()) {
                    holder.binding.setVariable(entry.getKey(), entry.getValue());
                }
            }

            // Binds the values immediately rather than on the next frame.
            holder.binding.executePendingBindings();
        } else {
            Function2<ViewDataBinding, String, Unit> func = options.customBindingMapping;
            if (func != null) {
                // Only the binding and the message are passed; the default variables and
                // executePendingBindings are skipped on this path.
                func.invoke(holder.binding, message);
            }
        }
    }

    /**
     * Keeps the inflated binding for onBindViewHolder.
     */
    public final class ErrorViewHolder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;

        public ErrorViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

    }
}
