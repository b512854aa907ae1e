/*
 * Serves as a single adapter for any item type. Each row is inflated through data binding from the
 * layout id given at construction. Every row is bound to its own item plus one value that is
 * shared by all rows.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class GenericBindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int layoutId;
    public Object variableValue;
    public ArrayList<T> items;


    public GenericBindingAdapter(int layoutId, ArrayList<T> items, Object variableValue) {
        this.layoutId = layoutId;
        this.items = items;
        this.variableValue = variableValue;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before the data exists.
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only rows created by onCreateViewHolder are bound, and onCreateViewHolder always creates
        // BindingViewHolder.
        if (holder instanceof BindingViewHolder) {
            BindingViewHolder itemHolder = (BindingViewHolder) holder;
            T itemObject = items.get(position);
            // 6 and 3 are the generated data binding variable ids for the item and the shared value
            itemHolder.binding.setVariable(6, itemObject);
            itemHolder.binding.setVariable(3, variableValue);
            // Applying the bindings immediately makes the row show the new item before it is
            // measured, instead of on the next frame.
            itemHolder.binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder<>(binding);
    }

    public class BindingViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
