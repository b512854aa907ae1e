/*
 * Binds a list of items of type T into rows of one data-binding layout, diffed off the main thread
 * through ListAdapter's async differ. Every row uses ContentOptions.resourceId both as its view
 * type and as the layout it inflates, so getItemViewType and onCreateViewHolder agree on that one
 * value. A row is bound in one of two ways: the item, the listener and any extra params go into
 * binding variables, or, when the options carry a customBindingMapping, that function binds the
 * row alone. submitList hands the differ a copy, so each submission is a distinct list instance.
 */
package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.diff.DiffItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content adapter
 *
 * @param <T> Entity Class Type
 * <b>Using Async Differ</b>
 */
public final class ContentAdapter<T> extends ListAdapter<T, ContentAdapter<T>.ContentViewHolder> {
    /**
     * Read on every create and bind; its resourceId, listener, additionalParams and
     * customBindingMapping decide how each row is inflated and filled.
     */
    public final ContentOptions<T> options;
    /**
     * Passed as is to each row's binding at bind time, so layout expressions that observe
     * lifecycle-aware data follow this owner.
     */
    public final LifecycleOwner lifecycleOwner;

    public ContentAdapter(final LifecycleOwner lifecycleOwner, final ContentOptions<T> options) {
        // Two items count as the same row when both implement DiffItem with equal diff ids, and as
        // unchanged when their diff contents are equal.
        super(new AsyncDifferConfig.Builder<T>(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                // The id is compared only when both sides are DiffItem; a mix of a DiffItem and a
                // plain item falls through to the hashCode test below.
                if (oldItem instanceof DiffItem && newItem instanceof DiffItem)
                    return Intrinsics.areEqual(((DiffItem) oldItem).getDiffId(), ((DiffItem) newItem).getDiffId());

                // The fallback identity is hashCode equality. Two distinct objects with colliding
                // hashes count as one row. An item whose hashCode depends on its fields is seen as
                // removed and re-added rather than changed.
                return oldItem.hashCode() == newItem.hashCode();
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                if (oldItem instanceof DiffItem && newItem instanceof DiffItem)
                    return Intrinsics.areEqual(((DiffItem) oldItem).getDiffContent(), ((DiffItem) newItem).getDiffContent());

                // This repeats the identity test. A non-DiffItem pair only reaches it after
                // areItemsTheSame found equal hashes, so such a pair is always reported unchanged
                // and never gets a content-change rebind.
                return oldItem.hashCode() == newItem.hashCode();
            }
        }).build());
        // Runs after super because the differ config has to be built first; a null options throws
        // here, before any field is assigned.
        Intrinsics.checkNotNullParameter(options, "options");
        this.lifecycleOwner = lifecycleOwner;
        this.options = options;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id, so all rows share one view type and one
        // recycle pool.
        return options.resourceId;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout comes from options.resourceId, not from viewType; attachToParent is false
        // because RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), options.resourceId, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the differ's current list, which is the copy made in submitList.
        T content = getItem(position);
        holder.binding.setLifecycleOwner(lifecycleOwner);
        Function3<ViewDataBinding, T, Integer, Unit> func = options.customBindingMapping;
        if (func == null) {
            // 6 and 3 are binding variable ids and must match variables the layout declares;
            // EmptyAdapter and ErrorAdapter also bind their listener to 3.
            holder.binding.setVariable(6, content);
            holder.binding.setVariable(3, options.listener);

            Map<Integer, Object> map = options.additionalParams;

            if (map != null) {
                // Extra entries are applied after the item and the listener, so an entry keyed 6
                // or 3 overrides them.
                for (Map.Entry<Integer, Object> entry : map.entrySet()) {
                    holder.binding.setVariable(entry.getKey(), entry.getValue());
                }
            }

            // Pushes the values into the views now instead of on the next frame, so a recycled row
            // does not briefly show the previous item.
            holder.binding.executePendingBindings();
        } else {
            // The custom mapping owns the whole bind: no default variables, no extra params and no
            // executePendingBindings. It receives holder.getBindingAdapterPosition() rather than
            // the position argument.
            func.invoke(holder.binding, content, holder.getBindingAdapterPosition());
        }
    }

    /**
     * Submits a copy of the list, so that changes made to the same list instance are still diffed.
     */
    @Override
    public void submitList(@Nullable List<T> list) {
        // Example: a caller adds an item to the list it submitted before and submits the same
        // instance again; ListAdapter would skip an identical instance, but the copy is a new
        // list, so the differ runs. A null list clears the rows.
        super.submitList(list != null ? new ArrayList(list) : null);
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can set variables without looking up views.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ContentViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

    }

}
