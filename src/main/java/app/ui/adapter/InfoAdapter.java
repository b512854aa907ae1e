/*
 * Shows a list of info rows, each with an optional icon, a title and a description taken from an
 * IdTextItem, through a generated view binding.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.IdTextItem;
import app.ui.binding.ItemInfoDescBinding;

import java.util.List;

public final class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<IdTextItem> infos;

    public InfoAdapter(List<IdTextItem> arrInfo) {
        this.infos = arrInfo;
    }

    @Override
    public int getItemCount() {
        // Unlike the adapters with a null check, this one requires infos to be non-null.
        return this.infos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoViewHolder mHolder = (InfoViewHolder) holder;
        IdTextItem infoModel = infos.get(position);
        // id is a boxed drawable resource id. A null id skips setImageResource, and unboxing a
        // null id there would throw.
        if (infoModel.id != null)
            mHolder.binding.iconView.setImageResource(infoModel.id);
        mHolder.binding.titleText.setText(infoModel.title);
        mHolder.binding.descriptionText.setText(infoModel.desc);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInfoDescBinding binding = ItemInfoDescBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new InfoViewHolder(binding);
    }

    public final class InfoViewHolder extends RecyclerView.ViewHolder {
        public final ItemInfoDescBinding binding;
        public InfoViewHolder(ItemInfoDescBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
