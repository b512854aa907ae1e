/*
 * Feeds a sticky-header grid with files split into sections, either by parent folder name when
 * sortType is 0 or by a millisecond key that DateUtils derives from each file's last-modified
 * time. Each section also carries a byte total and a selected flag, both recomputed from the
 * shared selectedFiles list whenever grouping runs. Grouping goes through runAsync, which pairs a
 * task that updates sections with a task that notifies the grid; refreshAll, setFiles and
 * setFilesWithSort each start such a pair. Binding reads sections by section and item index, and
 * viewType picks list rows with embedded artwork, size and duration, or grid tiles with icons
 * chosen by file type. Clicks resolve the file from the holder's position and report it to the
 * listener, toggling membership in selectedFiles for checkboxes and headers.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.device.util.DeviceUtils;
import app.files.listeners.OnFileActionListener;
import app.model.FileDateGroup;
import app.ui.binding.AudioListItemBinding;
import app.ui.binding.HeaderItemBinding;
import app.ui.binding.NewFileGridItemBinding;
import app.util.DateUtils;
import app.util.InputUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Section index i in the grid is always sections.get(i), and item j of that section is
 * sections.get(i).files.get(j). Grouping updates that list and the count and bind methods read it
 * directly, so the grid must be notified after sections change.
 */
