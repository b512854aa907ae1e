/*
 * Shows a single row of file thumbnails, limited to as many 86dp cells as fit across the list.
 * When the list holds more items than fit, the last visible cell is labelled with how many items
 * it stands for. Once the adapter is attached, it posts a measurement of the list width that sets
 * spanCount and rebinds everything; getItemCount and onBindViewHolder both read that value. Each
 * holder chooses between loading the file at item.path and showing a fixed audio drawable by
 * matching item.name against category strings, and taps hand the item to ItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;


import app.device.util.DeviceUtils;
import app.model.AttachmentItem;
import app.ui.binding.ItemFileThumb;
import app.util.time.AppUtils;

import java.util.List;

public final class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbHolder> {

    public final ItemClickListener listener;
    public final Context context;
    /**
     * Starts at 5 and is replaced by the value derived from the measured width after attach; it
     * caps both the item count and the index of the last cell shown.
     */
    public int spanCount = 5;
    public List<? extends AttachmentItem> items;

    public ThumbAdapter(Context mContext, List<? extends AttachmentItem> items, ItemClickListener mListener) {
        this.context = mContext;
        this.items = items;
        this.listener = mListener;
    }

    public static final void updateSpanCount(RecyclerView recyclerView, ThumbAdapter adapter) {
        // Number of 86dp thumbnails that fit across the list width
        int width = recyclerView.getMeasuredWidth();
        Context context = adapter.context;
        // densityDpi / 160 converts dp to pixels. Example: a width of 1080 px at 480 dpi gives a
        // 258 px cell, and 1080 / 258 = 4 columns, with the remainder dropped by integer division.
        adapter.spanCount = width / (int) (((float) context.getResources().getDisplayMetrics().densityDpi / 160) * 86f);
        // Everything is rebound because both the item count and the cell that shows the extra
        // count depend on spanCount.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        // At most spanCount items are shown, and a null list shows none.
        if (this.items.size() > this.spanCount) {
            return this.spanCount;
        }
        List<? extends AttachmentItem> list = this.items;
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Posting runs the measurement later on the main thread, after the list has had a chance
        // to be laid out, so getMeasuredWidth is not read before the list is measured.
        recyclerView.post(() -> ThumbAdapter.updateSpanCount(recyclerView, ThumbAdapter.this));
    }

    @Override
    public void onBindViewHolder(ThumbHolder thumbHolder, int position) {
        List<? extends AttachmentItem> list = this.items;
        AttachmentItem item = list.get(position);
        int spanCount = this.spanCount;
        // Position spanCount - 1 is the last cell that can be shown. When there are no more items
        // than spanCount, nothing is hidden and no count is drawn.
        if (position >= spanCount - 1 && list.size() > spanCount) {
            thumbHolder.bindItem(item, true);
        } else {
            thumbHolder.bindItem(item, false);
        }
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemFileThumb binding = (ItemFileThumb) AppUtils.inflateBinding(viewGroup, "parent", R.layout.item_file_thumb, viewGroup, false);
        return new ThumbHolder(binding);
    }

    public interface ItemClickListener {
        void onItemClicked(AttachmentItem item);
    }

    public final class ThumbHolder extends RecyclerView.ViewHolder {
        public ItemFileThumb binding;

        public ThumbHolder(ItemFileThumb binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindItem(AttachmentItem item, boolean showsMoreCount) {
            // The category checks are independent. Names matching an image, video or status string
            // load the file at item.path, audio and voice strings use the audio drawable, and a
            // name matching none of them leaves the image as it is.
            if (AppUtils.matchesResource(context, R.string.images_messages, item.name, true)) {
                DeviceUtils.INSTANCE.loadImageFromUrl(ThumbAdapter.this.context, item.path, binding.img);
            }
            if (AppUtils.matchesResource(context, R.string.images_sent_messages, item.name, true)) {
                DeviceUtils.INSTANCE.loadImageFromUrl(ThumbAdapter.this.context, item.path, binding.img);
            }
            if (AppUtils.matchesResource(context, R.string.video_messages, item.name, true)) {
                DeviceUtils.INSTANCE.loadImageFromUrl(ThumbAdapter.this.context, item.path, binding.img);
            }
            if (AppUtils.matchesResource(context, R.string.video_sent_messages, item.name, true)) {
                DeviceUtils.INSTANCE.loadImageFromUrl(ThumbAdapter.this.context, item.path, binding.img);
            }
            if (AppUtils.matchesResource(context, R.string.audio_messages, item.name, true)) {
                binding.img.setImageResource(R.drawable.thumb_audio);
            }
            if (AppUtils.matchesResource(context, R.string.audio_sent_messages, item.name, true)) {
                binding.img.setImageResource(R.drawable.thumb_audio);
            }
            if (AppUtils.matchesResource(context, R.string.voice_messages, item.name, true)) {
                binding.img.setImageResource(R.drawable.thumb_audio);
            }
            if (AppUtils.matchesResource(context, R.string.whats_status_images, item.name, true)) {
                DeviceUtils.INSTANCE.loadImageFromUrl(ThumbAdapter.this.context, item.path, binding.img);
            }
            if (AppUtils.matchesResource(context, R.string.whats_status_videos, item.name, true)) {
                DeviceUtils.INSTANCE.loadImageFromUrl(ThumbAdapter.this.context, item.path, binding.img);
            }
            binding.title.setText(item.path);
            if (showsMoreCount) {
                // Last visible thumbnail shows how many more items there are
                binding.subtitle.setVisibility(View.VISIBLE);
                TextView textView = binding.subtitle;
                List<? extends AttachmentItem> list = ThumbAdapter.this.items;
                // The count includes this cell's own item. For example, 12 items with spanCount 4
                // show cells 0 to 3, and cell 3 reads 9+ for itself plus the 8 hidden items.
                textView.setText((list.size() - ThumbAdapter.this.spanCount + 1) + "+");
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time and checked against the current list
                        // size before the item is fetched.
                        if ((ThumbAdapter.this.items == null ? 0 : ThumbAdapter.this.items.size()) > getAdapterPosition()) {
                            listener.onItemClicked(ThumbAdapter.this.items.get(getAdapterPosition()));
                        }
                    }
                });
                return;
            }
            // Cells without the count capture their bound item directly, and every bind replaces
            // the previous click handler.
            binding.subtitle.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(view -> {
                listener.onItemClicked(item);
            });
        }
    }
}
