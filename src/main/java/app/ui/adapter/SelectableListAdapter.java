/*
 * Shows day entries, each as a label plus an icon whose selected state marks the day as chosen,
 * and reports each icon tap with the row index and the new state. The model's isSelected flag only
 * sets the icon's state at bind time. A tap changes only the view and notifies
 * OnItemToggleListener, and any model update is left to the listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.files.listeners.OnItemToggleListener;
import app.model.DayNameModel;
import app.ui.binding.ItemDaysBinding;

import java.util.ArrayList;

public class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.ItemHolder> {

    private final ArrayList<DayNameModel> listData;
    private final OnItemToggleListener listener;

    public SelectableListAdapter(ArrayList<DayNameModel> listData, OnItemToggleListener listener) {
        this.listData = listData;
        this.listener = listener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public final ItemDaysBinding binding;

        public ItemHolder(ItemDaysBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onItemClick(View view) {
            // Flips the icon's state and then reads it back, so the listener gets the value now
            // shown; tapping an unselected day sends its position and true.
            binding.iconImage.setSelected(!binding.iconImage.isSelected());
            listener.onItemToggled(getBindingAdapterPosition(), binding.iconImage.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DayNameModel item = listData.get(holder.getBindingAdapterPosition());
        ItemDaysBinding binding = holder.binding;
        binding.dayText.setText(item.dayText);
        // The state is set on every bind so a recycled row does not show the previous day's
        // selection.
        binding.iconImage.setSelected(item.isSelected);
        binding.iconImage.setOnClickListener(v -> holder.onItemClick(v));

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDaysBinding binding = ItemDaysBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemHolder(binding);
    }
}
