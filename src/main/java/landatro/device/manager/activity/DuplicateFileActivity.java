/*
 * Shows duplicate files found by a background finder job and lets the user delete the extra
 * copies. Once storage permission is held, loadDuplicateFiles enqueues the finder and subscribes
 * to the DAO stream. Each emitted list replaces duplicateFiles, and refreshDuplicates regroups it
 * by headerId into duplicateGroups, which the adapter shares and which carries the selection
 * flags. Selection changes from the adapter or the toolbar checkbox flow into updateSummary, which
 * writes the selected byte total onto the action button. Deletion copies the current selection,
 * deletes on the io scheduler, prunes duplicateFiles, stores today's date in preferences and
 * regroups.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import landatro.device.manager.pro.R;
import landatro.device.manager.room.duplicate_files.DuplicateFilesDatabase;

import com.karumi.dexter.Dexter;

import app.async.tasks.AppUtils;
import app.async.tasks.BaseActivity;
import app.async.tasks.DuplicateFileActivityBase;
import app.async.tasks.PlayAudioTask;
import app.ui.adapter.DuplicateFileAdapter;
import app.model.DuplicateFileModel;
import app.billing.BillingHelper;
import app.ui.sheet2.PermissionBottomSheet;
import app.util.AppPreferences;
import app.contacts.WorkScheduler;
import app.device.util.DeviceUtils;
import app.ui.binding.HomeScreenBinding;
import app.analytics.AnalyticsLogger;
import app.duplicate.model.DuplicateFile;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

public final class DuplicateFileActivity extends DuplicateFileActivityBase implements DuplicateFileAdapter.DuplicateActionListener {
    /**
     * While true, the next toolbar checkbox change is consumed without touching the selection, and
     * onSelectAllChanged clears the flag again.
     */
    public boolean skipNextSelectAll;
    /**
     * Flat list from the latest DAO emission; it is replaced on each emission and pruned by
     * deleteSelectedFiles. Grouping reads it, so it must be set before refreshDuplicates runs.
     */
    public ArrayList<DuplicateFile> duplicateFiles = new ArrayList<>();
    /**
     * Rebuilt in place by groupDuplicates and handed to the adapter by reference, so its
     * DuplicateFile objects carry the selection flags that the adapter, the summary and deletion
     * all read.
     */
    public final ArrayList<DuplicateFileModel> duplicateGroups = new ArrayList<>();
    public DuplicateFileAdapter adapter;
    public HomeScreenBinding binding;

    public DuplicateFilesDatabase duplicateFilesDatabase;

    public WorkScheduler myWorkerManager;

    public AnalyticsLogger myAnalytics;

    public BillingHelper playBillingHelper;
    /**
     * Action view of the toolbar's checkable menu item; it stays null until onCreateOptionsMenu
     * finds a CheckBox there.
     */
    public CheckBox actionCheckBox;

    public final WorkScheduler getWorkerManager() {
        WorkScheduler workScheduler = this.myWorkerManager;
        return workScheduler;
    }

    public final BillingHelper getBillingHelper() {
        BillingHelper billingHelper = this.playBillingHelper;
        return billingHelper;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Later methods such as setupViewModel and loadData dereference binding without a null
        // check, so it is assigned here before init().
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_duplicate_file);
        this.binding = (HomeScreenBinding) contentView;
        init();
    }

    @Override
    public void bindViews() {
        AnalyticsLogger analyticsLogger = this.myAnalytics;
        analyticsLogger.logScreenViewWithClass("Duplicate Files", "");
    }

    @Override
    public void setupListeners() {
        // Toolbar navigation goes through onBackPressed, so it behaves like the system back
        // action.
        BaseActivity.setupToolbarWithDefaults(this, getString(R.string.duplicate_files), null, new BaseActivity.NavCallback() {
            @Override
            public void onNavigate() {
                DuplicateFileActivity.this.onBackPressed();
            }
        }, 2, null);
    }

    @Override
    public void setupViewModel() {
        HomeScreenBinding homeScreenBinding = this.binding;
        // The action button deletes whatever is selected at the moment of the click.
        homeScreenBinding.actionButton.setOnClickListener(view -> onRemoveDuplicatesClicked(this, view));
    }

    @Override
    public void loadData() {
        HomeScreenBinding homeScreenBinding = this.binding;
        // Before any data arrives the button shows a selected size of zero bytes.
        homeScreenBinding.actionButton.setText(getString(R.string.remove_duplicate_file_value, DeviceUtils.INSTANCE.formatFileSizeOneDecimal(0L)));
        // With both storage permissions already granted, loading starts at once; otherwise the
        // bottom sheet asks first.
        if (AppUtils.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            loadDuplicateFiles();
            return;
        }
        PermissionBottomSheet.Companion factory = PermissionBottomSheet.Companion;
        String string = getString(R.string.read_permission_duplicate_message);
        PermissionBottomSheet newInstance = factory.newInstance(string);
        if (newInstance != null) {
            newInstance.setListener(new PermissionBottomSheet.Listener() {
                @Override
                public void onGranted() {
                    // Dexter asks the system for both permissions; StoragePermissionListener
                    // starts loading only when all of them are granted.
                    Dexter.withContext(DuplicateFileActivity.this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new StoragePermissionListener(DuplicateFileActivity.this)).check();
                }

                // Declining or permanent denial leaves the screen without loading anything.
                @Override
                public void onNegativeAction() {
                }

                @Override
                public void onPermanentlyDenied() {
                }
            });
        }
        if (newInstance != null) {
            Context context = getActivityContext();
            FragmentManager fragmentManager = getSupportFragmentManager();
            newInstance.showIfPermissionsMissing(context, fragmentManager);
        }
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void onItemLongClick(DuplicateFile duplicateFile) {
        // A long click recomputes the selected size on the action button from the current flags.
        updateSummary();
    }

    @Override
    public void onItemAction(String type, DuplicateFile duplicateFile) {
        Context context = getActivityContext();
        // Only the "open" action, compared without regard to case, is handled; any other type is
        // ignored.
        if (StringsKt.equals(type, "open", true)) {
            String path = duplicateFile.filePath;
            Integer fileType = duplicateFile.fileType;
            // For a file whose fileType is 2, the paths of every fileType 2 file in duplicateFiles
            // are gathered in list order so the viewer can page through them.
            if (fileType != null && fileType.intValue() == 2) {
                ArrayList imagePaths = new ArrayList();
                for (DuplicateFile otherFile : this.duplicateFiles) {
                    Integer otherType = otherFile.fileType;
                    if (otherType != null && otherType.intValue() == 2) {
                        imagePaths.add(otherFile.filePath);
                    }
                }
                // The tapped file's position in that list becomes the viewer's start index.
                int indexOf = imagePaths.indexOf(path);
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                ArrayList nonNullPaths = new ArrayList();
                Iterator it = imagePaths.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next != null) {
                        nonNullPaths.add(next);
                    }
                }
                // If openImageViewer returns false, the file itself is opened instead; an
                // IOException there is only printed.
                if (!deviceUtils.openImageViewer(context, new ArrayList<>(nonNullPaths), indexOf)) {
                    String filePath = duplicateFile.filePath;
                    try {
                        DeviceUtils.openFile(context, new File(filePath));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (StringsKt.endsWith(duplicateFile.fileName, ".apk", true)) {
                // Files whose name ends in .apk, in any case, go to the package installer. From
                // Android 7 a file URI may not be handed to another app, so a FileProvider content
                // URI with a read grant is used there; older versions get the plain file URI.
                Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setData(FileProvider.getUriForFile(context, "landatro.device.manager.pro.com.vansuita.pickimage.provider", new File(duplicateFile.filePath)));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setData(Uri.fromFile(new File(duplicateFile.filePath)));
                }
                startActivityForResult(intent, 8);
            } else {
                Integer otherFileType = duplicateFile.fileType;
                // Any other fileType, including null, is opened as a file and an IOException is
                // ignored; fileType 0 instead runs PlayAudioTask.
                if (otherFileType == null || otherFileType.intValue() != 0) {
                    try {
                        String filePath = duplicateFile.filePath;
                        DeviceUtils.openFile(context, new File(filePath));
                    } catch (IOException e) {
                        // Nothing to do when the file can't be opened.
                    }
                } else {
                    // The file's index in duplicateFiles goes to PlayAudioTask, which runs on the
                    // IO dispatcher inside the activity's lifecycle scope and is therefore
                    // cancelled when that scope ends.
                    int position = this.duplicateFiles.indexOf(duplicateFile);
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new PlayAudioTask(this, position).execute((kotlin.coroutines.Continuation) continuation));
                }
            }
        }
    }

    public final void loadDuplicateFiles() {
        // The finder work is enqueued each time loading starts, before the subscription is made.
        getWorkerManager().enqueueDuplicateFilesFinder();
        DuplicateFilesDatabase duplicateFilesDatabase = this.duplicateFilesDatabase;
        // Each list the DAO emits is read on the computation scheduler and handed to onFilesLoaded
        // on the main thread; the last argument requests an unbounded number of items. The
        // disposable is registered through addDisposable.
        io.reactivex.disposables.Disposable subscribe = duplicateFilesDatabase.getDuplicateFilesDao().getAllFiles().subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(files -> onFilesLoaded(this, files), DuplicateFileActivity::onLoadError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        addDisposable(subscribe);
    }

    public final void updateSummary() {
        // The trampoline scheduler runs computeSelectedSize on the calling thread at subscription;
        // only the result is posted to the main thread, where showSelectedSize updates the button.
        io.reactivex.disposables.Disposable subscribe = io.reactivex.Observable.fromCallable(() -> computeSelectedSize(this)).subscribeOn(io.reactivex.schedulers.Schedulers.trampoline()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(size -> showSelectedSize(this, size), DuplicateFileActivity::onSelectedSizeError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        addDisposable(subscribe);
    }

    /**
     * Sums fileSize of every selected file across all groups. Example: groups [A 100, B 100
     * selected] and [C 250, D 250 selected] give 350.0.
     */
    public static final Double computeSelectedSize(DuplicateFileActivity duplicateFileActivity) {
        Double value;
        Iterator<DuplicateFileModel> it = duplicateFileActivity.duplicateGroups.iterator();
        double total = 0.0d;
        while (it.hasNext()) {
            DuplicateFileModel next = it.next();
            Iterator<DuplicateFile> it2 = next.items.iterator();
            double groupTotal = 0.0d;
            while (it2.hasNext()) {
                DuplicateFile file = it2.next();
                if (file.isSelected) {
                    Double fileSize = file.fileSize;
                    value = fileSize;
                } else {
                    value = Double.valueOf(0.0d);
                }
                groupTotal += value.doubleValue();
            }
            total += groupTotal;
        }
        return Double.valueOf(total);
    }

    public static final void showSelectedSize(DuplicateFileActivity duplicateFileActivity, Double size) {
        HomeScreenBinding homeScreenBinding = duplicateFileActivity.binding;
        // The double total is truncated to whole bytes before formatting, so 1536.9 is shown as
        // 1536 bytes.
        homeScreenBinding.actionButton.setText(duplicateFileActivity.getString(R.string.remove_duplicate_file_value, DeviceUtils.INSTANCE.formatFileSizeOneDecimal((long) size.doubleValue())));
    }

    public static final void onSelectedSizeError(Throwable th) {
        th.printStackTrace();
    }

    public final void refreshDuplicates() {
        // Both subscribeOn and observeOn use the trampoline, so grouping and showDuplicates run on
        // the calling thread, which is the main thread for every caller in this class.
        io.reactivex.disposables.Disposable subscribe = io.reactivex.Observable.fromCallable(() -> groupDuplicates(this)).subscribeOn(io.reactivex.schedulers.Schedulers.trampoline()).observeOn(io.reactivex.schedulers.Schedulers.trampoline())
                .subscribe(files -> showDuplicates(this, files), DuplicateFileActivity::onRefreshError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        addDisposable(subscribe);
    }

    /**
     * Keeps only files still present on disk, groups them by headerId and stores groups of two or
     * more in duplicateGroups, yet returns every existing file, singletons included. Example: A
     * and B with headerId 1 and C with headerId 2 give one group [A, B], with A unselected and B
     * selected, and return [A, B, C].
     */
    public static final List groupDuplicates(DuplicateFileActivity duplicateFileActivity) {
        String formatStartMessage = "Data format start " + System.currentTimeMillis();
        ArrayList<DuplicateFile> existingFiles = new ArrayList<>();
        for (DuplicateFile file : duplicateFileActivity.duplicateFiles) {
            if (new File(file.filePath).exists()) {
                existingFiles.add(file);
            }
        }
        // LinkedHashMap keeps groups in the order their first file appears; a null headerId forms
        // a group of its own.
        Map<Long, List<DuplicateFile>> groups = new LinkedHashMap<>();
        for (DuplicateFile file : existingFiles) {
            Long key = file.headerId;
            List<DuplicateFile> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(file);
        }
        // Clearing rather than replacing keeps the same list object the adapter already holds.
        duplicateFileActivity.duplicateGroups.clear();
        for (Map.Entry<Long, List<DuplicateFile>> entry : groups.entrySet()) {
            if (entry.getValue().size() >= 2) {
                duplicateFileActivity.duplicateGroups.add(new DuplicateFileModel(entry.getValue()));
            }
        }
        String findStartMessage = "Find existing duplicate files start " + System.currentTimeMillis();
        // Every file except the first of each group starts out selected.
        Iterator<DuplicateFileModel> it2 = duplicateFileActivity.duplicateGroups.iterator();
        while (it2.hasNext()) {
            Iterator<DuplicateFile> it3 = it2.next().items.iterator();
            int i = 0;
            while (it3.hasNext()) {
                // Regrouping therefore discards any earlier manual selection.
                it3.next().isSelected = !(i == 0);
                i++;
            }
        }
        return existingFiles;
    }

    public static final void showDuplicates(DuplicateFileActivity duplicateFileActivity, List list) {
        // The selected-size summary is recomputed for the fresh default selection before the
        // counts are drawn.
        duplicateFileActivity.updateSummary();
        HomeScreenBinding homeScreenBinding = duplicateFileActivity.binding;
        // The subtitle shows the number of groups, not the number of files.
        homeScreenBinding.subtitleText.setText(String.valueOf(duplicateFileActivity.duplicateGroups.size()));
        double total = 0.0d;
        // This total covers every existing file returned by groupDuplicates, including files
        // without a duplicate and the first file of each group.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Double fileSize = ((DuplicateFile) it.next()).fileSize;
            total += fileSize.doubleValue();
        }
        HomeScreenBinding homeScreenBinding2 = duplicateFileActivity.binding;
        homeScreenBinding2.messageText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal((long) total));
        // The adapter is updated last so the list redraws with the groups and flags just built.
        duplicateFileActivity.updateAdapter();
    }

    public static final void onRefreshError(Throwable th) {
        th.printStackTrace();
    }

    /**
     * The first call creates the adapter around duplicateGroups and attaches it to the recycler
     * view; later calls pass the same list again and redraw everything.
     */
    public final void updateAdapter() {
        DuplicateFileAdapter duplicateFileAdapter = this.adapter;
        if (duplicateFileAdapter != null) {
            if (duplicateFileAdapter != null) {
                duplicateFileAdapter.setItems(this.duplicateGroups);
                duplicateFileAdapter.notifyDataSetChanged();
            }
        } else if (this.adapter == null) {
            this.adapter = new DuplicateFileAdapter(this.duplicateGroups, this);
            HomeScreenBinding homeScreenBinding = this.binding;
            homeScreenBinding.recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Runs on the main thread for each list the DAO emits. A non-empty list shows the recycler
     * view; an empty one shows a status text whose wording depends on the finder work's state.
     */
    public static final void onFilesLoaded(DuplicateFileActivity duplicateFileActivity, List list) {
        if (list != null && !list.isEmpty()) {
            duplicateFileActivity.binding.progressBar.setVisibility(View.GONE);
            duplicateFileActivity.binding.titleText.setVisibility(View.GONE);
            duplicateFileActivity.binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            duplicateFileActivity.binding.titleText.setVisibility(View.VISIBLE);
            duplicateFileActivity.binding.recyclerView.setVisibility(View.GONE);
            TextView textView = duplicateFileActivity.binding.titleText;
            WorkScheduler workerManager = duplicateFileActivity.getWorkerManager();
            WorkManager workManager = workerManager.workManager;
            Future workInfosForUniqueWork;
            boolean done;
            // The search is over once the unique duplicate finder work is done.
            if (workManager != null && (workInfosForUniqueWork = workManager.getWorkInfosForUniqueWork(workerManager.duplicateFilesWorkName)) != null) {
                // The future must already be done and report every WorkInfo as finished; otherwise
                // the progress bar stays visible with the searching message.
                done = workInfosForUniqueWork.isDone() && allWorkFinished(workInfosForUniqueWork);
            } else {
                done = false;
            }
            if (done) {
                duplicateFileActivity.binding.progressBar.setVisibility(View.GONE);
                textView.setText("No duplicate files found");
            } else {
                duplicateFileActivity.binding.progressBar.setVisibility(View.VISIBLE);
                textView.setText("Searching for duplicate files on your phone, You can continue using the app while we fetch duplicate files or hold on for about 60 seconds");
            }
        }
        // The emitted list is copied, so later removals from duplicateFiles leave it untouched.
        duplicateFileActivity.duplicateFiles = new ArrayList<>(list);
        duplicateFileActivity.refreshDuplicates();
    }

    public static final void onLoadError(Throwable th) {
        th.printStackTrace();
    }

    /**
     * Returns true only if each WorkInfo in the future's list is in a finished state; an empty
     * list gives true, and any exception from get or the casts gives false. The caller checks
     * isDone first, so get does not wait.
     */
    private static boolean allWorkFinished(Future future) {
        try {
            for (Object info : (List) future.get()) {
                if (!((WorkInfo) info).getState().isFinished()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Example: with group [A, B, C], checking selects all three; unchecking then leaves A selected
     * and clears B and C.
     */
    public static final void onSelectAllChanged(DuplicateFileActivity duplicateFileActivity, CompoundButton compoundButton, boolean isChecked) {
        if (!duplicateFileActivity.skipNextSelectAll) {
            Iterator<DuplicateFileModel> it = duplicateFileActivity.duplicateGroups.iterator();
            while (it.hasNext()) {
                Iterator<DuplicateFile> it2 = it.next().items.iterator();
                int index = 0;
                while (it2.hasNext()) {
                    DuplicateFile duplicateFile = it2.next();
                    int nextIndex = index + 1;
                    // Unchecking leaves the first file of each group as it is.
                    if (isChecked) {
                        duplicateFile.isSelected = isChecked;
                    } else if (index != 0) {
                        duplicateFile.isSelected = isChecked;
                    }
                    index = nextIndex;
                }
            }
            // Summary and list are refreshed only when the change was acted on.
            duplicateFileActivity.updateSummary();
            duplicateFileActivity.updateAdapter();
            return;
        }
        // A skipped change just resets the flag, so one change is ignored for each time the flag
        // is set.
        duplicateFileActivity.skipNextSelectAll = false;
    }

    public static final void onRemoveDuplicatesClicked(DuplicateFileActivity duplicateFileActivity, View view) {
        // Date of the last completed deletion, written by onFilesDeleted as dd/MM/yyyy.
        String lastRemovalDate = duplicateFileActivity.getPrefs().preferences.getString("DATE_DUPLICATE_FILES", "");
        if (lastRemovalDate == null) {
            lastRemovalDate = "";
        }
        Calendar calendar = null;
        try {
            Calendar instance = Calendar.getInstance();
            // If the stored value does not parse as dd/MM/yyyy, the exception is swallowed and
            // calendar stays null, which skips the same-day check below.
            instance.setTime(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(lastRemovalDate));
            calendar = instance;
        } catch (Exception unused) {
        }
        StringBuilder builder = new StringBuilder("Calender day = ");
        builder.append(calendar == null ? null : Integer.valueOf(calendar.get(5)));
        builder.append(", ");
        builder.append(calendar == null ? null : Integer.valueOf(calendar.get(2)));
        builder.append(", ");
        builder.append(calendar != null ? Integer.valueOf(calendar.get(1)) : null);
        builder.append('}');
        builder.toString();
        if (calendar != null) {
            Calendar instance2 = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so this tests whether
            // the stored date is today.
            if (instance2.get(1) == calendar.get(1) && instance2.get(2) == calendar.get(2) && instance2.get(5) == calendar.get(5)) {
                duplicateFileActivity.getBillingHelper();
            }
        }
        duplicateFileActivity.getBillingHelper();
        String string = duplicateFileActivity.getString(R.string.deleting_duplicate_files);
        // The wait dialog stays up until onFilesDeleted dismisses it.
        duplicateFileActivity.showWaitDialogWithMessage(string);
        // These holders are filled in by deleteSelectedFiles on the io thread.
        final Ref.BooleanRef deleted = new Ref.BooleanRef();
        final Ref.IntRef filesNotDeletedCount = new Ref.IntRef();
        final Ref.ObjectRef<Integer> noOfFilesDeleted = new Ref.ObjectRef<>();
        noOfFilesDeleted.element = 0;
        final Ref.LongRef sizeOfFilesDeleted = new Ref.LongRef();
        final Ref.ObjectRef<String> deletedFilesName = new Ref.ObjectRef<>();
        deletedFilesName.element = "";
        final ArrayList<DuplicateFile> tempList = new ArrayList<>();
        // The selection is copied here, on the main thread, which may regroup the files and reset
        // their selection while the io thread deletes.
        final ArrayList<DuplicateFile> selectedFiles = new ArrayList<>();
        for (DuplicateFileModel group : duplicateFileActivity.duplicateGroups) {
            for (DuplicateFile duplicateFile : group.items) {
                if (duplicateFile.isSelected) selectedFiles.add(duplicateFile);
            }
        }
        // Deletion runs on the io scheduler; its Boolean, true when duplicateFiles changed,
        // reaches onFilesDeleted on the main thread.
        io.reactivex.disposables.Disposable subscribe = io.reactivex.Observable.fromCallable(() -> deleteSelectedFiles(duplicateFileActivity, selectedFiles, noOfFilesDeleted, tempList, sizeOfFilesDeleted, deletedFilesName, deleted, filesNotDeletedCount))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onFilesDeleted(duplicateFileActivity, result), DuplicateFileActivity::onDeleteError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        duplicateFileActivity.addDisposable(subscribe);
    }

    /**
     * Tries every file in selectedFiles. Each name is added to deletedFilesName before the
     * attempt, so failed files are listed too. The deleted flag reflects only the last attempt. A
     * false result and an exception both count as not deleted.
     */
    public static final Boolean deleteSelectedFiles(DuplicateFileActivity duplicateFileActivity, ArrayList<DuplicateFile> selectedFiles, Ref.ObjectRef<Integer> noOfFilesDeleted, ArrayList<DuplicateFile> tempList, Ref.LongRef sizeOfFilesDeleted, Ref.ObjectRef<String> deletedFilesName, Ref.BooleanRef deleted, Ref.IntRef filesNotDeletedCount) {
        for (DuplicateFile duplicateFile : selectedFiles) {
            try {
                deletedFilesName.element = deletedFilesName.element + duplicateFile.fileName + '\n';
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                duplicateFileActivity.getActivityContext();
                File file = new File(duplicateFile.filePath);
                boolean isDeleted = deviceUtils.deleteFileOrDirectory(file);
                deleted.element = isDeleted;
                if (!isDeleted) {
                    filesNotDeletedCount.element++;
                } else {
                    tempList.add(duplicateFile);
                }
            } catch (Exception e) {
                filesNotDeletedCount.element++;
                Log.e("deleting_exception ", e.toString());
            }
        }
        // Only successful deletions count toward the number and the size deleted.
        noOfFilesDeleted.element = tempList.size();
        Iterator<DuplicateFile> it2 = tempList.iterator();
        while (it2.hasNext()) {
            DuplicateFile deletedFile = it2.next();
            long deletedSoFar = sizeOfFilesDeleted.element;
            Double fileSize = deletedFile.fileSize;
            Long size;
            if (fileSize == null) {
                size = null;
            } else {
                // Each size is truncated to whole bytes before summing, so 10.7 and 5.9 add up to
                // 15.
                size = Long.valueOf((long) fileSize.doubleValue());
            }
            sizeOfFilesDeleted.element = size.longValue() + deletedSoFar;
        }
        // Deleted entries leave duplicateFiles; the result is true if at least one was removed.
        return Boolean.valueOf(duplicateFileActivity.duplicateFiles.removeAll(tempList));
    }

    public static final void onFilesDeleted(DuplicateFileActivity duplicateFileActivity, Boolean bool) {
        AppPreferences prefs = duplicateFileActivity.getPrefs();
        Calendar calendar = Calendar.getInstance();
        // Today's date is stored in the same pattern the click handler parses back.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
        prefs.editor.putString("DATE_DUPLICATE_FILES", date);
        prefs.editor.apply();
        duplicateFileActivity.dismissWaitDialog();
        // Regrouping drops deleted files, removes groups left with a single file and resets the
        // selection.
        duplicateFileActivity.refreshDuplicates();
    }

    public static final void onDeleteError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_duplicate_files, menu);
        View view = null;
        if (menu != null) {
            MenuItem findItem = menu.findItem(R.id.action_checkable);
            if (findItem != null) {
                view = findItem.getActionView();
            }
        }
        // Only a CheckBox action view is kept; anything else leaves actionCheckBox as it was.
        if (view instanceof CheckBox) {
            this.actionCheckBox = (CheckBox) view;
        }
        CheckBox checkBox = this.actionCheckBox;
        if (checkBox != null) {
            // The box is checked before its listener is attached, so this initial state does not
            // trigger onSelectAllChanged.
            checkBox.setChecked(true);
        }
        CheckBox checkBox2 = this.actionCheckBox;
        if (checkBox2 != null) {
            checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    DuplicateFileActivity.onSelectAllChanged(DuplicateFileActivity.this, compoundButton, isChecked);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_refresh) {
            // A manual refresh regroups the in-memory list without querying the database,
            // rechecking which files exist and resetting the selection.
            refreshDuplicates();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause regroups, so files gone from disk disappear from the list and the selection
        // returns to its default.
        refreshDuplicates();
    }
}
