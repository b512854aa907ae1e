/*
 * Lists ItemDetails entries as rows with a checkbox, an icon loaded by Glide, a title and a
 * formatted size. bindItem picks which fields feed the title, size and icon from the item's id.
 * Ticking the checkbox flips the item's isHidden flag in place and then reports the item to the
 * optional listener, so the checkbox state and the model stay in step.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.model.ItemDetails;
import app.ui.binding.SelectItemBinding;
import app.util.AppUtils;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CleanerSubAdapter extends RecyclerView.Adapter<CleanerSubAdapter.CleanerSubViewHolder> {
    public final Context context;
    public List<ItemDetails> items;
    /**
     * May be null; onCheckboxClick checks it before calling.
     */
    public final CleanerSubAdapter.OnItemCheckedListener listener;

    public interface OnItemCheckedListener {
        void onItemChecked(ItemDetails itemInfo);
    }

    public CleanerSubAdapter(Context context, List<ItemDetails> list, CleanerSubAdapter.OnItemCheckedListener onItemCheckedListener) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        this.items = list;
        this.listener = onItemCheckedListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so onBindViewHolder is not reached in that state.
        return this.items == null ? 0 : this.items.size();
    }

    @NonNull
    @Override
    public CleanerSubViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SelectItemBinding inflateBinding = (SelectItemBinding) app.util.time.AppUtils.inflateBinding(viewGroup, "parent", R.layout.item_cleaner_sub, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateBinding, "binding");
        return new CleanerSubViewHolder(inflateBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CleanerSubViewHolder cleanerSubViewHolder, int i) {
        Intrinsics.checkNotNullParameter(cleanerSubViewHolder, "holder");
        List<ItemDetails> list = this.items;
        // Throws NullPointerException if items is null, which cannot happen during a normal bind
        // because getItemCount then returns 0.
        Intrinsics.checkNotNull(list);
        cleanerSubViewHolder.bindItem(list.get(i));
    }

    public final class CleanerSubViewHolder extends RecyclerView.ViewHolder {
        public SelectItemBinding binding;

        public CleanerSubViewHolder(SelectItemBinding selectItemBinding) {
            super(selectItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(selectItemBinding, "binding");
            this.binding = selectItemBinding;
        }

        /**
         * Resolves the item from getAdapterPosition at click time rather than from the bound
         * object, so it follows the holder's current position; when items is null the listener
         * still fires, with a null item.
         */
        public static final void onCheckboxClick(CleanerSubAdapter cleanerSubAdapter, CleanerSubViewHolder cleanerSubViewHolder, View view) {
            Intrinsics.checkNotNullParameter(cleanerSubAdapter, "this$0");
            Intrinsics.checkNotNullParameter(cleanerSubViewHolder, "this$1");
            List<ItemDetails> list = cleanerSubAdapter.items;
            ItemDetails itemDetails = list == null ? null : list.get(cleanerSubViewHolder.getAdapterPosition());
            if (itemDetails != null) {
                itemDetails.isHidden = !itemDetails.isHidden;
            }
            CleanerSubAdapter.OnItemCheckedListener onItemCheckedListener = cleanerSubAdapter.listener;
            if (onItemCheckedListener != null) {
                onItemCheckedListener.onItemChecked(itemDetails);
            }
        }

        public final void bindItem(ItemDetails itemDetails) {
            Intrinsics.checkNotNullParameter(itemDetails, "item");
            // The checkbox shows isHidden directly, so a checked box means isHidden is true.
            this.binding.checkBox.setChecked(itemDetails.isHidden);
            // An id of null or one not handled below leaves an empty title, 0 bytes and a null
            // icon source.
            long bytes = 0;
            Object iconSource = null;
            String title = "";
            Integer id = itemDetails.id;
            if (id != null && id.intValue() == 2) {
                // stringPlus appends the empty title to the field, so a null extension becomes the
                // text "null"; the same holds in the other branches.
                title = Intrinsics.stringPlus(itemDetails.extension, title);
                Long createdAt = itemDetails.createdAt;
                // Unboxing the Long means createdAt must be non-null when id is 2, and mimeType is
                // checked the same way just below.
                bytes = createdAt;
                CleanerSubAdapter cleanerSubAdapter = CleanerSubAdapter.this;
                Context context = cleanerSubAdapter.context;
                String mimeType = itemDetails.mimeType;
                Intrinsics.checkNotNull(mimeType);
                iconSource = AppUtils.getAppIcon(context, mimeType);
            } else {
                if (id != null && id.intValue() == 1) {
                    title = Intrinsics.stringPlus(itemDetails.owner, title);
                    Long used = itemDetails.used;
                    bytes = used;
                    iconSource = Intrinsics.stringPlus("file://", itemDetails.hash);
                } else {
                    // Ids 0 and 5 get no icon source, so Glide is given null.
                    if (id != null && (id.intValue() == 0 || id.intValue() == 5)) {
                        title = Intrinsics.stringPlus(itemDetails.description, title);
                        Long lastModified = itemDetails.lastModified;
                        bytes = lastModified;
                    } else {
                        if (id != null && id.intValue() == 3) {
                            title = Intrinsics.stringPlus(itemDetails.name, title);
                            bytes = itemDetails.size;
                            CleanerSubAdapter cleanerSubAdapter = CleanerSubAdapter.this;
                            Context context = cleanerSubAdapter.context;
                            String type = itemDetails.label;
                            Intrinsics.checkNotNull(type);
                            iconSource = AppUtils.getAppIcon(context, type);
                        }
                    }
                }
            }
            // Glide failures are caught and printed so the title and size below are still filled
            // in.
            try {
                Glide.with(this.binding.icon).load(iconSource).into(this.binding.icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.binding.titleText.setText(title);
            // Whichever Long the id branch chose is passed here as a byte count.
            this.binding.descText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(bytes));
            CheckBox checkBox = this.binding.checkBox;
            CleanerSubAdapter adapter = CleanerSubAdapter.this;
            // The listener is set again on each bind and captures the holder, not the item, so the
            // click handler looks up the item by position.
            checkBox.setOnClickListener(view -> onCheckboxClick(adapter, this, view));
        }
    }
}