public final class MediaSectionAdapter
        extends com.codewaves.stickyheadergrid.StickyHeaderGridAdapter {

    /**
     * Receives item clicks through onFileMoved, long clicks through onFileCopied, checkbox toggles
     * through onFileRemoved, and header toggles through onFileRemoved(null) followed by
     * onFilesBatchAction.
     */
    public final OnFileActionListener listener;
    /**
     * The full list behind the grid; refreshAll regroups whatever list this field holds when its
     * task runs, and setFiles or setFilesWithSort replace it.
     */
    public ArrayList<File> files;
    /**
     * Shared selection, changed in place by the holders and read by grouping and binding;
     * membership checks use File.equals through contains.
     */
    public ArrayList<File> selectedFiles;
    /**
     * 0 groups by folder; any other value, including null, groups by the DateUtils time key.
     */
    public Integer sortType;
    /**
     * When true, every item checkbox and every header check image is shown; otherwise they are
     * hidden.
     */
    public boolean selectionMode;
    /**
     * 0 creates list rows, any other value creates grid tiles; it is read only in
     * onCreateItemViewHolder, so holders that already exist keep their layout after it changes.
     */
    public int viewType;
    /**
     * Never cleared in this class: grouping either updates a matching section or appends a new
     * one, so sections from earlier calls stay in place.
     */
    public ArrayList<FileDateGroup> sections = new ArrayList<>();

    /**
     * Regroups adapter.files as the field stands when invoke runs, not when the task is built, and
     * always with append false.
     */
    public static final class RefreshGroupTask extends Lambda<Unit> implements Function0<Unit> {
        public final MediaSectionAdapter adapter;

        public RefreshGroupTask(MediaSectionAdapter adapter) {
            super(0);
            this.adapter = adapter;
        }

        @Override
        public Unit invoke() {
            groupFiles(this.adapter, this.adapter.files, false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Marks every section changed and then the whole data set, so headers and items rebind against
     * the updated sections.
     */
    public static final class RefreshReloadTask extends Lambda<Unit> implements Function0<Unit> {
        public final MediaSectionAdapter adapter;

        public RefreshReloadTask(MediaSectionAdapter adapter) {
            super(0);
            this.adapter = adapter;
        }

        @Override
        public Unit invoke() {
            MediaSectionAdapter mediaSectionAdapter = this.adapter;
            mediaSectionAdapter.notifyAllSectionsDataSetChanged();
            mediaSectionAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the exact list handed to setFiles, so grouping works on that list even if the files
     * field is replaced again before the task runs.
     */
    public static final class SetFilesGroupTask extends Lambda<Unit> implements Function0<Unit> {
        public final MediaSectionAdapter adapter;
        public final ArrayList<File> arrayList;

        public SetFilesGroupTask(MediaSectionAdapter adapter, ArrayList<File> arrayList) {
            super(0);
            this.adapter = adapter;
            this.arrayList = arrayList;
        }

        @Override
        public Unit invoke() {
            groupFiles(this.adapter, this.arrayList, false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same notification pair as the refresh path; it runs as the success step after
     * SetFilesGroupTask.
     */
    public static final class SetFilesReloadTask extends Lambda<Unit> implements Function0<Unit> {
        public final MediaSectionAdapter adapter;

        public SetFilesReloadTask(MediaSectionAdapter adapter) {
            super(0);
            this.adapter = adapter;
        }

        @Override
        public Unit invoke() {
            MediaSectionAdapter mediaSectionAdapter = this.adapter;
            mediaSectionAdapter.notifyAllSectionsDataSetChanged();
            mediaSectionAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs after setFilesWithSort has already stored the new sortType, so groupFiles reads the new
     * mode.
     */
    public static final class SetFilesSortGroupTask extends Lambda<Unit> implements Function0<Unit> {
        public final MediaSectionAdapter adapter;
        public final ArrayList<File> arrayList;

        public SetFilesSortGroupTask(MediaSectionAdapter adapter, ArrayList<File> arrayList) {
            super(0);
            this.adapter = adapter;
            this.arrayList = arrayList;
        }

        @Override
        public Unit invoke() {
            groupFiles(this.adapter, this.arrayList, false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Notification step that follows SetFilesSortGroupTask.
     */
    public static final class SetFilesSortReloadTask extends Lambda<Unit> implements Function0<Unit> {
        public final MediaSectionAdapter adapter;

        public SetFilesSortReloadTask(MediaSectionAdapter adapter) {
            super(0);
            this.adapter = adapter;
        }

        @Override
        public Unit invoke() {
            MediaSectionAdapter mediaSectionAdapter = this.adapter;
            mediaSectionAdapter.notifyAllSectionsDataSetChanged();
            mediaSectionAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }

    /**
     * Sections start empty, so getSectionCount returns 0 until one of refreshAll, setFiles or
     * setFilesWithSort has run its grouping task.
     */
    public MediaSectionAdapter(ArrayList<File> arrayList, ArrayList<File> arrSelectedItems, Integer sortType, boolean selectionMode, int viewType, OnFileActionListener onFileActionListener) {
        this.viewType = viewType;
        this.listener = onFileActionListener;
        this.files = arrayList;
        this.selectedFiles = arrSelectedItems;
        this.sortType = sortType;
        this.selectionMode = selectionMode;
    }

    // Groups the files into sections: by parent folder when sortType is 0, otherwise by day of last modification
    public static final void groupFiles(MediaSectionAdapter mediaSectionAdapter, ArrayList<File> arrayList, boolean append) {
        // sortWith sorts in place, so the caller's list, often the files field itself, is
        // reordered; lists of zero or one file are left untouched.
        if (arrayList.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(arrayList, new FileDateComparator());
        }
        Integer groupBy = mediaSectionAdapter.sortType;
        // A null sortType fails this test and falls through to time-key grouping below.
        if (groupBy != null && groupBy.intValue() == 0) {
            // LinkedHashMap keeps first-seen order, so new folder sections are appended in the
            // sorted order of each folder's first file.
            Map<String, List<File>> filesByFolder = new LinkedHashMap<>();
            for (File file : arrayList) {
                File parentFile = file.getParentFile();
                String folderName;
                // Files with no parent, or whose parent name is null, are pooled together under
                // one shared key.
                if (parentFile == null || (folderName = parentFile.getName()) == null) {
                    folderName = "";
                }
                List<File> folderFiles = filesByFolder.get(folderName);
                if (folderFiles == null) {
                    folderFiles = new ArrayList<>();
                    filesByFolder.put(folderName, folderFiles);
                }
                folderFiles.add(file);
            }
            for (Map.Entry<String, List<File>> entry : filesByFolder.entrySet()) {
                boolean found = false;
                FileDateGroup existingGroup = null;
                // Reuse the section only when exactly one matches
                for (FileDateGroup candidate : mediaSectionAdapter.sections) {
                    if (Intrinsics.areEqual(candidate.folderLabel, entry.getKey())) {
                        // A second match clears existingGroup and stops the search, so with two
                        // sections labelled "Camera" a third "Camera" section is appended rather
                        // than either being reused.
                        if (found) {
                            existingGroup = null;
                            break;
                        }
                        existingGroup = candidate;
                        found = true;
                    }
                }
                if (existingGroup != null) {
                    existingGroup.groupBy = mediaSectionAdapter.sortType;
                    // Every caller in this class passes false, so the existing section's files are
                    // replaced by the new entry list rather than merged.
                    if (append) {
                        ArrayList<File> mergedFiles = new ArrayList<>(existingGroup.files);
                        mergedFiles.addAll(entry.getValue());
                        existingGroup.setFiles(mergedFiles);
                    } else {
                        existingGroup.setFiles(entry.getValue());
                    }
                    // getFileSize results are summed as a double and truncated into limit, which
                    // the header formats; for example sizes 1500 and 2500 give limit 4000.
                    Iterator<? extends File> sizeIterator = existingGroup.files.iterator();
                    double totalSize = 0.0d;
                    while (sizeIterator.hasNext()) {
                        totalSize += AppUtils.getFileSize(sizeIterator.next());
                    }
                    existingGroup.limit = (long) totalSize;
                    // selected becomes true when at least one file of the section is in
                    // selectedFiles, so a section with 1 of 10 files picked still shows as
                    // selected.
                    ArrayList<File> selectedInGroup = new ArrayList<>();
                    for (File groupFile : existingGroup.files) {
                        if (mediaSectionAdapter.selectedFiles.contains(groupFile)) {
                            selectedInGroup.add(groupFile);
                        }
                    }
                    existingGroup.selected = !selectedInGroup.isEmpty();
                } else {
                    FileDateGroup newGroup = new FileDateGroup();
                    newGroup.folderLabel = entry.getKey();
                    newGroup.groupBy = mediaSectionAdapter.sortType;
                    // The section gets its own copy of the bucket list, so later changes to that
                    // section's list leave the map entry untouched.
                    newGroup.setFiles(new ArrayList<>(entry.getValue()));
                    Iterator<? extends File> sizeIterator = newGroup.files.iterator();
                    double totalSize = 0.0d;
                    while (sizeIterator.hasNext()) {
                        totalSize += AppUtils.getFileSize(sizeIterator.next());
                    }
                    newGroup.limit = (long) totalSize;
                    ArrayList<File> selectedInGroup = new ArrayList<>();
                    for (File groupFile : newGroup.files) {
                        if (mediaSectionAdapter.selectedFiles.contains(groupFile)) {
                            selectedInGroup.add(groupFile);
                        }
                    }
                    newGroup.selected = !selectedInGroup.isEmpty();
                    mediaSectionAdapter.sections.add(newGroup);
                }
            }
            // Folder mode ends here, so the time-key grouping below runs only when sortType is not
            // 0.
            return;
        }
        Map<Long, List<File>> filesByDay = new LinkedHashMap<>();
        for (File file : arrayList) {
            // Files share a section only when getCalendar returns the same millisecond value for
            // their lastModified times; the flags passed decide which parts of the time enter that
            // value.
            Long dayStart = DateUtils.getCalendar(DateUtils.instance, file.lastModified(), false, true, true, true, true, false, 64).getTimeInMillis();
            List<File> dayFiles = filesByDay.get(dayStart);
            if (dayFiles == null) {
                dayFiles = new ArrayList<>();
                filesByDay.put(dayStart, dayFiles);
            }
            dayFiles.add(file);
        }
        for (Map.Entry<Long, List<File>> entry : filesByDay.entrySet()) {
            boolean found = false;
            FileDateGroup existingGroup = null;
            // Reuse the section only when exactly one matches
            for (FileDateGroup candidate : mediaSectionAdapter.sections) {
                // Sections are matched on exact equality of timestamp with the key, and the same
                // single-match rule as in folder mode applies.
                if (candidate.timestamp == entry.getKey().longValue()) {
                    if (found) {
                        existingGroup = null;
                        break;
                    }
                    existingGroup = candidate;
                    found = true;
                }
            }
            if (existingGroup != null) {
                if (append) {
                    ArrayList<File> mergedFiles = new ArrayList<>(existingGroup.files);
                    mergedFiles.addAll(entry.getValue());
                    // sortedWith returns a new sorted list, so the section never holds the bucket
                    // list itself; reused sections are ordered by LastModifiedComparator.
                    existingGroup.setFiles(CollectionsKt.sortedWith(mergedFiles, new LastModifiedComparator()));
                } else {
                    existingGroup.setFiles(CollectionsKt.sortedWith(entry.getValue(), new LastModifiedComparator<>()));
                }
                Iterator<? extends File> sizeIterator = existingGroup.files.iterator();
                double totalSize = 0.0d;
                while (sizeIterator.hasNext()) {
                    totalSize += AppUtils.getFileSize(sizeIterator.next());
                }
                existingGroup.limit = (long) totalSize;
                ArrayList<File> selectedInGroup = new ArrayList<>();
                for (File groupFile : existingGroup.files) {
                    if (mediaSectionAdapter.selectedFiles.contains(groupFile)) {
                        selectedInGroup.add(groupFile);
                    }
                }
                existingGroup.selected = !selectedInGroup.isEmpty();
                // Builds a list with the same sections in the same order and then swaps it in as a
                // new ArrayList, so any code still holding the old sections list does not see
                // sections appended afterwards.
                ArrayList<FileDateGroup> matchingSections = new ArrayList<>();
                for (FileDateGroup sectionGroup : mediaSectionAdapter.sections) {
                    if (Intrinsics.areEqual(sectionGroup, existingGroup)) {
                        matchingSections.add(existingGroup);
                    } else {
                        matchingSections.add(sectionGroup);
                    }
                }
                mediaSectionAdapter.sections = new ArrayList<>(AppUtils.toMutableList(matchingSections));
            } else {
                FileDateGroup newGroup = new FileDateGroup();
                // Only timestamp is set here and folderLabel is left alone; the header text comes
                // from labelProvider.
                newGroup.timestamp = entry.getKey().longValue();
                // New time sections are ordered by NewestFirstComparator, while reused ones use
                // LastModifiedComparator.
                newGroup.setFiles(CollectionsKt.sortedWith(entry.getValue(), new NewestFirstComparator()));
                Iterator<? extends File> sizeIterator = newGroup.files.iterator();
                double totalSize = 0.0d;
                while (sizeIterator.hasNext()) {
                    totalSize += AppUtils.getFileSize(sizeIterator.next());
                }
                newGroup.limit = (long) totalSize;
                ArrayList<File> selectedInGroup = new ArrayList<>();
                for (File groupFile : newGroup.files) {
                    if (mediaSectionAdapter.selectedFiles.contains(groupFile)) {
                        selectedInGroup.add(groupFile);
                    }
                }
                newGroup.selected = !selectedInGroup.isEmpty();
                mediaSectionAdapter.sections.add(newGroup);
            }
        }
    }

    /**
     * Wraps the work so the stream emits Unit once it completes.
     */
    public static final Unit invokeProcess(Function0<Unit> process) {
        // Runs inside fromCallable, so an exception thrown by process reaches the error handler of
        // the subscription and the success task is skipped.
        process.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The emitted Unit is ignored; it only signals that process has finished.
     */
    public static final void invokeSuccess(Function0<Unit> success, Unit unit) {
        success.invoke();
    }

    @Override
    public int getSectionCount() {
        return this.sections.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // An index past the end yields 0 items instead of throwing, which covers a grid that asks
        // about a section after sections has changed.
        if (section < this.sections.size()) {
            return this.sections.get(section).files.size();
        }
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.HeaderViewHolder viewHolder, int section) {
        // Holders of another type, or a section index past the end, leave the header unbound.
        if ((viewHolder instanceof SectionHolder) && section < this.sections.size()) {
            SectionHolder holder = (SectionHolder) viewHolder;
            FileDateGroup mediaModel = this.sections.get(section);
            if (this.selectionMode) {
                holder.binding.checkImg.setVisibility(View.VISIBLE);
            } else {
                holder.binding.checkImg.setVisibility(View.GONE);
            }
            Integer groupBy = this.sortType;
            if (groupBy != null && groupBy.intValue() == 0) {
                holder.binding.headerCheckbox.setChecked(mediaModel.selected);
            } else {
                Integer currentGroupBy = this.sortType;
                if (currentGroupBy != null && currentGroupBy.intValue() == 1) {
                    holder.binding.headerCheckbox.setChecked(mediaModel.selected);
                }
            }
            // The checkbox takes the section's selected flag whatever sortType holds, which also
            // covers null and values other than 0 and 1.
            holder.binding.headerCheckbox.setChecked(mediaModel.selected);
            // limit is the byte total worked out during grouping, not recomputed at bind time.
            holder.binding.freeableMemoryTxt.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(mediaModel.limit));
            holder.binding.dateTxt.setText(mediaModel.labelProvider.invoke());
            if (mediaModel.selected) {
                holder.binding.checkImg.setImageResource(R.drawable.check_select);
            } else {
                holder.binding.checkImg.setImageResource(R.drawable.check_off);
            }
            // The click listener is replaced on every bind, and toggleSection reads the holder's
            // position at click time, so a recycled header acts on its current section.
            holder.binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SectionHolder.toggleSection(MediaSectionAdapter.this, holder, view);
                }
            });
        }
    }

    @Override
    public void onBindItemViewHolder(com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.ItemViewHolder viewHolder, int section, int item) {
        try {
            // The section and item bounds checks make binding skip silently when a position no
            // longer exists in sections.
            if ((viewHolder instanceof GridItemHolder) && section < this.sections.size() && item < this.sections.get(section).files.size()) {
                GridItemHolder holder = (GridItemHolder) viewHolder;
                File mediaModel = this.sections.get(section).files.get(item);
                // Type 1 is the only one that shows dragImage; the same code then picks the icon
                // in the switch below.
                int fileType = AppUtils.getFileType(mediaModel);
                if (fileType == 1) {
                    holder.binding.dragImage.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.dragImage.setVisibility(View.GONE);
                }
                if (this.selectionMode) {
                    holder.binding.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.checkBox.setVisibility(View.GONE);
                }
                // thumbImage is hidden for every type, and every preview goes into arrowImage
                // instead.
                holder.binding.thumbImage.setVisibility(View.GONE);
                switch (fileType) {
                    case 0:
                        holder.binding.arrowImage.setImageResource(R.drawable.file_audio);
                        break;
                    case 1:
                    case 2:
                    // Types 1, 2 and 6 load the file path itself into the image view.
                    case 6: {
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        Context context = holder.binding.arrowImage.getContext();
                        String path = mediaModel.getPath();
                        AppCompatImageView appCompatImageView = holder.binding.arrowImage;
                        deviceUtils.loadImageFromUrl(context, path, appCompatImageView);
                        break;
                    }
                    case 3: {
                        DeviceUtils iconLoader = DeviceUtils.INSTANCE;
                        Context loadContext = holder.binding.arrowImage.getContext();
                        Context iconContext = holder.binding.arrowImage.getContext();
                        DeviceUtils packageResolver = DeviceUtils.INSTANCE;
                        Context packageContext = holder.binding.arrowImage.getContext();
                        String absolutePath = mediaModel.getAbsolutePath();
                        // The package name read from the archive at absolutePath is looked up
                        // among installed applications to get its icon.
                        String apkPackageName = packageResolver.getApkPackageName(packageContext, absolutePath);
                        Drawable drawable = null;
                        PackageManager packageManager;
                        try {
                            // With a null context or package manager drawable stays null and is
                            // passed on as it is; a name that is not installed gives the
                            // ic_not_found drawable instead.
                            if (!(iconContext == null || (packageManager = iconContext.getPackageManager()) == null)) {
                                drawable = packageManager.getApplicationIcon(apkPackageName);
                            }
                        } catch (PackageManager.NameNotFoundException exception) {
                            exception.printStackTrace();
                            drawable = ContextCompat.getDrawable(iconContext, R.drawable.ic_not_found);
                        }
                        iconLoader.loadImageWithPlaceholder(loadContext, drawable, holder.binding.arrowImage);
                        break;
                    }
                    case 4: {
                        // A generic document icon is set first and then replaced by the first
                        // extension check that matches.
                        holder.binding.arrowImage.setImageResource(R.drawable.file_documents);
                        String name = mediaModel.getName();
                        // Checks are case-sensitive substring tests taken in this order, so
                        // ".docx" must come before ".doc"; "a.doc.pdf" gets thumb_doc, and a name
                        // matching none of them gets thumb_txt.
                        if (StringsKt.contains(name, ".docx", false)) {
                            holder.binding.arrowImage.setImageResource(R.drawable.thumb_docx);
                        } else {
                            String nameForDoc = mediaModel.getName();
                            if (StringsKt.contains(nameForDoc, ".doc", false)) {
                                holder.binding.arrowImage.setImageResource(R.drawable.thumb_doc);
                            } else {
                                String nameForTxt = mediaModel.getName();
                                if (StringsKt.contains(nameForTxt, ".txt", false)) {
                                    holder.binding.arrowImage.setImageResource(R.drawable.thumb_txt);
                                } else {
                                    String nameForPdf = mediaModel.getName();
                                    if (StringsKt.contains(nameForPdf, ".pdf", false)) {
                                        holder.binding.arrowImage.setImageResource(R.drawable.thumb_pdf);
                                    } else {
                                        String nameForPpt = mediaModel.getName();
                                        if (StringsKt.contains(nameForPpt, ".ppt", false)) {
                                            holder.binding.arrowImage.setImageResource(R.drawable.thumb_ppt);
                                        } else {
                                            String nameForXls = mediaModel.getName();
                                            if (StringsKt.contains(nameForXls, ".xls", false)) {
                                                holder.binding.arrowImage.setImageResource(R.drawable.thumb_xls);
                                            } else {
                                                holder.binding.arrowImage.setImageResource(R.drawable.thumb_txt);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 5:
                        holder.binding.arrowImage.setImageResource(R.drawable.file_archive);
                        break;
                    default:
                        holder.binding.arrowImage.setImageResource(R.drawable.no_image);
                        break;
                }
                holder.binding.nameText.setText(mediaModel.getName());
                // Dropping the change listener before setChecked keeps the programmatic update
                // from firing a listener left on a recycled view.
                holder.binding.checkBox.setOnCheckedChangeListener(null);
                holder.binding.checkBox.setChecked(this.selectedFiles.contains(mediaModel));
                // The separator marks a selected file, using the same contains test as the
                // checkbox.
                if (this.selectedFiles.contains(mediaModel)) {
                    holder.binding.separatorView.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.separatorView.setVisibility(View.GONE);
                }
                // Click, long-click and checkbox listeners are reattached on every bind, and each
                // reads the holder's layout position when it fires.
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        GridItemHolder.onItemClick(MediaSectionAdapter.this, holder, view);
                    }
                });
                holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public final boolean onLongClick(View view) {
                        return MediaSectionAdapter.GridItemHolder.onItemLongClick(MediaSectionAdapter.this, holder, view);
                    }
                });
                holder.binding.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        GridItemHolder.onCheckChanged(MediaSectionAdapter.this, holder, view);
                    }
                });
            } else if ((viewHolder instanceof MediaItemHolder) && section < this.sections.size() && item < this.sections.get(section).files.size()) {
                MediaItemHolder mediaHolder = (MediaItemHolder) viewHolder;
                File mediaFile = this.sections.get(section).files.get(item);
                AppUtils.getFileType(mediaFile);
                if (this.selectionMode) {
                    mediaHolder.binding.checkBox.setVisibility(View.VISIBLE);
                } else {
                    mediaHolder.binding.checkBox.setVisibility(View.GONE);
                }
                Uri uri = Uri.fromFile(mediaFile);
                Context artworkContext = mediaHolder.binding.imageView.getContext();
                // The embedded picture is decoded into a Bitmap; a file without one, or any
                // exception while reading, leaves artwork null.
                MediaMetadataRetriever artworkRetriever = new MediaMetadataRetriever();
                BitmapFactory.Options options = new BitmapFactory.Options();
                Object artwork;
                try {
                    artworkRetriever.setDataSource(artworkContext, uri);
                    byte[] embeddedPicture = artworkRetriever.getEmbeddedPicture();
                    if (embeddedPicture != null) {
                        artwork = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length, options);
                    } else {
                        artwork = null;
                    }
                } catch (Exception exception) {
                    artwork = null;
                }
                // Release runs after the try block, so the retriever is freed on success and on
                // failure alike.
                artworkRetriever.release();
                if (artwork == null) {
                    // The Integer fallback makes artwork non-null, and anything that is not a
                    // Bitmap leads to the file_audio resource below.
                    artwork = Integer.valueOf(R.drawable.file_audio);
                }
                if (artwork instanceof Bitmap) {
                    // The disk cache is turned off because the source is a bitmap held in memory,
                    // not a file path Glide could reload.
                    Glide.with(mediaHolder.binding.imageView).asBitmap().load((Bitmap) artwork).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mediaHolder.binding.imageView);
                } else {
                    mediaHolder.binding.imageView.setImageResource(R.drawable.file_audio);
                }
                TextView textView = mediaHolder.binding.titleText;
                Context durationContext = textView.getContext();
                // The byte length is read before the retriever is opened, so the size is available
                // even when metadata extraction fails.
                long length = mediaFile.length();
                MediaMetadataRetriever durationRetriever = new MediaMetadataRetriever();
                // If setDataSource or extraction throws, details stays empty and the title is set
                // to an empty string.
                List details = EmptyList.INSTANCE;
                try {
                    durationRetriever.setDataSource(durationContext, uri);
                    // 9 is the duration metadata key
                    long duration = InputUtils.parseLongOrZero(durationRetriever.extractMetadata(9));
                    // On success the title reads as the formatted size and the humanized duration
                    // joined by ", "; a missing duration is parsed as 0.
                    String formattedSize = DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(length);
                    String[] parts = new String[2];
                    parts[0] = formattedSize;
                    parts[1] = AppUtils.humanReadableMillis(duration);
                    details = kotlin.collections.CollectionsKt.listOf(parts);
                } catch (Exception exception) {
                }
                durationRetriever.release();
                // A limit of -1 means the list is never truncated, so the "..." marker is not
                // used.
                textView.setText(CollectionsKt.joinToString(details, ", ", "", "", -1, "...", null));
                mediaHolder.binding.subtitleText.setText(mediaFile.getName());
                // Cleared for the same reason as in the grid branch: setChecked below must not
                // fire a listener from the view's earlier binding.
                mediaHolder.binding.checkBox.setOnCheckedChangeListener(null);
                mediaHolder.binding.checkBox.setChecked(this.selectedFiles.contains(mediaFile));
                if (this.selectedFiles.contains(mediaFile)) {
                    mediaHolder.binding.separator.setVisibility(View.VISIBLE);
                } else {
                    mediaHolder.binding.separator.setVisibility(View.GONE);
                }
                mediaHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        MediaItemHolder.onItemClick(MediaSectionAdapter.this, mediaHolder, view);
                    }
                });
                mediaHolder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public final boolean onLongClick(View view) {
                        return MediaSectionAdapter.MediaItemHolder.onItemLongClick(MediaSectionAdapter.this, mediaHolder, view);
                    }
                });
                mediaHolder.binding.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        MediaItemHolder.onCheckChanged(MediaSectionAdapter.this, mediaHolder, view);
                    }
                });
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unchanged; writing it as a throw
            // satisfies the compiler even though sneakyThrow itself never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Every header uses the same layout; the viewType argument is not consulted.
        HeaderItemBinding inflate = HeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SectionHolder(inflate);
    }

    @Override
    public com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The adapter's viewType field decides the layout, not the viewType parameter passed by
        // the grid.
        if (this.viewType == 0) {
            AudioListItemBinding inflate = AudioListItemBinding.inflate(inflater, parent, false);
            return new MediaItemHolder(inflate);
        }
        NewFileGridItemBinding gridBinding = NewFileGridItemBinding.inflate(inflater, parent, false);
        return new GridItemHolder(gridBinding);
    }

    // Runs process on the main thread, then success right after it on the same thread
    public final void runAsync(Function0<Unit> process, Function0<Unit> success) {
        // The Disposable is not kept, so the work cannot be cancelled from here; errors are only
        // printed, and the completion and subscribe callbacks do nothing.
        Observable.fromCallable(() -> invokeProcess(process)).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> invokeSuccess(success, unit), Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Regroups the current files, then reloads the list, both on the main thread.
     */
    public final void refreshAll() {
        runAsync(new RefreshGroupTask(this), new RefreshReloadTask(this));
    }

    /**
     * Replaces the files, keeps the current sortType, and regroups on the main thread.
     */
    public final void setFiles(ArrayList<File> arrayList) {
        // The field is set before the task runs, so a refreshAll issued in between also groups the
        // new list.
        this.files = arrayList;
        runAsync(new SetFilesGroupTask(this, arrayList), new SetFilesReloadTask(this));
    }

    public final void setFilesWithSort(ArrayList<File> arrayList, int sortType) {
        this.files = arrayList;
        // sortType is stored before grouping starts; sections built under the old mode are not
        // removed and stay in the list.
        this.sortType = Integer.valueOf(sortType);
        runAsync(new SetFilesSortGroupTask(this, arrayList), new SetFilesSortReloadTask(this));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, passes
        // through unchanged.
        throw (T) thrown;
    }

    /**
     * Header holder; its toggle applies to every file of one section at once.
     */
    public final class SectionHolder extends com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.HeaderViewHolder {
        public final HeaderItemBinding binding;

        public SectionHolder(HeaderItemBinding headerItemBinding) {
            super(headerItemBinding.rootView);
            this.binding = headerItemBinding;
        }

        public static final void toggleSection(MediaSectionAdapter mediaSectionAdapter, SectionHolder sectionHolder, View view) {
            // The section is resolved from the binding adapter position at click time, not from
            // the index the header was bound with.
            FileDateGroup group = mediaSectionAdapter.sections.get(mediaSectionAdapter.getAdapterPositionSection(sectionHolder.getBindingAdapterPosition()));
            // After flipping the flag, files are added only when missing and removed only when
            // present, so this path adds no duplicates to selectedFiles.
            group.selected = !group.selected;
            for (File file : group.files) {
                if (group.selected) {
                    if (!mediaSectionAdapter.selectedFiles.contains(file)) {
                        mediaSectionAdapter.selectedFiles.add(file);
                    }
                } else if (mediaSectionAdapter.selectedFiles.contains(file)) {
                    mediaSectionAdapter.selectedFiles.remove(file);
                }
            }
            // The listener is told of a change with no single file before the grid is redrawn.
            mediaSectionAdapter.listener.onFileRemoved((File) null);
            // The section to refresh is taken from the layout position, while the toggled section
            // was found through the binding adapter position.
            int posInSections = mediaSectionAdapter.getAdapterPositionSection(sectionHolder.getLayoutPosition());
            mediaSectionAdapter.notifyAllSectionsDataSetChanged();
            mediaSectionAdapter.notifySectionDataSetChanged(posInSections);
            // The listener receives the shared selectedFiles list itself, after every file of the
            // section has been added or removed.
            mediaSectionAdapter.listener.onFilesBatchAction(mediaSectionAdapter.selectedFiles);
        }
    }

    public final class GridItemHolder extends com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.ItemViewHolder {
        public final NewFileGridItemBinding binding;

        public GridItemHolder(NewFileGridItemBinding newFileGridItemBinding) {
            super(newFileGridItemBinding.getRoot());
            this.binding = newFileGridItemBinding;
        }

        public static final void onItemClick(MediaSectionAdapter mediaSectionAdapter, GridItemHolder gridItemHolder, View view) {
            // getAdapterPositionSection maps the layout position to a section index, and
            // getItemSectionOffset maps it to an index within that section's files.
            FileDateGroup mediaModel = mediaSectionAdapter.sections.get(mediaSectionAdapter.getAdapterPositionSection(gridItemHolder.getLayoutPosition()));
            File selectedFile = mediaModel.files.get(mediaSectionAdapter.getItemSectionOffset(mediaSectionAdapter.getAdapterPositionSection(gridItemHolder.getLayoutPosition()), gridItemHolder.getLayoutPosition()));
            // A plain tap is reported through onFileMoved with the tapped file.
            mediaSectionAdapter.listener.onFileMoved(selectedFile);
        }

        public static final boolean onItemLongClick(MediaSectionAdapter mediaSectionAdapter, GridItemHolder gridItemHolder, View view) {
            FileDateGroup mediaModel = mediaSectionAdapter.sections.get(mediaSectionAdapter.getAdapterPositionSection(gridItemHolder.getLayoutPosition()));
            File selectedFile = mediaModel.files.get(mediaSectionAdapter.getItemSectionOffset(mediaSectionAdapter.getAdapterPositionSection(gridItemHolder.getLayoutPosition()), gridItemHolder.getLayoutPosition()));
            // A long press is reported through onFileCopied, and returning true consumes the event
            // so no click follows.
            mediaSectionAdapter.listener.onFileCopied(selectedFile);
            return true;
        }

        public static final void onCheckChanged(MediaSectionAdapter mediaSectionAdapter, GridItemHolder gridItemHolder, View view) {
            FileDateGroup mediaModel = mediaSectionAdapter.sections.get(mediaSectionAdapter.getAdapterPositionSection(gridItemHolder.getLayoutPosition()));
            File selectedFile = mediaModel.files.get(mediaSectionAdapter.getItemSectionOffset(mediaSectionAdapter.getAdapterPositionSection(gridItemHolder.getLayoutPosition()), gridItemHolder.getLayoutPosition()));
            // Flips the file's membership in selectedFiles; the section's selected flag and byte
            // total are not recomputed until the next grouping.
            if (mediaSectionAdapter.selectedFiles.contains(selectedFile)) {
                mediaSectionAdapter.selectedFiles.remove(selectedFile);
            } else {
                mediaSectionAdapter.selectedFiles.add(selectedFile);
            }
            // Only this one item is rebound, so the header keeps its old checkbox state.
            mediaSectionAdapter.notifySectionItemChanged(mediaSectionAdapter.getAdapterPositionSection(gridItemHolder.getLayoutPosition()), mediaSectionAdapter.getItemSectionOffset(mediaSectionAdapter.getAdapterPositionSection(gridItemHolder.getLayoutPosition()), gridItemHolder.getLayoutPosition()));
            // onFileRemoved receives the toggled file whether it was just added or removed.
            mediaSectionAdapter.listener.onFileRemoved(selectedFile);
        }
    }

    /**
     * List-row holder whose click, long-click and checkbox handlers work exactly like
     * GridItemHolder's, for rows built from AudioListItemBinding.
     */
    public final class MediaItemHolder extends com.codewaves.stickyheadergrid.StickyHeaderGridAdapter.ItemViewHolder {
        public final AudioListItemBinding binding;

        public MediaItemHolder(AudioListItemBinding audioListItemBinding) {
            super(audioListItemBinding.getRoot());
            this.binding = audioListItemBinding;
        }

        public static final void onItemClick(MediaSectionAdapter mediaSectionAdapter, MediaItemHolder mediaItemHolder, View view) {
            FileDateGroup mediaModel = mediaSectionAdapter.sections.get(mediaSectionAdapter.getAdapterPositionSection(mediaItemHolder.getLayoutPosition()));
            File selectedFile = mediaModel.files.get(mediaSectionAdapter.getItemSectionOffset(mediaSectionAdapter.getAdapterPositionSection(mediaItemHolder.getLayoutPosition()), mediaItemHolder.getLayoutPosition()));
            // A row tap is reported through onFileMoved, just as a grid tile tap is.
            mediaSectionAdapter.listener.onFileMoved(selectedFile);
        }

        public static final boolean onItemLongClick(MediaSectionAdapter mediaSectionAdapter, MediaItemHolder mediaItemHolder, View view) {
            FileDateGroup mediaModel = mediaSectionAdapter.sections.get(mediaSectionAdapter.getAdapterPositionSection(mediaItemHolder.getLayoutPosition()));
            File selectedFile = mediaModel.files.get(mediaSectionAdapter.getItemSectionOffset(mediaSectionAdapter.getAdapterPositionSection(mediaItemHolder.getLayoutPosition()), mediaItemHolder.getLayoutPosition()));
            mediaSectionAdapter.listener.onFileCopied(selectedFile);
            return true;
        }

        public static final void onCheckChanged(MediaSectionAdapter mediaSectionAdapter, MediaItemHolder mediaItemHolder, View view) {
            FileDateGroup mediaModel = mediaSectionAdapter.sections.get(mediaSectionAdapter.getAdapterPositionSection(mediaItemHolder.getLayoutPosition()));
            File selectedFile = mediaModel.files.get(mediaSectionAdapter.getItemSectionOffset(mediaSectionAdapter.getAdapterPositionSection(mediaItemHolder.getLayoutPosition()), mediaItemHolder.getLayoutPosition()));
            // Same toggle as in the grid holder: the file is added if absent and removed if
            // present, then only its row is rebound.
            if (mediaSectionAdapter.selectedFiles.contains(selectedFile)) {
                mediaSectionAdapter.selectedFiles.remove(selectedFile);
            } else {
                mediaSectionAdapter.selectedFiles.add(selectedFile);
            }
            mediaSectionAdapter.notifySectionItemChanged(mediaSectionAdapter.getAdapterPositionSection(mediaItemHolder.getLayoutPosition()), mediaSectionAdapter.getItemSectionOffset(mediaSectionAdapter.getAdapterPositionSection(mediaItemHolder.getLayoutPosition()), mediaItemHolder.getLayoutPosition()));
            mediaSectionAdapter.listener.onFileRemoved(selectedFile);
        }
    }
}
