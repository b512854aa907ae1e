/*
 * Lists files under the external storage root that were modified in the last 30 days, shows them
 * in a sticky-header grid, and lets the user select, share, delete or open them. onCreate checks
 * the write-storage permission and starts FileLogsScanTask. That task walks the tree through
 * scanFiles into allFiles, then sorts it and copies the entries inside daysFilter into
 * visibleFiles. FileLogsLoadTask rebuilds visibleFiles from allFiles when the day or type filter
 * changes, without rescanning. Selection lives in each MediaEntity's selected flag, which drives
 * handler messages and the select-all icon. The loading flag blocks sort and filter taps while
 * either task runs.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.filemanager.activity.AdvanceSearchActivity;
import landatro.device.manager.pro.R;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.files.listeners.OnStringIntegerListener;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.async.tasks.AppUtils;
import app.async.tasks.FileLogsBackListener;
import app.async.tasks.FileLogsPermissionListener;
import app.async.tasks.HourTitleIdComparator;
import app.async.tasks.FileDeleteToastRunnable;
import app.async.tasks.DeleteFailureToast;
import app.async.tasks.FileLogsBase;
import app.async.tasks.FileCreatedOnComparator;
import app.async.tasks.FolderCreatedOnComparator;
import app.async.tasks.FileLogsDateComparator;
import app.async.tasks.FileLogsHandler;
import app.async.tasks.FileLogsFilterClickListener;
import app.async.tasks.FileLogsFilterTypeOneListener;
import app.async.tasks.FileLogsFilterTypeTwoListener;
import app.async.tasks.FileLogsTouchListener;
import app.async.tasks.FileLogsDismissTask;
import app.async.tasks.FileLogsBackPressListener;
import app.async.tasks.FileLogsClickListener;
import app.ui.adapter.MediaStickyAdapter;
import app.files.model.MediaEntity;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.analytics.AnalyticsLogger;
import app.ui.binding.FileLogsBinding;
import app.ui.dialog2.DismissOnClickListener;
import app.ui.dialog2.DismissThenClickListener;
import app.ui.dialog2.DismissAndNotifyListener;
import app.ui.dialog2.AppDialogs;
import app.ui.dialog2.DismissAndDelegateListener;
import app.filemanager.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Hours;

import org.apache.commons.io.FilenameUtils;

public class FileLogsActivity extends FileLogsBase implements OnBooleanIntegerListener, OnIntCountListener, OnStringIntegerListener, View.OnClickListener {

    /**
     * Every entry the last scan kept, up to 30 days old, before daysFilter and filterType are
     * applied. FileLogsLoadTask refilters this list, so changing the day or type filter never
     * needs a rescan.
     */
    public final ArrayList<MediaEntity> allFiles = new ArrayList<>();
    /**
     * The entries that are shown. Selection, sharing, bulk delete and the positions passed to
     * onKeyValueChanged all refer to this list. Each task passes this same list object to a new
     * adapter.
     */
    public final ArrayList<MediaEntity> visibleFiles = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Maximum age in days, as measured by DeviceUtils.daysSince, for an entry to be shown. The day
     * taps set it to 0, 7 or 30.
     */
    public Integer daysFilter = 7;
    public TextView messageText;
    /**
     * Either "by_date" or "by_folder". It chooses the comparator pair and the adapter group mode.
     * It must be set before any task runs, because scanFiles and the tap handlers call
     * equalsIgnoreCase on it.
     */
    public String sortType;
    public ProgressBar progressBar;
    public MediaStickyAdapter mediaStickyAdapter;
    public StickyHeaderGridLayoutManager stickyHeaderGridLayoutManager;
    /**
     * 11 disables type filtering. Any other value is compared with MediaEntity.type in
     * FileLogsLoadTask. The filter popup highlights the first option for 11, the second for 1 and
     * the third for anything else.
     */
    public int filterType;
    public ImageButton shareImgBtn, backImgBtn, gridListImgBtn, deleteImgBtn, selectDeselectAllImgBtn;
    public boolean allSelected = false;
    public TextView titleTxt, thisTodayTxt, thisWeekTxt, thisMonthTxt, dateWiseTxt, folderWiseTxt, deletion;
    public RelativeLayout dateRel, folderRel;
    public RelativeLayout viewAnchor;
    public LinearLayout mediaBtnLin, optionLin, threeOptionLin, folderLin, dateLin;
    public RecyclerView gridView;
    public PopupWindow popupWindow;
    /**
     * hourlyMode is set only by the today tap and makes the sorts order by hourTitleId. When
     * permissionDenied is true, onResume rescans once the permission has been granted.
     * isReviewMode comes from an intent extra.
     */
    public boolean permissionDenied = false, isReviewMode = false, hourlyMode = false;
    /**
     * Assigned at the end of onCreate. Messages 10 and 12 to 18 are sent to it from taps and
     * callbacks.
     */
    public Handler handler;
    public Context context;
    /**
     * The day filter last loaded. A day tap starts FileLogsLoadTask only when the new value
     * differs, so the first tap on the week filter does nothing because both start at 7.
     */
    public Integer lastDaysFilter = 7;
    public AnalyticsLogger analytics;
    public ImageView dateImg, folderImg;
    public boolean loading = false;
    public FileLogsBinding binding;
    public PermissionHelper permissionHelper;

    /**
     * Entry point that FileLogsScanTask calls from its background thread. Passing true for the
     * root call makes the sorting and the fill of visibleFiles run exactly once, after the whole
     * tree has been walked.
     */
    public static void scanDirectory(FileLogsActivity activity, File parentDir, boolean isParentCall) {
        activity.scanFiles(parentDir, isParentCall);
    }


    /**
     * Creates a fresh adapter over the given list and attaches it to the RecyclerView, replacing
     * any earlier adapter. Each task calls this from onPreExecute. The activity is passed as each
     * of the three trailing arguments because it implements the listener interfaces.
     */
    public static void setupAdapter(FileLogsActivity activity, String sortType, boolean hourlyMode, ArrayList arrayList) {
        MediaStickyAdapter mediaStickyAdapterResult = new MediaStickyAdapter(arrayList, sortType, hourlyMode, true, activity, activity, activity);
        activity.mediaStickyAdapter = mediaStickyAdapterResult;
        activity.recyclerView.setAdapter(mediaStickyAdapterResult);
    }

    /**
     * The count argument is ignored. Selection state is recomputed from visibleFiles: message 18
     * is sent while any visible entry is selected and 17 otherwise, then the select-all icon is
     * synced.
     */
    @Override
    public void onCountChanged(int count) {
        if (isSelectionActive()) handler.sendEmptyMessage(18);
        else handler.sendEmptyMessage(17);
        refreshSelectAllItem();
    }

    /**
     * Returns true when at least one visible entry is selected. An empty visibleFiles gives false,
     * so delete does nothing and the handler receives 17.
     */
    public final boolean isSelectionActive() {
        int count = 0;
        for (MediaEntity mediaEntity : visibleFiles) {
            if (mediaEntity.selected) ++count;
        }
        return count != 0;
    }

    /**
     * Depth-first recursive walk that appends qualifying files to allFiles. Only the top-level
     * call receives lastCall true, and nested calls pass false, so the final sort and copy run
     * after every subdirectory has been visited. It runs on the FileLogsScanTask background
     * thread.
     */
    public final void scanFiles(File file, boolean lastCall) {
        File[] files = file.listFiles();
        // When listFiles returns null (the path is unreadable or not a directory), nothing is
        // added. For the root call, visibleFiles is then neither cleared nor refilled here.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    scanFiles(files[i], false);
                } else {
                    // Any file whose path contains this text is skipped. This includes every file
                    // inside a folder whose name contains it, since the check is on the full path.
                    if (!files[i].getPath().contains(".a99l0r3")) {
                        // Files of 10 KB or less by this measure are skipped. For example, 10,240
                        // bytes gives exactly 10 and is dropped.
                        double FileSize = AppUtils.getFileSize(files[i]) / 1024; // Size in KB
                        if (FileSize <= 10) continue;
                        FilenameUtils.getExtension(files[i].getName());
                        // The type code comes from DeviceUtils. Files with code 7 are never
                        // collected.
                        int fileType = DeviceUtils.INSTANCE.getFileTypeCode(files[i]);
                        if (fileType != 7) {
                            // Collects files for the widest period (30 days). visibleFiles is
                            // narrowed to daysFilter at the end of the top-level call.
                            if (DeviceUtils.INSTANCE.daysSince(files[i].lastModified()) <= 30) {
                                MediaEntity mediaEntity = new MediaEntity();
                                mediaEntity.fileName = files[i].getName();
                                // Builds the folder path relative to the storage root by removing
                                // the root prefix and the file name. For example,
                                // /storage/emulated/0/DCIM/Camera/a.jpg gives /DCIM/Camera/.
                                mediaEntity.parentFolderName = files[i].getAbsolutePath().replace(Environment.getExternalStorageDirectory().toString(), "").replace(files[i].getName(), "");
                                // The parent folder's last-modified time, used as the grouping key
                                // by the by_folder sort.
                                mediaEntity.folderCreatedOn = files[i].getParentFile().lastModified();
                                Date date = app.util.time.AppUtils.newDateFromMillis("yyyy-MM-dd", "format", files[i].lastModified());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                String s = df.format(date);
                                // Removing the dashes from yyyy-MM-dd and parsing the result gives
                                // a yyyyMMdd number. All files from one calendar day share this
                                // header id, and later days compare larger.
                                mediaEntity.dateWiseHeaderId = Long.parseLong(s.replace("-", ""));
                                mediaEntity.dateWiseTitle = files[i].lastModified();
                                // hourTitleId is filled for every filter, so a later switch to
                                // today can group by hour.
                                mediaEntity.hourTitleId = Hours.hoursBetween(new DateTime(files[i].lastModified()), new DateTime(System.currentTimeMillis())).getHours() % 24;
                                if (daysFilter == 0) {
                                    DateTime now = new DateTime(System.currentTimeMillis());
                                    DateTime modified = new DateTime(files[i].lastModified());
                                    mediaEntity.hourTitleId = Hours.hoursBetween(modified, now).getHours() % 24;
                                }
                                // Derived from the parent File's hash and made non-negative, so
                                // files in the same folder share a header id.
                                mediaEntity.headerId = Math.abs((long) files[i].getParentFile().hashCode());
                                mediaEntity.filePath = files[i].getAbsolutePath();
                                // The size kept for display and for the deletion summary. It is
                                // measured with getFolderSize on the file itself, and its units
                                // come from DeviceUtils.
                                mediaEntity.fileSize = DeviceUtils.INSTANCE.getFolderSize(files[i].getAbsoluteFile());
                                mediaEntity.fileCreatedOn = files[i].lastModified();
                                mediaEntity.type = fileType;

                                // Type 3 entries are later opened with the package installer, so
                                // their package name is read here.
                                if (mediaEntity.type == 3) {
                                    mediaEntity.packageName = DeviceUtils.INSTANCE.getApkPackageNameSafe(this.context, files[i].getAbsolutePath());
                                }
                                // Only entries whose size is strictly above 1000 are kept. An
                                // entry of exactly 1000 is dropped.
                                if (mediaEntity.fileSize > 1000) {
                                    allFiles.add(mediaEntity);
                                }
                            }
                        }
                    }
                }
            }
            // Runs once, after the top-level loop. It rebuilds visibleFiles from the complete
            // allFiles.
            if (lastCall) {
                visibleFiles.clear();
                // In hourly mode, entries are sorted by ascending hourTitleId, so files changed
                // within the last hour come first.
                if (hourlyMode) {
                    Comparator<MediaEntity> hourComparator = new Comparator() {
                        @Override
                        public int compare(Object first, Object second) {
                            MediaEntity firstEntity = (MediaEntity) first;
                            MediaEntity secondEntity = (MediaEntity) second;
                            return Double.compare(firstEntity.hourTitleId, secondEntity.hourTitleId);
                        }
                    };
                    Collections.sort(allFiles, hourComparator);
                } else if (sortType.equalsIgnoreCase("by_folder")) {
                    Comparator<MediaEntity> fileDateComparator = new Comparator() {
                        @Override
                        public int compare(Object first, Object second) {
                            MediaEntity secondEntity = (MediaEntity) second;
                            MediaEntity firstEntity = (MediaEntity) first;
                            return Double.compare(secondEntity.fileCreatedOn, firstEntity.fileCreatedOn);
                        }
                    };
                    Comparator<MediaEntity> folderDateComparator = new Comparator() {
                        @Override
                        public int compare(Object first, Object second) {
                            return Double.compare(((MediaEntity) second).folderCreatedOn, ((MediaEntity) first).folderCreatedOn);
                        }
                    };
                    Collections.sort(allFiles, fileDateComparator);
                    Collections.sort(allFiles, folderDateComparator);
                } else {
                    Comparator<MediaEntity> fileDateComparator = new Comparator() {
                        @Override
                        public int compare(Object first, Object second) {
                            return Double.compare(((MediaEntity) second).fileCreatedOn, ((MediaEntity) first).fileCreatedOn);
                        }
                    };
                    Comparator<MediaEntity> dateHeaderComparator = new Comparator() {
                        @Override
                        public int compare(Object first, Object second) {
                            return Double.compare(((MediaEntity) second).dateWiseHeaderId, ((MediaEntity) first).dateWiseHeaderId);
                        }
                    };
                    Collections.sort(allFiles, fileDateComparator);
                    Collections.sort(allFiles, dateHeaderComparator);
                }
                // Copied after sorting, keeping only entries inside daysFilter.
                for (MediaEntity mediaEntity : allFiles) {
                    if (DeviceUtils.INSTANCE.daysSince(mediaEntity.fileCreatedOn) <= daysFilter) visibleFiles.add(mediaEntity);
                }
            }
        }
    }


    /**
     * If the media button bar is visible and there are entries, the first back press sends message
     * 10 and clears every visible selection instead of leaving. Otherwise the normal back handling
     * runs.
     */
    public final void handleBack() {
        if (!visibleFiles.isEmpty()) {
            if (mediaBtnLin.getVisibility() == View.VISIBLE) {
                handler.sendEmptyMessage(10);
                for (final MediaEntity mediaEntity : visibleFiles) {
                    mediaEntity.selected = false;
                }
                mediaStickyAdapter.regroup();
                selectDeselectAllImgBtn.setImageResource(R.drawable.check_off);
            } else {
                super.onBackPressed();
            }
        } else super.onBackPressed();
    }

    /**
     * Shows the select-all icon only when no visible entry is unselected. An empty visibleFiles
     * therefore shows the select-all icon.
     */
    public final void refreshSelectAllItem() {
        boolean allSelected = true;
        for (final MediaEntity mediaEntity : visibleFiles) {
            if (!mediaEntity.selected) {
                allSelected = false;
                break;
            }
        }
        if (allSelected) {
            selectDeselectAllImgBtn.setImageResource(R.drawable.check_select_all);
        } else {
            selectDeselectAllImgBtn.setImageResource(R.drawable.check_off);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through handleBack, so an active selection is cleared before
        // the activity closes.
        handleBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImgBtn:
                handleBack();
                break;
            case R.id.dateRel: {
                // Sort and filter taps are ignored while FileLogsScanTask or FileLogsLoadTask runs.
                // loading is set in their onPreExecute and cleared in their onPostExecute.
                if (loading) {
                    return;
                }
                // Acts only when the mode actually changes. Only the day-header sort is applied
                // here. Because the sort is stable, entries within a day keep their current
                // relative order rather than being re-sorted by file time. The adapter's items and
                // group mode are updated before regroup.
                if (!sortType.equalsIgnoreCase("by_date")) {
                    sortType = "by_date";
                    handler.sendEmptyMessage(15);
                    hourlyMode = false;
                    Comparator<MediaEntity> dateHeaderComparator = new Comparator() {
                        @Override
                        public int compare(Object first, Object second) {
                            return Double.compare(((MediaEntity) second).dateWiseHeaderId, ((MediaEntity) first).dateWiseHeaderId);
                        }
                    };
                    Collections.sort(visibleFiles, dateHeaderComparator);
                    mediaStickyAdapter.items = visibleFiles;
                    mediaStickyAdapter.groupMode = sortType;
                    mediaStickyAdapter.regroup();
                }
                break;
            }
            case R.id.deleteImgBtn: {
                // Asks for confirmation only when something is selected. Yes runs FileLogsWorker.
                // No has an empty body, and its wrapper listener handles the dialog.
                if (isSelectionActive()) {
                    Context context = this.context;
                    String message = context.getString(R.string.select_all_files);
                    View.OnClickListener no = new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                        }
                    };
                    View.OnClickListener yes = new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            new FileLogsWorker(null).execute(new Void[0]);
                        }
                    };
                    DismissOnClickListener noListener = new DismissOnClickListener(no);
                    DismissAndNotifyListener yesListener = new DismissAndNotifyListener(yes);
                    app.util.time.AppUtils.showNegativeButton(context, R.string.no,
                            app.util.time.AppUtils.createMessageDialog(context, message).setPositiveButton(context.getString(R.string.yes), yesListener),
                            noListener);
                }
                break;
            }
            case R.id.folderRel: {
                if (loading) {
                    return;
                }
                // Mirrors the date case for by_folder and sends message 16. The file-time pass
                // runs before the folder pass so the stable sort keeps files newest first within
                // each folder.
                if (!sortType.equalsIgnoreCase("by_folder")) {
                    sortType = "by_folder";
                    handler.sendEmptyMessage(16);
                    hourlyMode = false;
                    Comparator<MediaEntity> fileDateComparator = new Comparator() {
                        @Override
                        public int compare(Object first, Object second) {
                            MediaEntity secondEntity = (MediaEntity) second;
                            MediaEntity firstEntity = (MediaEntity) first;
                            return Double.compare(secondEntity.fileCreatedOn, firstEntity.fileCreatedOn);
                        }
                    };
                    Comparator<MediaEntity> folderDateComparator = new Comparator() {
                        @Override
                        public int compare(Object first, Object second) {
                            return Double.compare(((MediaEntity) second).folderCreatedOn, ((MediaEntity) first).folderCreatedOn);
                        }
                    };
                    Collections.sort(visibleFiles, fileDateComparator);
                    Collections.sort(visibleFiles, folderDateComparator);
                    mediaStickyAdapter.items = visibleFiles;
                    mediaStickyAdapter.groupMode = sortType;
                    mediaStickyAdapter.regroup();
                }
                break;
            }
            case R.id.gridListImgBtn: {
                if (loading) {
                    return;
                }
                // Builds a type-filter popup each time the button is tapped. setHeight(-2) is
                // ViewGroup.LayoutParams.WRAP_CONTENT, which overrides the MATCH_PARENT height
                // passed to the constructor.
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RelativeLayout popupView = (RelativeLayout) layoutInflater.inflate(R.layout.new_files_popup, null);
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                app.util.time.AppUtils.setTransparentBackground(popupWindow);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setHeight(-2);
                TextView allOptionRelTxt = popupView.findViewById(R.id.allOptionTv);
                TextView videoOptionRelTxt = popupView.findViewById(R.id.videoOptionTv);
                TextView imageOptionRelTxt = popupView.findViewById(R.id.imagesOptionTv);
                // Highlights the option that matches the current filterType. Any value other than
                // 11 or 1 highlights the third option.
                int i = filterType;
                if (i == 11) {
                    allOptionRelTxt.setBackgroundResource(R.drawable.border);
                    allOptionRelTxt.setTextColor(ContextCompat.getColor(context, R.color.header_white));
                } else if (i == 1) {
                    videoOptionRelTxt.setBackgroundResource(R.drawable.border);
                    videoOptionRelTxt.setTextColor(ContextCompat.getColor(context, R.color.header_white));
                } else {
                    imageOptionRelTxt.setBackgroundResource(R.drawable.border);
                    imageOptionRelTxt.setTextColor(ContextCompat.getColor(context, R.color.header_white));
                }
                allOptionRelTxt.setOnClickListener(new FileLogsFilterClickListener(this));
                videoOptionRelTxt.setOnClickListener(new FileLogsFilterTypeOneListener(this));
                imageOptionRelTxt.setOnClickListener(new FileLogsFilterTypeTwoListener(this));
                popupWindow.setTouchInterceptor(new FileLogsTouchListener(this));
                popupWindow.setContentView(popupView);
                popupWindow.showAsDropDown(viewAnchor);
                break;
            }
            case R.id.gridListSearchBtn: {
                // Opens AdvanceSearchActivity. Unlike the sort and filter taps, this is not
                // blocked by loading.
                Context searchContext = getActivityContext();
                Intent advanceIntent = new Intent(searchContext, AdvanceSearchActivity.class);
                searchContext.startActivity(advanceIntent);
                break;
            }
            case R.id.selectDeselectAllImgBtn:
                // Selects every visible entry unless all are already selected, in which case it
                // clears them.
                boolean everySelected = !visibleFiles.isEmpty();
                for (final MediaEntity s : visibleFiles) {
                    if (!s.selected) everySelected = false;
                }
                allSelected = !everySelected;
                if (allSelected) {
                    for (final MediaEntity s : visibleFiles) {
                        s.selected = true;
                    }
                } else {
                    for (final MediaEntity s : visibleFiles) {
                        s.selected = false;
                    }
                }
                if (allSelected) {
                    selectDeselectAllImgBtn.setImageResource(R.drawable.check_select_all);
                } else {
                    selectDeselectAllImgBtn.setImageResource(R.drawable.check_off);
                }
                mediaStickyAdapter.regroup();
                break;
            case R.id.shareImgBtn: {
                // Collects the selected entries as File objects. When nothing is selected, an
                // empty list is passed to shareFilesAsMultiple.
                ArrayList<File> files = new ArrayList<>();
                for (final MediaEntity s : visibleFiles) {
                    if (s.selected) {
                        files.add(new File(s.filePath));
                    }
                }
                DeviceUtils.INSTANCE.shareFilesAsMultiple(this.context, this, files);
                break;
            }
            case R.id.thisMonthTxt:
                if (loading) {
                    return;
                }
                // 30 matches the scan's own age limit, so this filter keeps every entry in
                // allFiles of the current type. hourlyMode and the message are applied even when
                // no reload follows.
                daysFilter = 30;
                hourlyMode = false;
                handler.sendEmptyMessage(14);
                if (lastDaysFilter != daysFilter) {
                    lastDaysFilter = daysFilter;
                    new FileLogsLoadTask(null).execute(new Void[0]);
                }
                break;
            case R.id.thisTodayTxt:
                if (loading) {
                    return;
                }
                // With daysFilter 0, only entries for which daysSince returns at most 0 are kept.
                // These are grouped by hourTitleId.
                daysFilter = 0;
                hourlyMode = true;
                handler.sendEmptyMessage(12);
                if (lastDaysFilter != daysFilter) {
                    lastDaysFilter = daysFilter;
                    new FileLogsLoadTask(null).execute(new Void[0]);
                }
                break;
            case R.id.thisWeekTxt:
                if (loading) {
                    return;
                }
                // Returning from today to the week filter changes lastDaysFilter, so
                // FileLogsLoadTask reloads with hourlyMode off.
                daysFilter = 7;
                hourlyMode = false;
                handler.sendEmptyMessage(13);
                if (lastDaysFilter != daysFilter) {
                    lastDaysFilter = daysFilter;
                    new FileLogsLoadTask(null).execute(new Void[0]);
                }
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding, and binding.clearButton is read from it at
        // the end of this method.
        binding = DataBindingUtil.setContentView(this, R.layout.file_logs_activity);
        analytics.logScreenView(this, "New File Logs");
        this.context = this;
        RelativeLayout mainRel = findViewById(R.id.mainRel);
        // sortType and filterType are set before any task can start, because scanFiles and
        // FileLogsLoadTask read them.
        sortType = "by_date";
        // 11 means no file type filter
        filterType = 11;
        if (getIntent() != null) {
            if (getIntent().hasExtra(StoragePaths.isReviewAppKey)) {
                isReviewMode = getIntent().getBooleanExtra(StoragePaths.isReviewAppKey, false);
            }
        }
        recyclerView = findViewById(R.id.Rv);
        // The grid uses 4 columns. gridView and recyclerView are looked up from the same view id,
        // so this layout manager belongs to the RecyclerView that setupAdapter fills.
        stickyHeaderGridLayoutManager = new StickyHeaderGridLayoutManager(4);
        titleTxt = findViewById(R.id.titleTxt);
        titleTxt.setText(context.getResources().getString(R.string.new_files));
        viewAnchor = findViewById(R.id.viewAnchor);
        shareImgBtn = findViewById(R.id.shareImgBtn);
        shareImgBtn.setOnClickListener(this);
        backImgBtn = findViewById(R.id.backImgBtn);
        backImgBtn.setOnClickListener(this);
        gridListImgBtn = findViewById(R.id.gridListImgBtn);
        gridListImgBtn.setVisibility(View.VISIBLE);
        gridListImgBtn.setOnClickListener(this);
        mediaBtnLin = findViewById(R.id.mediaBtnLin);
        LinearLayout toggleLin = findViewById(R.id.toggleLin);
        optionLin = findViewById(R.id.optionLin);
        threeOptionLin = findViewById(R.id.threeOptionLin);
        deleteImgBtn = findViewById(R.id.deleteImgBtn);
        deleteImgBtn.setOnClickListener(this);
        selectDeselectAllImgBtn = findViewById(R.id.selectDeselectAllImgBtn);
        selectDeselectAllImgBtn.setOnClickListener(this);
        gridView = findViewById(R.id.Rv);
        gridView.setLayoutManager(stickyHeaderGridLayoutManager);
        progressBar = findViewById(R.id.progressBar);
        messageText = findViewById(R.id.messageTxt);
        thisTodayTxt = findViewById(R.id.thisTodayTxt);
        thisTodayTxt.setOnClickListener(this);
        thisWeekTxt = findViewById(R.id.thisWeekTxt);
        thisWeekTxt.setOnClickListener(this);
        thisMonthTxt = findViewById(R.id.thisMonthTxt);
        thisMonthTxt.setOnClickListener(this);
        dateWiseTxt = findViewById(R.id.dateWiseTxt);
        folderWiseTxt = findViewById(R.id.folderWiseTxt);
        dateImg = findViewById(R.id.dateImg);
        dateImg.setEnabled(true);
        folderImg = findViewById(R.id.folderImg);
        // The date icon starts enabled and the folder icon disabled, matching the initial sortType
        // of by_date.
        folderImg.setEnabled(false);
        folderLin = findViewById(R.id.folderLin);
        dateLin = findViewById(R.id.dateLin);
        dateRel = findViewById(R.id.dateRel);
        dateRel.setOnClickListener(this);
        folderRel = findViewById(R.id.folderRel);
        folderRel.setOnClickListener(this);
        if (isReviewMode) {
            optionLin.setVisibility(View.VISIBLE);
            threeOptionLin.setVisibility(View.VISIBLE);
        } else {
            optionLin.setVisibility(View.GONE);
            threeOptionLin.setVisibility(View.GONE);

        }
        // optionLin ends visible in both branches, so only threeOptionLin depends on isReviewMode.
        optionLin.setVisibility(View.VISIBLE);
        permissionHelper = new PermissionHelper(this.context, this);
        String str = "android.permission.WRITE_EXTERNAL_STORAGE";
        // Without the permission, a dialog is shown: OK goes to FileLogsPermissionListener and
        // Ignore goes to FileLogsBackListener. When hasPermission is true but
        // checkStoragePermission returns false, no scan is started here.
        if (!permissionHelper.hasPermission(this, str)) {
            Context context = this.context;
            String title = context.getResources().getString(R.string.read_and_write_permission);
            String message = this.context.getResources().getString(R.string.read_permission_message);
            FileLogsBackListener backListener = new FileLogsBackListener(this);
            FileLogsPermissionListener settingsOkListener = new FileLogsPermissionListener(this);
            new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setPositiveButton(context.getString(R.string.ok), new DismissAndDelegateListener(settingsOkListener)).setNegativeButton(context.getString(R.string.ignore), new DismissThenClickListener(backListener)).show();
        } else if (permissionHelper.checkStoragePermission()) {
            new FileLogsScanTask(null).execute(new Void[0]);
        }

        binding.clearButton.setOnClickListener(this);
        // Created last. Code that uses the handler runs only later, from taps and callbacks, after
        // onCreate has returned.
        handler = new FileLogsHandler(this, Looper.getMainLooper());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10 is handled. Results for any other code are passed to the superclass
        // and otherwise ignored.
        if (requestCode == 10) {
            // An empty result array means the request was
            // interrupted and is treated as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // When the rationale should be shown the activity finishes. Otherwise, if
                // permissionDenied is false, a dialog is shown whose OK and Cancel buttons
                // delegate to the listeners created in the branch.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    finish();
                } else if (!permissionDenied) {
                    Context context = this.context;
                    String string = context.getResources().getString(R.string.read_permission_message);
                    View.OnClickListener cancelListener = new FileLogsBackPressListener(this);
                    View.OnClickListener okListener = new FileLogsClickListener(this);
                    app.util.time.AppUtils.createMessageDialog(context, string)
                            .setPositiveButton(context.getString(R.string.ok),
                                    (dialog, which) -> AppDialogs.onPositiveButtonClick(okListener, dialog, which))
                            .setNegativeButton(context.getString(R.string.cancel),
                                    (dialog, which) -> AppDialogs.onNegativeButtonClick(cancelListener, dialog, which))
                            .show();
                }
            } else {
                // A Handler created with no argument uses the calling thread's looper, here the
                // main thread. The scan starts 120 ms after the grant.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        new FileLogsScanTask(null).execute(new Void[0]);
                    }
                }, 120);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Regroups an existing adapter each time the activity resumes. Before the first task
        // builds an adapter this is skipped.
        if (mediaStickyAdapter != null) {
            mediaStickyAdapter.regroup();
        }
        if (permissionDenied) {
            if (permissionHelper.checkStoragePermission()) {
                // The flag is cleared before posting, so a grant seen on resume starts only one
                // delayed scan.
                permissionDenied = false;
                new Handler().postDelayed(() -> new FileLogsScanTask(null).execute(new Void[0]), 120);
            }
        }
    }


    @Override
    public void onToggleChanged(boolean checked, Integer position) {
        if (isSelectionActive()) handler.sendEmptyMessage(18);
        else handler.sendEmptyMessage(17);
        refreshSelectAllItem();
    }

    /**
     * Left empty. Views are looked up in onCreate instead.
     */
    @Override
    public void bindViews() {
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void initDependencies() { }

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Deletes every selected visible entry on a background thread. It shows a progress dialog
     * first and writes a summary into that dialog's text view afterwards. Each instance runs once,
     * so its counters start from zero.
     */
    public class FileLogsWorker extends AsyncTask {
        public boolean success;
        public Integer deletedCount = 0;
        public long size = 0;
        public String delItems = "";
        public ArrayList<MediaEntity> filesDel = new ArrayList<>();

        /**
         * The argument is not stored.
         */
        public FileLogsWorker(FileLogsHandler unused) {
        }

        /**
         * Exposes the enclosing activity to objects that receive this worker, such as the toast
         * runnables.
         */
        public FileLogsActivity getActivity() {
            return FileLogsActivity.this;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Stores the text view of the delete dialog in the activity's deletion field, where
            // onPostExecute writes the summary.
            deletion = AppDialogs.showFileDeleteDialog(context);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // Only files whose delete call returns true are recorded in filesDel. Each failure
            // posts a toast on the UI thread and leaves the entry in both lists.
            for (final MediaEntity mediaEntity : visibleFiles) {
                if (mediaEntity.selected) {
                    try {
                        File file = new File(mediaEntity.filePath);
                        success = file.getAbsoluteFile().delete();
                        if (!success) {
                            runOnUiThread(new FileDeleteToastRunnable(this));
                        } else {
                            filesDel.add(mediaEntity);
                        }
                    } catch (Exception e) {
                        Log.e("deleting_exception ", e.toString());
                        runOnUiThread(new DeleteFailureToast(this));
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((Void) result);
            // For example, two deleted entries of sizes 1500 and 2500 give a count of 2, a total
            // of 4000 passed to formatFileSizeOneDecimal, and one name per line followed by the
            // completion text.
            deletedCount = filesDel.size();

            for (MediaEntity fileInfoModel : filesDel) {
                size = (long) (size + fileInfoModel.fileSize);
                delItems = app.util.time.AppUtils.appendTwoToString(new StringBuilder().append(delItems), fileInfoModel.fileName, "\n");
            }

            delItems += "\n\n" + context.getResources().getString(R.string.deletion_complete);
            delItems += "\n" + deletedCount + " " + context.getResources().getString(R.string.files_deleted);
            delItems += "\n" + DeviceUtils.INSTANCE.formatFileSizeOneDecimal(size) + " " + context.getResources().getString(R.string.released);

            deletion.setText(delItems);

            if (!filesDel.isEmpty()) {
                // Removes the deleted objects from both lists so a later FileLogsLoadTask does not
                // bring them back.
                allFiles.removeAll(filesDel);
                visibleFiles.removeAll(filesDel);
            }
            mediaStickyAdapter.setItems(visibleFiles);
            handler.sendEmptyMessage(10);
            if (visibleFiles.isEmpty()) messageText.setVisibility(View.VISIBLE);
            else messageText.setVisibility(View.GONE);
            // The summary dialog is closed by FileLogsDismissTask 2000 ms after the results
            // appear.
            new Handler().postDelayed(new FileLogsDismissTask(FileLogsActivity.this), 2000);
        }

    }

    /**
     * A key of "delete" asks for confirmation and deletes the entry at position num. Any other key
     * opens that entry. num is an index into visibleFiles.
     */
    @Override
    public void onKeyValueChanged(String str, Integer num) {
        if (str.equalsIgnoreCase("delete")) {
            // Declared outside the yes listener so the listener can collect the entry, and then
            // only if the delete succeeded.
            ArrayList<MediaEntity> del = new ArrayList<>();
            final MediaEntity mediaEntity = visibleFiles.get(num);
            Context context = this.context;
            String string = context.getString(R.string.sure_to_delete_file);
            View.OnClickListener no = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                }
            };
            View.OnClickListener yes = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Runs on confirmation. The entry is removed from both visibleFiles and
                    // allFiles.
                    if (!new File(mediaEntity.filePath).getAbsoluteFile().delete()) {
                        // The yes listener runs on the main thread, so this runnable executes
                        // immediately.
                        FileLogsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                Context context = FileLogsActivity.this.context;
                                Toast.makeText(context, context.getResources().getString(R.string.some_file_unable_delete), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        del.add(mediaEntity);
                    }
                    if (!del.isEmpty()) {
                        allFiles.removeAll(del);
                        visibleFiles.removeAll(del);
                    }

                    // After removal the adapter is regrouped and the selection message and
                    // select-all icon are recomputed, as onCountChanged does.
                    mediaStickyAdapter.regroup();
                    if (isSelectionActive()) handler.sendEmptyMessage(18);
                    else handler.sendEmptyMessage(17);
                    refreshSelectAllItem();
                    if (visibleFiles.isEmpty()) messageText.setVisibility(View.VISIBLE);
                    else messageText.setVisibility(View.GONE);
                }
            };

            DismissOnClickListener noListener = new DismissOnClickListener(no);
            DismissAndNotifyListener yesListener = new DismissAndNotifyListener(yes);
            app.util.time.AppUtils.showNegativeButton(context, R.string.no,
                    app.util.time.AppUtils.createMessageDialog(context, string).setPositiveButton(context.getString(R.string.yes), yesListener),
                    noListener);


        } else {
            String path = visibleFiles.get(num).filePath;
            // Type 2 entries open in the image viewer. It receives every visible type 2 path and
            // the position of this path among them. If openImageViewer returns false, the file is
            // passed to openDocument instead.
            if (visibleFiles.get(num).type == 2) {
                ArrayList<String> imagePathForSlider = new ArrayList<>();
                for (MediaEntity mediaEntity : visibleFiles) {
                    if (mediaEntity.type == 2) {
                        imagePathForSlider.add(mediaEntity.filePath);
                    }
                }
                // indexOf returns the first matching path. The tapped path is always in the list
                // because it has type 2.
                Integer imagePos = imagePathForSlider.indexOf(path);

                if (!DeviceUtils.INSTANCE.openImageViewer(this.context, imagePathForSlider, imagePos)) {
                    File file = new File(visibleFiles.get(num).filePath);
                    try {
                        DeviceUtils.openDocument(context, file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            } else if (visibleFiles.get(num).type == 3) {
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                Uri fileURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fileURI = FileProvider.getUriForFile(context,
                            "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                            new File(visibleFiles.get(num).filePath));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    fileURI = Uri.fromFile(new File(visibleFiles.get(num).filePath));
                }
                intent.setData(fileURI);
                // The installer is started with request code 1.
                startActivityForResult(intent, 1);
            } else if (visibleFiles.get(num).type == 0) {
                int position = num;
                Context appContext = this.context;
                String unknownAlbumCover = appContext.getResources().getString(R.string.unknown_album);
                String unknownArtistName = appContext.getResources().getString(R.string.unknown_artists);
                // Type 0 entries open through AppUtils.openViewer, which receives the whole
                // visibleFiles list and the tapped position.
                AppUtils.openViewer(this, getActivityContext(), visibleFiles, position);
            } else {
                // All remaining types, and image fallbacks, are opened with openDocument.
                // Exceptions are printed and otherwise ignored.
                File file = new File(visibleFiles.get(num).filePath);
                try {
                    DeviceUtils.openDocument(context, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scans external storage from its root on a background thread. onPreExecute binds the adapter
     * to visibleFiles, which the last step of the scan refills.
     */
    public class FileLogsScanTask extends AsyncTask {
        /**
         * The argument is not stored.
         */
        public FileLogsScanTask(FileLogsHandler unused) {
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // Starts at the root of external storage with isParentCall true, so scanFiles runs its
            // final sort and fill once.
            FileLogsActivity.scanDirectory(FileLogsActivity.this, new File(Environment.getExternalStorageDirectory().toString()), true);
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((Void) result);
            // Runs on the main thread. Items are pushed to the adapter only when visibleFiles is
            // non-empty; otherwise the empty message is shown. Either way loading is cleared.
            progressBar.setVisibility(View.GONE);
            if (!visibleFiles.isEmpty()) {
                mediaStickyAdapter.setItems(visibleFiles);
                messageText.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.VISIBLE);
            }
            loading = false;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Sets loading so sort and filter taps are ignored until onPostExecute. Both lists are
            // cleared and the adapter is rebuilt over the empty visibleFiles before the background
            // walk starts.
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            visibleFiles.clear();
            allFiles.clear();
            FileLogsActivity.setupAdapter(FileLogsActivity.this, sortType, hourlyMode, visibleFiles);
        }
    }

    /**
     * Rebuilds visibleFiles from allFiles for the current daysFilter and filterType, then sorts
     * it. The two sort passes run in the same order as in scanFiles. onPreExecute clears only
     * visibleFiles, so allFiles from the last scan is reused.
     */
    public class FileLogsLoadTask extends AsyncTask {
        public FileLogsLoadTask(FileLogsHandler unused) {
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            for (MediaEntity mediaEntity : allFiles) {
                // filterType 11 applies only the age check. Other values also require
                // MediaEntity.type to equal filterType.
                if (filterType == 11) {
                    if (DeviceUtils.INSTANCE.daysSince(mediaEntity.fileCreatedOn) <= daysFilter) {
                        visibleFiles.add(mediaEntity);
                    }
                    continue;
                }
                if (DeviceUtils.INSTANCE.daysSince(mediaEntity.fileCreatedOn) <= daysFilter && mediaEntity.type == filterType) {
                    visibleFiles.add(mediaEntity);
                }
            }
            // The same order as scanFiles: the hour comparator alone in hourly mode, otherwise a
            // file-time pass followed by the grouping pass.
            if (hourlyMode) {
                Collections.sort(visibleFiles, new HourTitleIdComparator(FileLogsActivity.this));
            } else if (sortType.equalsIgnoreCase("by_folder")) {
                Collections.sort(visibleFiles, new FileCreatedOnComparator(FileLogsActivity.this));
                Collections.sort(visibleFiles, new FolderCreatedOnComparator(FileLogsActivity.this));
            } else {
                Collections.sort(visibleFiles, new FileCreatedOnComparator(FileLogsActivity.this));
                Collections.sort(visibleFiles, new FileLogsDateComparator(FileLogsActivity.this));
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((Void) result);
            // Runs on the main thread, like FileLogsScanTask's onPostExecute. Items are set only
            // when visibleFiles is non-empty, and loading is cleared.
            progressBar.setVisibility(View.GONE);
            if (!visibleFiles.isEmpty()) {
                mediaStickyAdapter.setItems(visibleFiles);
                messageText.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.VISIBLE);
            }
            loading = false;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Sets loading and clears visibleFiles before the background pass refills it. A new
            // adapter is built with the current sortType and hourlyMode.
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            visibleFiles.clear();
            FileLogsActivity.setupAdapter(FileLogsActivity.this, sortType, hourlyMode, visibleFiles);
        }
    }


}
