/*
 * Shows each PermissionModel as a checkbox whose label is the model's description and whose state
 * is the model's granted flag. The binding only displays the values. Nothing here writes a
 * checkbox change back to the model. A null list gives zero rows.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PermissionModel;
import app.ui.binding.ItemPermissionBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableAdapter extends RecyclerView.Adapter {

    /**
     * May be null. getItemCount and onBindViewHolder both treat that as an empty list.
     */
    public ArrayList<PermissionModel> items;

    public SelectableAdapter( ArrayList<PermissionModel> items) {
        super();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        SelectableViewHolder viewHolder = (SelectableViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // A null list or a null entry gives a model of null, which shows an unchecked box with no
        // text.
        PermissionModel model = this.items == null ? null : this.items.get(position);
        viewHolder.binding.checkBox.setChecked(model == null ? false : model.granted);
        // A description of null leaves the checkbox label empty.
        viewHolder.binding.checkBox.setText(((CharSequence) (model == null ? null : model.description)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching it to the parent, which RecyclerView does itself.
        SelectableViewHolder viewHolder = new SelectableViewHolder(ItemPermissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        return viewHolder;
    }

    public final class SelectableViewHolder extends RecyclerView.ViewHolder {
        public final ItemPermissionBinding binding;

        public SelectableViewHolder( ItemPermissionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }
    }
}
