/*
 * Feeds a sticky-header grid with MediaEntity entries split into DateGroup sections, one per
 * parentFolderName when groupMode is "by_folder" and one per calendar day otherwise. regroup sorts
 * the flat items list and rebuilds sections from it, and it reruns after every header or item
 * toggle, so a section's selected flag is true only while all its entries are selected. Sections
 * and items hold the same entry objects, so a flag set through one shows through the other.
 * Headers show a total size and a label, cells show a thumbnail chosen by type, and toggles and
 * taps go out through selectionListener and itemPositionListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import landatro.device.manager.pro.R;

import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.DateGroup;
import app.ui.binding.HeaderItemBinding;
import app.ui.binding.NewFileGridItemBinding;
import app.files.model.MediaEntity;
import app.device.util.DeviceUtils;
import app.util.time.AppUtils;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaStickyAdapter extends StickyHeaderGridAdapter {
    /**
     * regroup matches it exactly against "by_folder" and groups by day for any other value;
     * onBindHeaderViewHolder throws if it is null.
     */
    public String groupMode;
    /**
     * Read at bind time for header check images and item checkboxes, so a change shows only after
     * the views are rebound.
     */
    public boolean showCheckboxes = false;
    /**
     * Receives the new checked state and a position after each header or item toggle, once regroup
     * has run.
     */
    public final OnBooleanIntegerListener selectionListener;
    /**
     * Receives "details" and the tapped entry's index in items.
     */
    public final OnStringIntegerListener itemPositionListener;
    public final OnIntCountListener clickListener;
    /**
     * Cleared and refilled in place by regroup; its indexes are the section numbers the grid
     * passes to the bind methods.
     */
    public ArrayList<DateGroup> sections = new ArrayList<>();
    /**
     * Held by reference and sorted in place by regroup, so the caller's list is reordered too.
     */
    public ArrayList<MediaEntity> items;

    /**
     * Runs regroup before returning, so sections are ready for the first layout; a null list or
     * listener throws from the Kotlin null checks.
     */
    public MediaStickyAdapter(ArrayList<MediaEntity> arrayList, String groupMode, boolean showCommentMenu, boolean showCheckbox, OnBooleanIntegerListener onItemSelected, OnStringIntegerListener onItemPosition, OnIntCountListener clickListener) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        Intrinsics.checkNotNullParameter(onItemPosition, "onItemPosition");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.items = arrayList;
        this.groupMode = groupMode;
        this.showCheckboxes = showCheckbox;
        this.selectionListener = onItemSelected;
        this.itemPositionListener = onItemPosition;
        this.clickListener = clickListener;
        regroup();
    }

    @Override
    public int getSectionCount() {
        // A null sections list reports no sections.
        ArrayList<DateGroup> arrayList = this.sections;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // section must be a valid index into sections.
        return this.sections.get(section).items.size();
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder holder, int section) {
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        // Header holders of any other type are left as they are.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            DateGroup mediaModel = this.sections.get(section);
            Intrinsics.checkNotNullExpressionValue(mediaModel, "arrHash[section]");
            DateGroup dateGroup = mediaModel;
            Intrinsics.checkNotNullParameter(dateGroup, "mediaModel");
            if (showCheckboxes) {
                headerViewHolder.binding.checkImg.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.binding.checkImg.setVisibility(View.GONE);
            }
            // The checkbox is set again just after these checks whatever the mode, so it shows
            // dateGroup.selected in every mode; a null groupMode throws here first.
            String folderMode = groupMode;
            Intrinsics.checkNotNull(folderMode);
            if (StringsKt.equals(folderMode, "by_folder", true)) {
                headerViewHolder.binding.headerCheckbox.setChecked(dateGroup.selected);
            } else {
                String dateMode = groupMode;
                Intrinsics.checkNotNull(dateMode);
                if (StringsKt.equals(dateMode, "by_date", true)) {
                    headerViewHolder.binding.headerCheckbox.setChecked(dateGroup.selected);
                }
            }
            headerViewHolder.binding.headerCheckbox.setChecked(dateGroup.selected);
            // limit holds the section's summed fileSize, computed in regroup.
            headerViewHolder.binding.freeableMemoryTxt.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(dateGroup.limit));
            // The label text comes from labelProvider, called again on every bind.
            headerViewHolder.binding.dateTxt.setText(dateGroup.labelProvider.invoke());
            if (dateGroup.selected) {
                headerViewHolder.binding.checkImg.setImageResource(R.drawable.check_select);
            } else {
                headerViewHolder.binding.checkImg.setImageResource(R.drawable.check_off);
            }
            LinearLayout linearLayout = headerViewHolder.binding.rootView;
            final MediaStickyAdapter mediaStickyAdapter = this;
            // onHeaderClick resolves the section from the holder's position at click time, not
            // from the section bound here.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    HeaderViewHolder.onHeaderClick(mediaStickyAdapter, headerViewHolder, view);
                }
            });
        }
    }

    @Override
    public void onBindItemViewHolder(StickyHeaderGridAdapter.ItemViewHolder holder, int section, int row) {
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder binder = (ItemViewHolder) holder;
            // row is the offset inside the section, not a position in items.
            MediaEntity mediaEntry = this.sections.get(section).items.get(row);
            Intrinsics.checkNotNullExpressionValue(mediaEntry, "arrHash[section].arrMedia[offset]");
            MediaEntity mediaModel = mediaEntry;
            Intrinsics.checkNotNullParameter(mediaModel, "mediaModel");
            // Only type 1 shows dragImage; the else branch clears it on recycled cells.
            if (mediaModel.type == 1) {
                binder.binding.dragImage.setVisibility(View.VISIBLE);
            } else {
                binder.binding.dragImage.setVisibility(View.GONE);
            }
            if (showCheckboxes) {
                binder.binding.checkBox.setVisibility(View.VISIBLE);
            } else {
                binder.binding.checkBox.setVisibility(View.GONE);
            }
            // thumbImage is always hidden; every branch below puts the picture into arrowImage.
            binder.binding.thumbImage.setVisibility(View.GONE);
            // Types 2, 1 and 6 load the file at filePath, 0 and 5 use fixed icons, 4 picks an icon
            // from the file name, 3 uses the installed app's icon, and any other type shows
            // no_image.
            if (mediaModel.type == 2) {
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                String filePath = mediaModel.filePath;
                AppCompatImageView appCompatImageView = binder.binding.arrowImage;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.gridimgCropped");
                deviceUtils.loadImageInto(filePath, appCompatImageView);
            } else if (mediaModel.type == 0) {
                binder.binding.arrowImage.setImageResource(R.drawable.file_audio);
            } else if (mediaModel.type == 1) {
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                String filePath = mediaModel.filePath;
                AppCompatImageView appCompatImageView = binder.binding.arrowImage;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.gridimgCropped");
                deviceUtils.loadImageInto(filePath, appCompatImageView);
            } else if (mediaModel.type == 4) {
                binder.binding.arrowImage.setImageResource(R.drawable.file_documents);
                // These are case-sensitive substring tests run in order, so ".docx" must come
                // before ".doc", which also matches "a.docx"; "REPORT.PDF" matches none and falls
                // to thumb_txt.
                if (StringsKt.contains(mediaModel.fileName, ".docx", false)) {
                    binder.binding.arrowImage.setImageResource(R.drawable.thumb_docx);
                } else if (StringsKt.contains(mediaModel.fileName, ".doc", false)) {
                    binder.binding.arrowImage.setImageResource(R.drawable.thumb_doc);
                } else if (StringsKt.contains(mediaModel.fileName, ".txt", false)) {
                    binder.binding.arrowImage.setImageResource(R.drawable.thumb_txt);
                } else if (StringsKt.contains(mediaModel.fileName, ".pdf", false)) {
                    binder.binding.arrowImage.setImageResource(R.drawable.thumb_pdf);
                } else if (StringsKt.contains(mediaModel.fileName, ".ppt", false)) {
                    binder.binding.arrowImage.setImageResource(R.drawable.thumb_ppt);
                } else if (StringsKt.contains(mediaModel.fileName, ".xls", false)) {
                    binder.binding.arrowImage.setImageResource(R.drawable.thumb_xls);
                } else {
                    binder.binding.arrowImage.setImageResource(R.drawable.thumb_txt);
                }
            } else if (mediaModel.type == 3) {
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                Context context = binder.binding.arrowImage.getContext();
                // drawable starts as the context only to take part in the null test; it ends as
                // the app icon, as null when the context, packageName or PackageManager is
                // missing, or as ic_not_found when the package is not installed.
                Object drawable = context;
                String packageName = mediaModel.packageName;
                try {
                    if (!(drawable == null || packageName == null)) {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager != null) {
                            drawable = packageManager.getApplicationIcon(packageName);
                        } else {
                            drawable = null;
                        }
                    } else {
                        drawable = null;
                    }
                } catch (PackageManager.NameNotFoundException exception) {
                    exception.printStackTrace();
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
                }
                AppCompatImageView appCompatImageView = binder.binding.arrowImage;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.gridimgCropped");
                // In this branch loadImageInto gets a Drawable or null rather than a file path.
                deviceUtils.loadImageInto(drawable, appCompatImageView);
            } else if (mediaModel.type == 5) {
                binder.binding.arrowImage.setImageResource(R.drawable.file_archive);
            } else if (mediaModel.type == 6) {
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                String filePath = mediaModel.filePath;
                AppCompatImageView appCompatImageView = binder.binding.arrowImage;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.gridimgCropped");
                deviceUtils.loadImageInto(filePath, appCompatImageView);
            } else {
                binder.binding.arrowImage.setImageResource(R.drawable.no_image);
            }
            binder.binding.nameText.setText(mediaModel.fileName);
            // The listener is removed while the recycled checkbox is set, so restoring a stored
            // state does not run onCheckChanged and trigger a regroup; it is reattached right
            // after.
            binder.binding.checkBox.setOnCheckedChangeListener(null);
            binder.binding.checkBox.setChecked(mediaModel.selected);
            binder.binding.checkBox.setOnCheckedChangeListener(binder.checkedListener);
            // separatorView is visible only on selected cells.
            if (mediaModel.selected) {
                binder.binding.separatorView.setVisibility(View.VISIBLE);
            } else {
                binder.binding.separatorView.setVisibility(View.GONE);
            }
            View root = binder.binding.getRoot();
            final MediaStickyAdapter mediaStickyAdapter = this;
            // onDetailsClick resolves the entry from the layout position at click time.
            root.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ItemViewHolder.onDetailsClick(mediaStickyAdapter, binder, view);
                }
            });
        }
    }

    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the grid attaches the header view itself.
        HeaderItemBinding headerItemBinding = HeaderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(headerItemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new HeaderViewHolder(headerItemBinding);
    }

    @Override
    public StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        NewFileGridItemBinding inflate = NewFileGridItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ItemViewHolder(inflate);
    }

    // Rebuilds the sections, grouped by folder or by day, and refreshes the list.
    public final void regroup() {
        // Sorts items newest first by fileCreatedOn; the LinkedHashMaps below keep first-seen
        // order, so folder sections and their entries follow this order.
        ArrayList<MediaEntity> itemList = this.items;
        if (itemList.size() > 1) {
            CollectionsKt.sortWith(itemList, new ItemOrderComparator());
        }
        ArrayList<DateGroup> sectionList = this.sections;
        // Cleared in place, so any reference to the sections list stays valid.
        if (sectionList != null && !sectionList.isEmpty()) {
            this.sections.clear();
        }
        // Exact, case-sensitive match: a value such as "BY_FOLDER" falls through to day grouping.
        if (Intrinsics.areEqual(this.groupMode, "by_folder")) {
            ArrayList<MediaEntity> folderItems = this.items;
            // Maps each folder name to its entries in order of first appearance.
            LinkedHashMap hashMap = new LinkedHashMap();

            for (Object item : folderItems) {
                String folderName = ((MediaEntity) item).parentFolderName;
                Object group = hashMap.get(folderName);
                if (group == null) {
                    group = new ArrayList();
                    hashMap.put(folderName, group);
                }
                ((List) group).add(item);
            }

            Set<Map.Entry> entrySet = hashMap.entrySet();
            for (Map.Entry entry : entrySet) {
                DateGroup dateGroup = new DateGroup();
                String s = (String) entry.getKey();
                // A null parentFolderName throws here.
                Intrinsics.checkNotNull(s);
                Intrinsics.checkNotNullParameter(s, "<set-?>");
                dateGroup.folderLabel = s;
                String mode = this.groupMode;
                Intrinsics.checkNotNull(mode);
                Intrinsics.checkNotNullParameter(mode, "<set-?>");
                dateGroup.groupBy = mode;
                // Each section gets its own copy of the group list, though the entries inside are
                // the same objects as in items.
                ArrayList<MediaEntity> groupItems = new ArrayList<>((Collection) entry.getValue());
                Intrinsics.checkNotNullParameter(groupItems, "<set-?>");
                dateGroup.items = groupItems;
                Iterator<MediaEntity> it = groupItems.iterator();
                // Sizes are summed as a double and truncated to a long, e.g. 1500 and 2500 give a
                // limit of 4000.
                double d = 0.0;
                while (it.hasNext()) {
                    d += it.next().fileSize;
                }
                dateGroup.limit = (long) d;
                Iterable groupedItems = dateGroup.items;
                Collection unselected = new ArrayList<>();
                for (Object element : groupedItems) {
                    if (!((MediaEntity) element).selected) {
                        unselected.add(element);
                    }
                }
                // selected is true only when no entry is unselected, e.g. 2 of 3 selected gives
                // false; a group always holds at least one entry, since it is created on its first
                // add.
                dateGroup.selected = ((List) unselected).isEmpty();
                this.sections.add(dateGroup);
            }
        } else {
            for (MediaEntity mediaEntity : this.items) {
                // Builds a per-day key: the calendar starts at epoch 0 and only year, month and
                // date are copied from dateWiseTitle, so the time-of-day fields are equal for
                // every entry and all entries of one local calendar day share one formatTime.
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(0);
                Calendar itemCalendar = null;
                long dateWiseTitle = mediaEntity.dateWiseTitle;
                try {
                    itemCalendar = Calendar.getInstance();
                    itemCalendar.setTimeInMillis(dateWiseTitle);
                } catch (Exception unused) {
                }
                Intrinsics.checkNotNull(itemCalendar);
                instance.set(Calendar.YEAR, itemCalendar.get(Calendar.YEAR));
                instance.set(Calendar.MONTH, itemCalendar.get(Calendar.MONTH));
                instance.set(Calendar.DATE, itemCalendar.get(Calendar.DATE));
                // The key is stored on the entry and read by the grouping loop below.
                mediaEntity.formatTime = instance.getTimeInMillis();
            }

            Iterable dateItems = this.items;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // Groups by day key in first-seen order; a new key's list comes from
            // AppUtils.putNewList.
            for (Object element : dateItems) {
                Long l = ((MediaEntity) element).formatTime;
                Object group = linkedHashMap.get(l);
                if (group == null) {
                    group = AppUtils.putNewList(linkedHashMap, l);
                }
                ((List) group).add(element);
            }

            Set<Map.Entry> dateEntries = linkedHashMap.entrySet();
            for (Map.Entry entry : dateEntries) {
                DateGroup section = new DateGroup();
                // Only day sections set timestamp here; it is the day key shared by the section's
                // entries.
                section.timestamp = ((Number) entry.getKey()).longValue();
                // Sorts each day's entries newest first by fileCreatedOn, the same order as the
                // earlier sort.
                ArrayList<MediaEntity> sortedItems = new ArrayList<>(CollectionsKt.sortedWith((Iterable) entry.getValue(), new ItemDateComparator()));
                Intrinsics.checkNotNullParameter(sortedItems, "<set-?>");
                section.items = sortedItems;
                Iterator<MediaEntity> sizeIterator = sortedItems.iterator();
                double totalSize = 0.0;
                while (sizeIterator.hasNext()) {
                    totalSize += sizeIterator.next().fileSize;
                }
                section.limit = (long) totalSize;
                Iterable sectionItems = section.items;
                Collection unselectedItems = new ArrayList<>();
                for (Object element : sectionItems) {
                    if (!((MediaEntity) element).selected) {
                        unselectedItems.add(element);
                    }
                }
                // Same all-selected rule as for folder sections.
                section.selected = ((List) unselectedItems).isEmpty();
                this.sections.add(section);
            }
        }
        // Sections are ordered by timestamp from largest to smallest; Kotlin's sortWith is stable,
        // so equal timestamps keep their grouping order.
        ArrayList<DateGroup> sortedSections = this.sections;
        if (sortedSections.size() > 1) {
            CollectionsKt.sortWith(sortedSections, new SectionOrderComparator());
        }
        // Both the grid's section-level refresh and the plain RecyclerView refresh run after every
        // rebuild.
        notifyAllSectionsDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * The new list is taken by reference and sorted in place by regroup.
     */
    public final void setItems(ArrayList<MediaEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        this.items = arrayList;
        regroup();
    }

    public final class HeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        public final HeaderItemBinding binding;
        public HeaderViewHolder(HeaderItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;

        }

        /**
         * Flips the section's selected flag, copies it onto every entry in the section, then
         * regroups so all section flags are recomputed; e.g. a section with 1 of 4 entries
         * selected and selected false becomes fully selected. Each entry must be in items, because
         * an indexOf of -1 makes set throw.
         */
        public static final void onHeaderClick(MediaStickyAdapter adapter, HeaderViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // getAdapterPositionSection maps the header's flat adapter position to its section
            // index.
            DateGroup section = adapter.sections.get(adapter.getAdapterPositionSection(holder.getBindingAdapterPosition()));
            Intrinsics.checkNotNullExpressionValue(section, "arrHash[getAdapterPositi\u2026(bindingAdapterPosition)]");
            DateGroup headerModel = section;
            headerModel.selected = !headerModel.selected;
            ArrayList<MediaEntity> mediaInside = headerModel.items;
            for (MediaEntity mediaModel : mediaInside) {
                int selectedItemPosition = adapter.items.indexOf(mediaModel);
                mediaModel.selected = headerModel.selected;
                adapter.items.set(selectedItemPosition, mediaModel);
            }
            int headerPosition = holder.getBindingAdapterPosition();
            adapter.regroup();
            // The position is read before regroup rebuilds the sections.
            adapter.selectionListener.onToggleChanged(headerModel.selected, headerPosition);
        }
    }

    public final class ItemViewHolder extends StickyHeaderGridAdapter.ItemViewHolder {
        /**
         * Created once per holder and reattached on each bind.
         */
        public final CompoundButton.OnCheckedChangeListener checkedListener;
        public final NewFileGridItemBinding binding;

        public ItemViewHolder(NewFileGridItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            final MediaStickyAdapter mediaStickyAdapter = MediaStickyAdapter.this;
            this.checkedListener = new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ItemViewHolder.onCheckChanged(mediaStickyAdapter, ItemViewHolder.this, buttonView, isChecked);
                }
            };
        }

        /**
         * Finds the entry through the section and in-section offset of the layout position, stores
         * isChecked on it, and regroups so the section's flag updates, e.g. checking the last
         * unchecked of 3 entries marks the section selected. It then reports the holder's position
         * as read after regroup.
         */
        public static final void onCheckChanged(MediaStickyAdapter adapter, ItemViewHolder holder, CompoundButton buttonView, boolean isChecked) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            DateGroup section = adapter.sections.get(adapter.getAdapterPositionSection(holder.getLayoutPosition()));
            Intrinsics.checkNotNullExpressionValue(section, "arrHash[getAdapterPositionSection(layoutPosition)]");
            DateGroup headerModel = section;
            MediaEntity entry = headerModel.items.get(adapter.getItemSectionOffset(adapter.getAdapterPositionSection(holder.getLayoutPosition()), holder.getLayoutPosition()));
            Intrinsics.checkNotNullExpressionValue(entry, "headerModel.arrMedia[get\u2026sition), layoutPosition)]");
            MediaEntity mediaModel = entry;
            int selectedItemPosition = adapter.items.indexOf(mediaModel);
            mediaModel.selected = isChecked;
            adapter.items.set(selectedItemPosition, mediaModel);
            adapter.regroup();
            adapter.selectionListener.onToggleChanged(isChecked, holder.getPosition());
        }

        /**
         * Reports the entry's index in the flat, sorted items list, not its adapter position; the
         * index is -1 if the entry is not in items.
         */
        public static final void onDetailsClick(MediaStickyAdapter adapter, ItemViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            DateGroup section = adapter.sections.get(adapter.getAdapterPositionSection(holder.getLayoutPosition()));
            Intrinsics.checkNotNullExpressionValue(section, "arrHash[getAdapterPositionSection(layoutPosition)]");
            DateGroup headerModel = section;
            MediaEntity mediaModel = headerModel.items.get(adapter.getItemSectionOffset(adapter.getAdapterPositionSection(holder.getLayoutPosition()), holder.getLayoutPosition()));
            Intrinsics.checkNotNullExpressionValue(mediaModel, "headerModel.arrMedia[get\u2026sition), layoutPosition)]");
            int selectedItemPosition = adapter.items.indexOf(mediaModel);
            adapter.itemPositionListener.onKeyValueChanged("details", selectedItemPosition);
        }
    }

}
