/*
 * Shows a list of DuplicateFile records as rows with a checkbox, file name, formatted creation
 * date, path and an icon, and passes taps to a DuplicateActionListener. The adapter owns the list,
 * and each DuplicateViewHolder reads it again by adapter position when clicked, so the list must
 * stay in step with what RecyclerView shows. Tapping a row sends the "open" action with the item
 * at that position. Tapping the checkbox flips that item's isSelected in place and then notifies
 * the listener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.duplicate.model.DuplicateFile;
import app.ui.binding.DuplicateSubItemBinding;
import app.util.time.AppUtils;

import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class DuplicateAdapter extends RecyclerView.Adapter {

    /**
     * May be null: getItemCount reports 0 in that case, so onBindViewHolder, which reads the list
     * without a check, is never reached with a null list.
     */
    public List<DuplicateFile> items;
    public final DuplicateActionListener listener;

    public DuplicateAdapter(List<DuplicateFile> duplicateFiles, DuplicateActionListener actionListener) {
        this.items = duplicateFiles;
        this.listener = actionListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        DuplicateSubItemBinding binding = (DuplicateSubItemBinding) AppUtils.inflateBinding(parent, "parent", R.layout.item_duplicate_file_sub, parent, false);
        return new DuplicateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DuplicateViewHolder viewHolder = (DuplicateViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @SuppressLint("SetTextI18n")
    public final class DuplicateViewHolder extends RecyclerView.ViewHolder {

        public DuplicateSubItemBinding binding;

        public DuplicateViewHolder(DuplicateSubItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final DuplicateFile item) {
            binding.checkBox.setChecked(item.isSelected);
            // Both branches set the divider's visibility because a recycled holder keeps whatever
            // the previous row left; e.g. with 4 items, position 3 gives 3 + 1 == 4, so the last
            // row loses its divider.
            boolean isLastItem = items != null && (getAdapterPosition() + 1) == items.size();
            if (isLastItem){
                binding.divider.setVisibility(View.GONE);
            }
            else{
                binding.divider.setVisibility(View.VISIBLE);
            }

            binding.nameText.setText(item.fileName);
            // Only df's pattern decides the text shown, in 12-hour form with an am/pm marker, so
            // 14:05 appears as 02:05 PM in an English locale.
            Date date = AppUtils.newDateFromMillis("dd/MM/yyyy HH:mm a", "format", item.createdOn);
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            binding.dateText.setText(df.format(date));
            binding.pathText.setText(item.filePath);

            // icon chosen by the numeric file type code
            Object resource;
            // fileType is a boxed Integer, so each test checks for null first, and a null type
            // falls through to the plain-text icon. Glide accepts each kind of model chosen here:
            // the app icon looked up by packageName, a drawable resource id, or, for codes 2 and
            // 6, the file path, which Glide decodes itself.
            Integer type = item.fileType;
            if (type != null && type == 3) {
                resource = app.util.AppUtils.getAppIcon(binding.iconImage.getContext(), item.packageName);
            } else if (type != null && type == 0) {
                resource = R.drawable.file_audio;
            } else if (type != null && type == 1) {
                resource = R.drawable.file_videos;
            } else if (type != null && type == 2) {
                resource = item.filePath;
            } else if (type != null && type == 5) {
                resource = R.drawable.file_archive;
            } else if (type != null && type == 4) {
                resource = R.drawable.file_docs;
            } else if (type != null && type == 6) {
                resource = item.filePath;
            } else if (type != null && type == 7) {
                resource = R.drawable.ic_launcher_text_plain;
            } else {
                resource = R.drawable.ic_launcher_text_plain;
            }
            // The context is taken from the ImageView, so the load is tied to that view's
            // lifecycle.
            Glide.with(binding.iconImage.getContext()).load(resource).into(binding.iconImage);

            // Both listeners are set again on every bind so that a recycled holder captures the
            // item it now shows.
            binding.getRoot().setOnClickListener(view -> onOpenClick(view));
            binding.checkBox.setOnClickListener(view -> onCheckClick(item, view));
        }

        /**
         * The position is read at click time; NO_POSITION, which RecyclerView reports while the
         * row is being removed or before layout, makes the tap a no-op.
         */
        private void onOpenClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                listener.onItemAction("open", (items == null ? null : items.get(position)));
            }
        }

        /**
         * The checkbox has already toggled itself when this runs, so flipping isSelected keeps the
         * model in step with it. The item at the current position is the one changed, while the
         * listener gets the item captured at bind, and its boolean result is ignored.
         */
        private void onCheckClick(DuplicateFile item, View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            DuplicateFile duplicateFile = (items == null ? null : items.get(position));
            if (duplicateFile != null) {
                duplicateFile.isSelected = !duplicateFile.isSelected;
            }
            if (listener != null) {
                listener.onItemLongClick(item);
            }
        }
    }

    /**
     * Checkbox taps are reported through onItemLongClick, and row taps through onItemAction with
     * the action "open".
     */
    public interface DuplicateActionListener {
        boolean onItemLongClick(DuplicateFile duplicateFile);

        void onItemAction(String action, DuplicateFile duplicateFile);
    }
}
