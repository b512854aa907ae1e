/*
 * Displays AttachmentItem media in a grid with sticky headers, with one DateSection per calendar
 * day. rebuildSections rewrites each item's lastModified to a per-day value, groups the items by
 * that value in list order, and marks a section checked when all its items are selected. A header
 * tap flips the selection of its whole section, and a checkbox change flips one item. Both write
 * the shared AttachmentItem objects and then call refresh, which rebuilds the sections and
 * notifies the grid. An item tap reports the item's index in mediaItems to onItemPosition.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.model.AttachmentItem;
import app.model.DateSection;
import app.ui.binding.HeaderItemBinding;
import app.ui.binding.NewFileGridItemBinding;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StickyMediaAdapter extends StickyHeaderGridAdapter {

    public final Context context;
    /**
     * Compared without case against "by_folder" and "by_date" when a header is bound, and it must
     * be non-null by then.
     */
    public String groupMode;
    /**
     * Gets the new checked state and the holder's adapter position after each item checkbox
     * change.
     */
    public final OnBooleanIntegerListener onItemSelected;
    /**
     * Gets the tapped item's index in mediaItems, or -1 if the item is not found there.
     */
    public final OnIntCountListener onItemPosition;

    /**
     * Called after a header toggles its section, before the sections are rebuilt.
     */
    public final Function0<Unit> recalculateCheckedItems;
    /**
     * The source of all sections. rebuildSections writes the day-truncated time back into each
     * item's lastModified.
     */
    public ArrayList<AttachmentItem> mediaItems = new ArrayList<>();
    /**
     * Derived from mediaItems, and cleared and refilled by each rebuildSections call.
     */
    public ArrayList<DateSection> sections = new ArrayList<>();

    public StickyMediaAdapter(Context context,
                              ArrayList<AttachmentItem> mediaItems,
                              String groupMode,
                              OnBooleanIntegerListener onItemSelected,
                              OnIntCountListener onItemPosition,
                              Function0<Unit> recalculateCheckedItems) {
        this.context = context;
        this.groupMode = groupMode;
        this.onItemSelected = onItemSelected;
        this.onItemPosition = onItemPosition;
        this.recalculateCheckedItems = recalculateCheckedItems;
        this.sections = new ArrayList<>();
        this.mediaItems = mediaItems;
        LayoutInflater.from(this.context);
        // Builds the sections at once, so the section counts are valid before the first layout
        // pass.
        rebuildSections();
    }

    @Override
    public int getSectionCount() {
        if (this.sections == null) return 0;
        return this.sections.size();
    }

    /**
     * Item count of one section. section must be a valid section index.
     */
    @Override
    public int getSectionItemCount(int section) {
        // entries holds the items of that day, in the order they appear in mediaItems.
        return this.sections.get(section).entries
          .size();
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder holderHeader, int indexSection) {
        Intrinsics.checkNotNullParameter(holderHeader, "viewHolder");
        if (holderHeader instanceof StickyMediaAdapter.HeaderViewHolder) {
            StickyMediaAdapter.HeaderViewHolder headerViewHolder = (StickyMediaAdapter.HeaderViewHolder) holderHeader;
            Object object = this.sections.get(indexSection);
            Intrinsics.checkNotNullExpressionValue(object, "arrHash[section]");
            DateSection mediaModel = (DateSection) object;
            Intrinsics.checkNotNullParameter(mediaModel, "mediaModel");
            // groupMode must be non-null here, or checkNotNull throws. Whatever its value, the
            // unconditional call below still sets the checkbox from isToday.
            String str = this.groupMode;
            Intrinsics.checkNotNull(str);
            if (StringsKt.equals(str, "by_folder", true)) {
                headerViewHolder.binding.headerCheckbox.setChecked(mediaModel.isToday);
            } else {
                str = this.groupMode;
                Intrinsics.checkNotNull(str);
                if (StringsKt.equals(str, "by_date", true)) {
                    headerViewHolder.binding.headerCheckbox.setChecked(mediaModel.isToday);
                }
            }
            headerViewHolder.binding.headerCheckbox.setChecked(mediaModel.isToday);
            // The tag lets code holding the checkbox get back to its header holder.
            headerViewHolder.binding.headerCheckbox.setTag(headerViewHolder);
            // The label is produced by calling the section's function on every bind.
            headerViewHolder.binding.dateTxt.setText(mediaModel.label.invoke());
            // The check image mirrors the section's all-selected flag.
            if (mediaModel.isToday) {
                headerViewHolder.binding.checkImg.setImageResource(R.drawable.check_select);
            } else {
                headerViewHolder.binding.checkImg.setImageResource(R.drawable.check_off);
            }
            // A tap anywhere on the header toggles the whole section.
            headerViewHolder.binding.rootView.setOnClickListener((v) -> HeaderViewHolder.onHeaderClick(this, headerViewHolder, v));
        }
    }

    /**
     * Binds one attachment cell. The overlay and thumbnail depend only on the item's category,
     * compared without case against localized string resources. A category matching none of them
     * gets the no_image placeholder.
     */
    @Override
    public void onBindItemViewHolder(StickyHeaderGridAdapter.ItemViewHolder holderItem, int section, int offset) {
        Intrinsics.checkNotNullParameter(holderItem, "viewHolder");
        if (holderItem instanceof StickyMediaAdapter.ItemViewHolder) {
            StickyMediaAdapter.ItemViewHolder itemViewHolder = (StickyMediaAdapter.ItemViewHolder) holderItem;
            // Positions are section-relative: offset 0 is the first item under that header.
            Object entry = this.sections.get(section).entries
              .get(offset);
            Intrinsics.checkNotNullExpressionValue(entry, "arrHash[section].arrMedia[offset]");
            AttachmentItem attachmentItem = (AttachmentItem) entry;
            Intrinsics.checkNotNullParameter(attachmentItem, "mediaModel");
            String category = attachmentItem.category;
            // Video items show the play overlay
            if (!StringsKt.equals(category, (this.context == null) ? null : this.context.getString(R.string.video_messages), true) &&
              !StringsKt.equals(category, (this.context == null) ? null : this.context.getString(R.string.video_sent_messages), true)) {
                if (!StringsKt.equals(category, (this.context == null) ? null : this.context.getString(R.string.whats_status_videos), true)) {
                    // Any other category, including none at all, hides the play overlay.
                    itemViewHolder.binding.dragImage.setVisibility(View.GONE);
                } else {
                    itemViewHolder.binding.dragImage.setVisibility(View.VISIBLE);
                }
            } else {
                itemViewHolder.binding.dragImage.setVisibility(View.VISIBLE);
            }
            // Clears the image left in a recycled cell before the new thumbnail or placeholder is
            // chosen.
            itemViewHolder.binding.thumbImage.setImageResource(android.R.color.transparent);
            // Image and video items get a thumbnail, everything else a placeholder
            if (!StringsKt.equals(category, (this.context == null) ? null : this.context.getString(R.string.images_messages), true) &&
              !StringsKt.equals(category, (this.context == null) ? null : this.context.getString(R.string.images_sent_messages), true)) {
                if (!StringsKt.equals(category, (this.context == null) ? null : this.context.getString(R.string.whats_status_images), true) &&
                  !StringsKt.equals(category, (this.context == null) ? null : this.context.getString(R.string.video_messages), true)) {
                    if (!StringsKt.equals(category, (this.context == null) ? null : this.context.getString(R.string.video_sent_messages), true) &&
                      !StringsKt.equals(category, (this.context == null) ? null : this.context.getString(R.string.whats_status_videos), true)) {
                        // Reached only when the category matches none of the six image or video
                        // strings.
                        itemViewHolder.binding.thumbImage.setImageResource(R.drawable.no_image);
                    } else {
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        // The file's path is the value handed to loadImageFromUrl, and it must be
                        // non-null here.
                        String path = attachmentItem.path;
                        Intrinsics.checkNotNullExpressionValue(path, "mediaModel.filepath");
                        AppCompatImageView appCompatImageView = itemViewHolder.binding.thumbImage;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.gridimg");
                        deviceUtils.loadImageFromUrl(this.context, path, appCompatImageView);
                    }
                } else {
                    // Loads the path into the thumbnail, just as the other image and video
                    // branches do.
                    DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                    String path = attachmentItem.path;
                    Intrinsics.checkNotNullExpressionValue(path, "mediaModel.filepath");
                    AppCompatImageView appCompatImageView = itemViewHolder.binding.thumbImage;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.gridimg");
                    deviceUtils.loadImageFromUrl(this.context, path, appCompatImageView);
                }
            } else {
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                String path = attachmentItem.path;
                Intrinsics.checkNotNullExpressionValue(path, "mediaModel.filepath");
                AppCompatImageView appCompatImageView = itemViewHolder.binding.thumbImage;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.gridimg");
                deviceUtils.loadImageFromUrl(this.context, path, appCompatImageView);
            }
            // The listener is detached first, so setting the state from the model does not fire
            // onItemChecked, which would refresh and notify during binding.
            itemViewHolder.binding.checkBox.setOnCheckedChangeListener(null);
            itemViewHolder.binding.checkBox.setChecked(attachmentItem.isSelected);
            // Lets code holding the checkbox find its item holder.
            itemViewHolder.binding.checkBox.setTag(itemViewHolder);
            itemViewHolder.binding.checkBox.setOnCheckedChangeListener(itemViewHolder.checkChangeListener);
            // Only selected items show the separator view.
            if (attachmentItem.isSelected) {
                itemViewHolder.binding.separatorView.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.binding.separatorView.setVisibility(View.GONE);
            }
            // The tap handler reads the holder's position when the tap happens, so rebinding at
            // another position needs no new state.
            itemViewHolder.binding.getRoot().setOnClickListener((v) -> ItemViewHolder.onPositionClick(this, itemViewHolder, v));
        }
    }


    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HeaderItemBinding binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new HeaderViewHolder(binding);
    }

    @Override
    public StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        NewFileGridItemBinding binding = NewFileGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ItemViewHolder(binding);
    }

    /**
     * Rebuilds the sections from mediaItems: it clears the old ones, normalizes each item's time
     * to its day, groups the items by day and computes each section's checked flag. Repeat calls
     * stay stable, because a time that is already normalized maps to itself.
     */
    public final void rebuildSections() {
        if (sections == null) {
            this.sections = new ArrayList<>();
        }
        Collection collection = sections;
        if (!(collection == null || collection.isEmpty())) {
            // Clearing first keeps repeated rebuilds from adding duplicate sections.
            sections.clear();
        }
        // Truncate every item's timestamp to the start of its day
        for (AttachmentItem mediaItem : mediaItems) {
            Calendar calendar = Calendar.getInstance();
            // Starting from epoch 0 makes the hour and smaller fields come from epoch 0 in the
            // default time zone. Only the date fields then vary per item.
            calendar.setTimeInMillis(0L);
            // The source time is read from lastModified as it stands.
            long lastModified = mediaItem.lastModified;
            Calendar itemCalendar = null;
            try {
                itemCalendar = Calendar.getInstance();
                itemCalendar.setTimeInMillis(lastModified);
            } catch (Exception e) {
                itemCalendar = null;
            }
            Intrinsics.checkNotNull(itemCalendar);
            // Items on the same calendar date get the same value. For example, items from 09:00
            // and 18:30 on one day share one key.
            calendar.set(Calendar.YEAR, itemCalendar.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, itemCalendar.get(Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, itemCalendar.get(Calendar.DAY_OF_MONTH));
            // The item itself is changed, so its original time of day is lost after the first
            // rebuild.
            mediaItem.lastModified = calendar.getTimeInMillis();
        }
        // Group the items by day, keeping their order
        Iterable<AttachmentItem> mediaItems = this.mediaItems;
        // A LinkedHashMap keeps the days in the order they first appear. Items on days A, B, A
        // give section A with 2 items, then section B with 1.
        LinkedHashMap<Long, List<AttachmentItem>> groupBy = new LinkedHashMap<>();
        for (AttachmentItem element : mediaItems) {
            Long key = element.lastModified;
            List<AttachmentItem> list = groupBy.get(key);
            if (list == null) {
                list = (List<AttachmentItem>) app.util.time.AppUtils.putNewList(groupBy, key);
            }
            // Items with the same day after the first one find this list through groupBy.get, so
            // the list must be the one held in groupBy under key.
            list.add(element);
        }
        for (Map.Entry<Long, List<AttachmentItem>> entry : groupBy.entrySet()) {
            DateSection dateSection = new DateSection();
            dateSection.timestamp = entry.getKey();
            // The section gets its own list, but it holds the same AttachmentItem objects as
            // mediaItems. Selection changes made through either one are shared.
            dateSection.entries = new ArrayList<>(entry.getValue());
            Iterable<AttachmentItem> entries = dateSection.entries;
            Collection<AttachmentItem> unselectedItems = new ArrayList<>();
            for (AttachmentItem attachmentItem : entries) {
                if (!attachmentItem.isSelected) unselectedItems.add(attachmentItem);
            }
            // The section is checked when every item in it is selected
            dateSection.isToday = unselectedItems.isEmpty();
            sections.add(dateSection);
        }
    }

    /**
     * Run after every selection change, so the header state and the cell state are recomputed from
     * the items.
     */
    public final void refresh() {
        rebuildSections();
        // Notifies at the section level as well as the whole set, after the sections have been
        // rebuilt.
        notifyAllSectionsDataSetChanged();
        notifyDataSetChanged();
    }

    public final class HeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        public final HeaderItemBinding binding;

        public HeaderViewHolder(HeaderItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Finds the tapped header's section from its adapter position. It then flips the section's
         * flag and copies the new value into every item of that section.
         */
        public static final void onHeaderClick(StickyMediaAdapter adapter, HeaderViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // getAdapterPositionSection turns the holder's flat adapter position into a section
            // index.
            Object object = adapter.sections.get(adapter.getAdapterPositionSection(holder.getBindingAdapterPosition()));
            Intrinsics.checkNotNullExpressionValue(object, "arrHash[getAdapterPositi…(bindingAdapterPosition)]");
            DateSection section = (DateSection) object;
            // XOR with true flips the flag. For example, a day with 2 of 3 items selected goes
            // from false to true, and then all 3 items become selected.
            section.isToday ^= true;
            for (AttachmentItem entry : section.entries) {
                // Each entry must still be in mediaItems, since set throws if indexOf returns -1.
                // This holds when the sections were built from the current mediaItems.
                int key = adapter.mediaItems.indexOf(entry);
                entry.isSelected = section.isToday;
                adapter.mediaItems.set(key, entry);
            }
            // Called after the items are updated and before the refresh.
            adapter.recalculateCheckedItems.invoke();
            adapter.refresh();
        }
    }

    public final class ItemViewHolder extends StickyHeaderGridAdapter.ItemViewHolder {
        public final NewFileGridItemBinding binding;

        /**
         * One listener instance per holder, so binding can detach it and attach it again around
         * setChecked.
         */
        public final CompoundButton.OnCheckedChangeListener checkChangeListener;

        public ItemViewHolder(NewFileGridItemBinding binding) {
            super(binding.getRoot());
            // The lambda reads the holder's position only when it fires, never during
            // construction.
            this.checkChangeListener = (button, isChecked) -> onItemChecked(StickyMediaAdapter.this, this, button, isChecked);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Resolves the item from the holder's section and its offset within that section. It
         * stores the new checked state, refreshes, and then reports the state together with the
         * holder's adapter position.
         */
        public static final void onItemChecked(StickyMediaAdapter adapter, ItemViewHolder holder, CompoundButton button, boolean isChecked) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Object section = adapter.sections.get(adapter.getAdapterPositionSection(holder.getBindingAdapterPosition()));
            Intrinsics.checkNotNullExpressionValue(section, "arrHash[getAdapterPositi…(bindingAdapterPosition)]");
            DateSection headerModel = (DateSection) section;
            // getItemSectionOffset turns the flat adapter position into an index within the
            // section. Header rows are counted in the flat position but not in the offset.
            Object entry = headerModel.entries.get(adapter.getItemSectionOffset(adapter.getAdapterPositionSection(holder.getBindingAdapterPosition()), holder.getBindingAdapterPosition()));
            Intrinsics.checkNotNullExpressionValue(entry, "headerModel.arrMedia[get… bindingAdapterPosition)]");
            AttachmentItem mediaFileModel = (AttachmentItem) entry;
            int indexOf = adapter.mediaItems.indexOf(mediaFileModel);
            mediaFileModel.isSelected = isChecked;
            adapter.mediaItems.set(indexOf, mediaFileModel);
            // The refresh can flip the header's checked state. For example, checking the last
            // unselected item of a day marks its section checked.
            adapter.refresh();
            // The position sent here counts header rows, unlike onPositionClick, which sends the
            // index in mediaItems.
            adapter.onItemSelected.onToggleChanged(isChecked, holder.getBindingAdapterPosition());
        }

        /**
         * Maps a tapped cell to its AttachmentItem and reports where that item sits in mediaItems.
         * The selection is not changed.
         */
        public static final void onPositionClick(StickyMediaAdapter adapter, ItemViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Object section = adapter.sections.get(adapter.getAdapterPositionSection(holder.getBindingAdapterPosition()));
            Intrinsics.checkNotNullExpressionValue(section, "arrHash[getAdapterPositi…(bindingAdapterPosition)]");
            DateSection headerModel = (DateSection) section;
            Object entry = headerModel.entries.get(adapter.getItemSectionOffset(adapter.getAdapterPositionSection(holder.getBindingAdapterPosition()), holder.getBindingAdapterPosition()));
            Intrinsics.checkNotNullExpressionValue(entry, "headerModel.arrMedia[get… bindingAdapterPosition)]");
            AttachmentItem mediaFileModel = (AttachmentItem) entry;
            // indexOf gives -1 when the item is no longer in mediaItems, and that value is passed
            // on unchanged.
            int indexOf = adapter.mediaItems.indexOf(mediaFileModel);
            adapter.onItemPosition.onCountChanged(indexOf);
        }
    }
}
