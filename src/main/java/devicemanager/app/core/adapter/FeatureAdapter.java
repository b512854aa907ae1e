package devicemanager.app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.IconTextBinding3;
import devicemanager.app.core.model.FeatureItem;
import landatro.device.manager.pro.R;

/**
 * Shows feature items as icon and title cells (item_utility); a tap reports the item's id.
 */
public final class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.ViewHolder> {

    public interface Listener {
        void onOptionClick(int id);
    }

    public final Context context;
    public final Listener listener;
    public List<FeatureItem> items;

    public FeatureAdapter(Context context, List<FeatureItem> items, Listener listener) {
        this.context = context;
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    public void setItems(List<FeatureItem> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconTextBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_utility, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeatureItem item = items.get(position);
        holder.binding.icn.setImageResource(item.icon);
        holder.binding.txtHeading.setText(item.title);
        holder.binding.getRoot().setOnClickListener(v -> listener.onOptionClick(item.id));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final IconTextBinding3 binding;

        public ViewHolder(IconTextBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
