/*
 * Shows a list of TitledItem entries as two-line rows and reports the id of a tapped entry to
 * PermissionClickListener. The id is read from the list at the holder's current adapter position
 * when the tap happens.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.model.TitledItem;
import app.ui.binding.IconTextBinding4;
import app.util.time.AppUtils;

import java.util.List;

public final class PermissionAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports 0, so rows are only bound when the list has entries.
     */
    public List<TitledItem> items;
    public final PermissionClickListener listener;

    public PermissionAdapter(List<TitledItem> items, PermissionClickListener clickListener) {
        this.items = items;
        this.listener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconTextBinding4 binding = (IconTextBinding4) AppUtils.inflateBinding(parent, "parent", R.layout.item_permission_n_security, parent, false);
        return new PermissionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PermissionViewHolder viewHolder = (PermissionViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @SuppressLint("SetTextI18n")
    public final class PermissionViewHolder extends RecyclerView.ViewHolder {

        public IconTextBinding4 binding;

        public PermissionViewHolder(IconTextBinding4 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final TitledItem item) {

            // The item's title fills the subtitle view and its desc fills the title view.
            binding.subtitle.setText(item.title);
            binding.title.setText(item.desc);

            binding.getRoot().setOnClickListener((View view) -> {
                handleClick(view);
            });
        }

        /**
         * Nothing is reported when there is no listener or the holder has no position, for example
         * while the row is being removed.
         */
        private void handleClick(View view) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onPermissionClick(items.get(position).id);
            }
        }
    }

    public interface PermissionClickListener {
        void onPermissionClick(int id);
    }
}
