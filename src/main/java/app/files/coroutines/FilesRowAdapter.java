package app.files.coroutines;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the Files dashboard rows (BindingAdapter items): each row makes and fills its own binding.
 * The view type is the row position, so each row gets the binding it creates.
 */
public final class FilesRowAdapter extends RecyclerView.Adapter<FilesRowAdapter.RowHolder> {
    public final List<BindingAdapter> rows = new ArrayList<>();

    public FilesRowAdapter(List<? extends BindingAdapter> rows) {
        this.rows.addAll(rows);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = rows.get(viewType).createBinding(LayoutInflater.from(parent.getContext()), parent, viewType);
        return new RowHolder(binding);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        rows.get(position).bind(holder.binding);
        holder.binding.executePendingBindings();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public RowHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
