/*
 * Shows apps as checkable rows with an icon, name, version and two-decimal size, and passes row
 * actions to an AppActionListener. Each bind fills the row from the AppInfo at its position and
 * attaches new click handlers, which call the holder's static helpers with this adapter. A
 * checkbox tap flips the item's isFlagged in place, tells the listener, then rebinds the row. A
 * row tap only asks the listener to open the item. With a null listener, neither handler changes
 * isFlagged.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.files.model.AppInfo;
import app.ui.binding.CheckItemBinding;
import app.util.time.AppUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AppInfo> items;
    public final AppActionListener listener;

    public interface AppActionListener {
        void onItemChecked(@NonNull AppInfo app);

        void onItemOpened(@NonNull AppInfo app);
    }

    public AppListAdapter(List<AppInfo> items, AppActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Stores the caller's list by reference rather than copying it, then redraws every row.
     */
    public final void setItems(@NonNull List<AppInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppViewHolder viewHolder = (AppViewHolder) holder;
        AppInfo app = items.get(position);

        viewHolder.binding.checkBox.setChecked(app.isFlagged);
        Glide.with(viewHolder.binding.checkBox).load(app.icon).into(viewHolder.binding.icon);
        viewHolder.binding.labelText.setText(app.appName);
        viewHolder.binding.descText.setText(viewHolder.binding.checkBox.getContext().getString(R.string.ver_value, app.versionName));
        viewHolder.binding.valueText.setText(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(app.size));
        // Handlers are reattached on every bind because holders are recycled; they read the
        // holder's adapter position when clicked, not the position bound here.
        viewHolder.binding.checkBox.setOnClickListener(view -> AppViewHolder.onCheckClick(AppListAdapter.this, viewHolder, view));
        viewHolder.binding.getRoot().setOnClickListener(view -> AppViewHolder.onRowClick(AppListAdapter.this, viewHolder, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_my_app without attaching it to the parent, because RecyclerView adds the
        // row view itself.
        CheckItemBinding binding = (CheckItemBinding) AppUtils.inflateBinding(parent, "parent",
                R.layout.item_my_app, parent, false);
        return new AppViewHolder(binding);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public CheckItemBinding binding;

        public AppViewHolder(@NonNull CheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final void onCheckClick(AppListAdapter adapter, AppViewHolder holder, View view) {
            if (adapter.listener != null) {
                // The flag is flipped before the callback so the listener sees the new state, and
                // notifyItemChanged then rebinds the row so the checkbox matches isFlagged.
                adapter.items.get(holder.getAdapterPosition()).isFlagged = !adapter.items.get(holder.getAdapterPosition()).isFlagged;
                adapter.listener.onItemChecked(adapter.items.get(holder.getAdapterPosition()));
                adapter.notifyItemChanged(holder.getAdapterPosition());
            }
        }

        public static final void onRowClick(AppListAdapter adapter, AppViewHolder holder, View view) {
            if (adapter.listener != null)
                adapter.listener.onItemOpened(adapter.items.get(holder.getAdapterPosition()));
        }

    }
}
