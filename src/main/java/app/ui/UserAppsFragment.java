/*
 * Shows the device's installed user apps in a list or grid, with a strip of up to 20 quick apps
 * (newest installs or largest apps), check-mark selection, sorting, sharing of APK copies and a
 * chained uninstall flow. setUpListeners subscribes to a filtered database query on the IO thread
 * and hands each result to onAppsLoaded on the main thread. onAppsLoaded keeps existing check
 * marks, rebuilds the quick strip, re-sorts and feeds the adapter. Uninstall runs one flagged app
 * at a time: uninstallSelected opens the system prompt with request code 7, and onActivityResult
 * updates lists, saved backups and the toolbar before calling uninstallSelected again for the next
 * flagged app. The hosting TabHostViewActivity supplies the search text, toolbar and layout mode,
 * and several static fields carry state across instances.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.activity.TabHostViewActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.room.main.MyDatabase;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.apps.dao.AppDao;
import app.device.util.DeviceUtils;
import app.device.util.ShareHelper;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntBooleanListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.files.model.AppInfo;
import app.model.AppItem;
import app.ui.adapter.ChooserAdapter;
import app.ui.adapter.InstalledAppsAdapter;
import app.ui.adapter.QuickAppAdapter;
import app.ui.binding.ResultsListBinding;
import app.ui.dialog2.AppDialogs;
import app.ui.sheet2.AppDetailBottomSheet;
import app.database.AppStore;
import app.contacts.WorkScheduler;
import app.filemanager.PermissionHelper;
import app.util.FileHelper;
import app.util.time.AppUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import org.apache.commons.io.FileUtils;

/**
 * Implements several listener interfaces, so adapters, dialogs and the detail sheet all call back
 * into this one fragment, which routes each callback by its own pending flags.
 */
public class UserAppsFragment extends UserAppsFragmentBase implements View.OnClickListener, OnBooleanIntegerListener, OnIntCountListener, OnIntBooleanListener, OnStringIntegerListener, AppDetailBottomSheet.AppChangeListener {
    /**
     * Its enqueueUpdateApps is called when usage access comes back granted (request code 5) and in
     * onResume after an overlay permission request.
     */
    public WorkScheduler usageHelper;
    /**
     * The horizontal manager drives the quick strip, and updateQuickAppList switches its reverse
     * and stack-from-end flags for each sort type; the list manager is shared by refreshAdapter
     * and showListLayout.
     */
    public LinearLayoutManager horizontalLayoutManager, listLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public InstalledAppsAdapter appAdapter;
    public QuickAppAdapter quickAppAdapter;
    public MyDatabase database;
    public PopupWindow popupWindow;
    public AppStore cacheStore;
    /**
     * Replaced at the start of each shareApps run and holds only the APK copies that were actually
     * written.
     */
    public ArrayList<File> apkFiles;
    public ResultsListBinding binding;
    /**
     * Read by openAppDetails in place of apps whenever the host's search box holds text.
     */
    public final ArrayList<AppInfo> searchResults = new ArrayList<>();
    /**
     * Holds at most 20 entries. It is rebuilt under its own lock, and the IO-thread database
     * writes copy it under the same lock.
     */
    public final ArrayList<AppInfo> quickApps = new ArrayList<>();
    /**
     * Replaced wholesale by onAppsLoaded; the isFlagged value on its rows is the selection state
     * that the toolbar, counts and uninstall chain read.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();
    /**
     * Rebuilt in openAppDetails and indexed by the position the user picks in the chooser dialog.
     */
    public ArrayList<AppItem> shareTargets = new ArrayList<>();
    public ArrayList<AppInfo> shareExtras = new ArrayList<>();
    /**
     * Recomputed by applySelectionState. It stays true for an empty list because it only turns
     * false on an unflagged row.
     */
    public static Boolean allSelected = false;
    /**
     * Holds -1 until a list of 12 or more apps reaches refreshAdapter, which sets it to 12;
     * nothing here sets it back.
     */
    public int displayLimit = -1;
    /**
     * Summed in onAppsLoaded from non-system apps' size plus externalTotalSize and reset to zero
     * before each sum.
     */
    public static long totalCacheSize = 0;
    public static boolean needsRefresh = false;
    public static Integer selectedCount = 0;
    /**
     * Records the row and package of the app currently being uninstalled or shown in the detail
     * sheet; onActivityResult matches rows against the package case-insensitively.
     */
    public static Integer uninstallPosition;
    public static String uninstallPackageName;
    /**
     * Set by requestOverlayPermission; onResume clears it, queues an app update and redraws.
     */
    public boolean permissionRequested = false;
    public boolean usagePermissionPending = false, moreOptionPending = false;
    /**
     * storagePermissionPending is set before the storage check so that a grant arriving with
     * request code 10 reruns checkPermissionAndLoad.
     */
    public boolean sendPending = false, storagePermissionPending = false;
    /**
     * Holds the last APK copy written by backupApk or shareApps; a cancelled uninstall deletes it.
     */
    public static File tempApkFile;
    /**
     * Only one query subscription is live at a time, because setUpListeners disposes this one
     * before it starts the next.
     */
    public Disposable loadDisposable;
    /**
     * sortBy and sortDirection keep the last choice made through sortApps so each reload can
     * reapply it. They are separate from the static sortField and sortOrder that feed the database
     * query.
     */
    public String sortBy = "name";
    public String sortDirection = "asc";
    /**
     * Non-null only while the storage-low receiver is registered, so onDestroyView unregisters it
     * from the same activity that registered it.
     */
    private Activity receiverActivity;
    private SearchTextWatcher searchWatcher;

    public static String sortField = "date", sortOrder = "asc";
    /**
     * onResume only clears this flag.
     */
    public static boolean reloadFlag = false;

    // Clears the highlight of every tab in both layouts
    public static void resetTabStyles(UserAppsFragment fragment, LinearLayout firstTabs, LinearLayout secondTabs) {
        // Each child must be a RelativeLayout whose first child is a TextView, or the casts throw;
        // background resource 0 removes the background and the text returns to colorPrimary.
        for (int i = 0; i < firstTabs.getChildCount(); i++) {
            RelativeLayout tab = (RelativeLayout) firstTabs.getChildAt(i);
            tab.setBackgroundResource(0);
            ((TextView) tab.getChildAt(0))
                    .setTextColor(fragment.getContext().getResources().getColor(R.color.colorPrimary));
        }
        // The second layout follows the same child-structure rule as the first.
        for (int i = 0; i < secondTabs.getChildCount(); i++) {
            RelativeLayout tab = (RelativeLayout) secondTabs.getChildAt(i);
            tab.setBackgroundResource(0);
            ((TextView) tab.getChildAt(0))
                    .setTextColor(fragment.getContext().getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void bindViews(View view) {
        // The store is created each time views are bound; the backup and uninstall paths open it
        // and close its helper around every single write.
        cacheStore = new AppStore(getContext());
        // The receiver for ACTION_DEVICE_STORAGE_LOW is registered only when that preference is on
        // and the fragment is attached. The activity is remembered so the unregister in
        // onDestroyView is paired with this call.
        if (prefs.isNotifyBatteryLow()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
            if (getActivity() != null) {
                Activity activity = getActivity();
                AppController appController = AppController.appController;
                activity.registerReceiver(AppController.memoryLowReceiver, filter);
                receiverActivity = activity;
            }
        }
        listLayoutManager = new LinearLayoutManager(getContext());
        binding.secondaryRecycler.setLayoutManager(listLayoutManager);

        // Reverse layout starts as true here; updateQuickAppList resets both flags to match the
        // quick sort type before each fill.
        horizontalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true);
        binding.listRecycler.setLayoutManager(horizontalLayoutManager);
        binding.countText.setOnClickListener(this);
        binding.emptyText.setText(DeviceUtils.INSTANCE.formatDataPartitionSize());
        // The two-column grid manager is built here but only attached by refreshAdapter or
        // showGridLayout.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.quick_sort_array, R.layout.quick_app_sort_by_item);
        adapter.setDropDownViewResource(R.layout.quick_app_sort_dropdown);
        binding.sortSpinner.setAdapter(adapter);
        // The spinner preselects the saved quick sort label by looking up its position in the
        // resource array.
        binding.sortSpinner.setSelection(adapter.getPosition(prefs.getQuickAppSortType()));
        binding.sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));
    }

    @Override
    public void setUpListeners() {
        // A running query is disposed before a new one starts, so results for an older search text
        // cannot overwrite a newer list. The progress bar shows while the reload runs, and
        // onAppsLoaded hides it again.
        if (loadDisposable != null) {
            if (binding != null || binding.progressBar != null) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            loadDisposable.dispose();
        }
        // The search text comes from the host activity's search box, trimmed; under any other host
        // the query text is empty.
        String query = getActivity() instanceof TabHostViewActivity
                ? ((TabHostViewActivity) getActivity()).binding.searchInput.getText().toString().trim()
                : "";
        // With no database this returns after the old subscription has already been disposed, so
        // the list simply stops updating.
        if (database == null) return;

        // The query takes the static sortField and sortOrder, and each emission of the stream is
        // delivered on the main thread to onAppsLoaded, with errors printed. RequestMax asks for
        // unbounded demand, so every database change reaches the list.
        loadDisposable = database.getStorageDao().observeFilteredApps(
                0,
                query,                  // Search text
                sortField,
                sortOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onAppsLoaded,
                        Throwable::printStackTrace,
                        Functions.EMPTY_ACTION,
                        io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);

        addDisposable(loadDisposable);
    }


    @Override
    public void setUpViews() {
        if (getActivity() instanceof TabHostViewActivity) {
            // The watcher is kept in a field so onDestroyView can remove this same instance;
            // otherwise each new view would add one more watcher to the activity's search box.
            searchWatcher = new SearchTextWatcher(this);
            ((TabHostViewActivity) getActivity()).binding.searchInput.addTextChangedListener(searchWatcher);
        }
    }


    public void checkPermissionAndLoad() {
        // The flag is set before the check so that a grant arriving later with request code 10
        // calls this method again.
        storagePermissionPending = true;
        PermissionHelper permissionHelper = new PermissionHelper(getContext(), getActivity());
        if (permissionHelper.checkStoragePermission()) {
            showLoader();
            // SaveCheckedAppsCallable runs on the IO thread. Its result goes to
            // BackupSuccessConsumer on the main thread, and any failure goes to ErrorConsumer.
            Observable<Boolean> checkedObservable = Observable.fromCallable(new SaveCheckedAppsCallable(this));

            addDisposable(checkedObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BackupSuccessConsumer(this),
                            new ErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    public void clearSelection() {
        // Every row's mark is cleared before the redraw. isRecentGrid true selects "list" mode and
        // false selects "grid", and the static count then drops to 0.
        for (AppInfo app : apps) {
            app.isFlagged = false;
        }
        if (getActivity() instanceof TabHostViewActivity) {
            appAdapter.updateItems(apps, ((TabHostViewActivity) getActivity()).isRecentGrid()
                    ? "list" : "grid", displayLimit);
        }
        selectedCount = 0;
    }


    public void refreshList() {
        // Reloading is the same as re-subscribing to the filtered query with the current search
        // text.
        setUpListeners();
    }

    public File getApkFile(AppInfo appsModel) throws PackageManager.NameNotFoundException {
        // The source path is looked up once and cached on the model, so later calls reuse
        // filePath. If the package is gone, getApplicationInfo throws NameNotFoundException, which
        // the callers catch.
        if (appsModel.filePath == null) {
            PackageManager pm = getContext().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(appsModel.packageName, 0);
            appsModel.filePath = info.sourceDir;
        }
        return new File(appsModel.filePath);
    }


    public static int compareNameAsc(AppInfo o1, AppInfo o2) {
        // Names compare case-insensitively, so "alpha" sorts before "Beta".
        return o1.appName.compareToIgnoreCase(o2.appName);
    }

    public static int compareNameDesc(AppInfo o1, AppInfo o2) {
        return o2.appName.compareToIgnoreCase(o1.appName);
    }

    public static int compareTotalSizeAsc(AppInfo o1, AppInfo o2) {
        // The total is size plus externalTotalSize. For example, 10 + 5 = 15 against 12 + 0 = 12
        // returns a positive value, so the second app comes first in ascending order.
        return Double.compare(o1.size + o1.externalTotalSize, o2.size + o2.externalTotalSize);
    }

    public static int compareTotalSizeDesc(AppInfo o1, AppInfo o2) {
        return Double.compare(o2.size + o2.externalTotalSize, o1.size + o1.externalTotalSize);
    }

    public static int compareDateAsc(AppInfo o1, AppInfo o2) {
        // Install dates are compared as doubles; the Desc variant below swaps the operands to give
        // newest first.
        return Double.compare(o1.installDate, o2.installDate);
    }

    public static int compareDateDesc(AppInfo o1, AppInfo o2) {
        return Double.compare(o2.installDate, o1.installDate);
    }

    public static int compareCacheSizeAsc(AppInfo o1, AppInfo o2) {
        // Cache size is cacheSize plus externalCacheSize, compared the same way as the total size.
        return Double.compare(o1.cacheSize + o1.externalCacheSize, o2.cacheSize + o2.externalCacheSize);
    }

    public static int compareCacheSizeDesc(AppInfo o1, AppInfo o2) {
        return Double.compare(o2.cacheSize + o2.externalCacheSize, o1.cacheSize + o1.externalCacheSize);
    }


    public final void updateQuickAppList() {
        // The strip sorts a copy of the list, so its ordering never reorders the main list.
        ArrayList<AppInfo> quickOne = new ArrayList<>(apps);
        if (prefs.isQuickAppStatus()) {
            horizontalLayoutManager.setReverseLayout(false);
            horizontalLayoutManager.setStackFromEnd(false);
            DeviceUtils.INSTANCE.fadeInView(getContext(), binding.footerLayout, View.VISIBLE);
            if (prefs.getQuickAppSortType().equalsIgnoreCase(getString(R.string.recent_apps))) {
                // Passing "asc" with "date" reaches compareDateDesc in sortAppList, so the recent
                // strip lists the newest installs first in normal layout order.
                sortAppList(quickOne, "asc", "date");
                binding.messageText.setText(getString(R.string.recent_apps));
            } else {
                binding.messageText.setText(getString(R.string.heavy_apps));
                // For heavy apps the list is sorted largest first and cut to 20, then reversed and
                // drawn with reverse layout from the far end. For example, sizes 50, 40 and 30
                // become [30, 40, 50], and position 0 is placed at the far end.
                horizontalLayoutManager.setReverseLayout(true);
                horizontalLayoutManager.setStackFromEnd(true);
                sortAppList(quickOne, "desc", "size");
            }
            // The lock is held because markQuickAppsChecked and markQuickAppsUnchecked copy this
            // list from the IO thread.
            synchronized (quickApps) {
                quickApps.clear();
                // Only the first 20 entries are kept: 35 apps give 20 entries, while 8 apps give
                // all 8.
                if (quickOne.size() > 20) {
                    int i = 0;
                    while (i < 20) {
                        quickApps.add(quickOne.get(i));
                        i++;
                    }
                } else {
                    quickApps.addAll(quickOne);
                }
                // The reversal is keyed to the heavy_apps label. A sort type that matches neither
                // label goes through the size branch without being reversed.
                if (prefs.getQuickAppSortType().equalsIgnoreCase(getString(R.string.heavy_apps)))
                    Collections.reverse(quickApps);
            }
            // A new adapter is built over quickApps on every rebuild, and the strip scrolls back
            // to position 0.
            quickAppAdapter = new QuickAppAdapter(getContext(), quickApps, this);
            binding.listRecycler.setAdapter(quickAppAdapter);
            binding.listRecycler.smoothScrollToPosition(0);
        } else {
            // When the feature is off, the footer fades out and is removed from layout.
            DeviceUtils.INSTANCE.fadeOutView(getContext(), binding.footerLayout, View.GONE);
        }
    }

    public final void applySelectionState() {
        // allSelected starts as true and turns false at the first unflagged row, so an empty list
        // leaves it true.
        allSelected = true;
        int selected = 0;
        boolean anySelected = false, anyUnselected = false;
        int i = 0;
        while (i < apps.size()) {
            if (apps.get(i).isFlagged) {
                anySelected = true;
                selected++;
            } else {
                allSelected = false;
                anyUnselected = true;
            }
            i++;
        }
        // For example, with 10 apps and 3 flagged, the toolbar reads "3" followed by the
        // apps_selected text and the header reads apps: 3 / 10. The bottom bar shows, and the icon
        // is the partial one because both flags are set.
        selectedCount = selected;
        if (getActivity() instanceof TabHostViewActivity) {
            if (selected != 0) {

                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(MessageFormat.format("{0} {1}", selected, getString(R.string.apps_selected)));
                binding.headerTitle.setText(MessageFormat.format("{0}: {1} / {2}", getString(R.string.apps), selected, apps.size()));

                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.VISIBLE);
            } else {
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.GONE);
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(getString(R.string.search_apps));
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.selectedCountTxt.setVisibility(View.GONE);
                binding.headerTitle.setText(MessageFormat.format("{0}: {1} / {2}", getString(R.string.apps), selected, apps.size()));

            }
            // The icon has three states: with no unflagged row it shows select-all (an empty list
            // also lands here), with no flagged row it shows off, and a mix shows the partial
            // icon. Each case reapplies the my_app tab visibility.
            if (!anyUnselected) {
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_select_all);

                ((TabHostViewActivity) getActivity()).applyTabVisibility(getString(R.string.my_app));
            } else if (!anySelected) {
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_off);
                ((TabHostViewActivity) getActivity()).applyTabVisibility(getString(R.string.my_app));
            } else {
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_deselectl);
                ((TabHostViewActivity) getActivity()).applyTabVisibility(getString(R.string.my_app));
            }
        }
    }

    public boolean hasSelectedApps() {
        // The loop stops at the first flagged row and returns false for an empty list.
        boolean isSelected = false;
        int i = 0;
        while (i < apps.size()) {
            if (apps.get(i).isFlagged) {
                isSelected = true;
                break;
            }
            i++;
        }
        return isSelected;
    }


    public void onAppsLoaded(List<AppInfo> data) throws Exception {
        // Update UI with the installed apps
        // Check marks survive a reload: each old app's isFlagged is copied onto the new row with
        // the same package name. Matching uses nested loops, so cost grows with old size times new
        // size. Apps missing from the new data simply lose their mark.
        for (AppInfo appInfo : apps) {
            for (AppInfo loadedApp : data) {
                if (loadedApp.packageName.equals(appInfo.packageName)) {
                    loadedApp.isFlagged = appInfo.isFlagged;
                    break;
                }
            }
        }
        // Once the marks are copied over, the old list is replaced by a copy of the new data.
        apps = new ArrayList<>(data);
        updateQuickAppList();
        // The header shows 0 selected even when marks were carried over; the count updates on the
        // next call to applySelectionState.
        binding.headerTitle.setText(MessageFormat.format("{0}: {1} / {2}", getString(R.string.apps), 0, apps.size()));
        binding.subtitle.setText(MessageFormat.format("{0} / ", DeviceUtils.INSTANCE.formatFileSizeOneDecimal(DeviceUtils.INSTANCE.getTotalAppMemory(apps))));
        binding.subtitle.setText(MessageFormat.format("{0} / ", DeviceUtils.INSTANCE.formatFileSizeOneDecimal(totalCacheSize)));
        // The total is taken from AppController's app list, not from the loaded data: non-system
        // apps' size plus externalTotalSize. It is reset first so repeated reloads do not add up.
        totalCacheSize = 0;
        AppController appController = AppController.appController;
        for (AppInfo a : AppController.ensureInstance().apps) {
            if (!a.isSystemApp) totalCacheSize += a.size + a.externalTotalSize;
        }
        binding.subtitle.setText(MessageFormat.format("{0} / ", DeviceUtils.INSTANCE.formatFileSizeOneDecimal(totalCacheSize)));
        // The cast assumes the host is TabHostViewActivity, and the host supplies the grid flag.
        refreshAdapter(apps, false, ((TabHostViewActivity) getActivity()).isMyAppsGrid());
        // The last chosen sort is reapplied so a reload keeps the user's order; this refreshes the
        // adapter a second time with the sorted list.
        sortApps(sortBy, sortDirection, false);
        // Hides the progress bar that setUpListeners showed.
        binding.progressBar.setVisibility(View.GONE);

    }

    /**
     * Runs on the IO thread after a code-7 uninstall. It snapshots quickApps under the lock so the
     * main thread can edit the strip meanwhile, then writes setAppDeleted(package, false) for each
     * entry; a null package is written as an empty string.
     */
    public Object markQuickAppsUnchecked() throws Exception {
        ArrayList<AppInfo> snapshot;
        synchronized (quickApps) {
            snapshot = new ArrayList<>(quickApps);
        }
        for (AppInfo quickApp : snapshot) {
            AppDao appDao = database.getStorageDao();
            String packageName = quickApp.packageName;
            if (packageName == null) packageName = "";
            appDao.setAppDeleted(packageName, false);
        }
        return true;
    }


    /**
     * Runs on the IO thread after a code-18 uninstall. It follows the same snapshot-then-write
     * steps as markQuickAppsUnchecked but writes true for each entry.
     */
    public Object markQuickAppsChecked() throws Exception {
        ArrayList<AppInfo> snapshot;
        synchronized (quickApps) {
            snapshot = new ArrayList<>(quickApps);
        }
        for (AppInfo quickApp : snapshot) {
            AppDao appDao = database.getStorageDao();
            String packageName = quickApp.packageName;
            if (packageName == null) packageName = "";
            appDao.setAppDeleted(packageName, true);
        }
        return null;
    }


    @Override
    public void onCountChanged(int position) {
        // Callbacks are routed by pending flag. With moreOptionPending, the position is the
        // chooser pick and the APK copies are shared to it; with sendPending, plain text and
        // shareExtras go to the picked target; otherwise the callback only means the selection
        // count changed.
        if (moreOptionPending) {
            shareApps(shareExtras, "moreoption", position);
        } else if (sendPending) {
            // The rate-alert count is raised before the send, so even a send that fails counts;
            // any send error is swallowed.
            int countOfRateAlert = prefs.getCountOfRateAlert() + 1;
            prefs.setRateAlertCount(countOfRateAlert);
            try {
                DeviceUtils.INSTANCE.shareApps(getActivity(), Intent.ACTION_SEND, shareTargets.get(position).packageName, "text/plain", shareExtras);
            } catch (Exception e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
        } else {
            applySelectionState();
        }
    }


    public void showListLayout() {
        // The list and grid views reuse the same adapter instance and only swap layout managers.
        binding.secondaryRecycler.setLayoutManager(listLayoutManager);
        binding.secondaryRecycler.setAdapter(appAdapter);

    }

    public void showGridLayout() {
        binding.secondaryRecycler.setLayoutManager(gridLayoutManager);
        binding.secondaryRecycler.setAdapter(appAdapter);
    }

    @Override
    public void onAppChanged(AppInfo item) {
        // Any change reported by the detail sheet reloads the query, so the list reflects that
        // change.
        setUpListeners();
    }

    public void sortApps(String sortBy, String sortOrder, boolean isUpdated) {
        // The choice is stored so onAppsLoaded can reapply it after the next reload. A sortBy
        // other than name, size or date sorts by cache size.
        this.sortBy = sortBy;
        this.sortDirection = sortOrder;
        if (sortBy.equalsIgnoreCase("name")) {
            sortAppList(apps, sortOrder, sortBy);
            if (getActivity() instanceof TabHostViewActivity) {
                // The redraw only happens under TabHostViewActivity; under any other host the list
                // is sorted but not redrawn.
                refreshAdapter(apps, isUpdated, ((TabHostViewActivity) getActivity()).isMyAppsGrid());
            }
        } else if (sortBy.equalsIgnoreCase("size")) {
            sortAppList(apps, sortOrder, sortBy);
            if (getActivity() instanceof TabHostViewActivity) {
                refreshAdapter(apps, isUpdated, ((TabHostViewActivity) getActivity()).isMyAppsGrid());
            }
        } else if (sortBy.equalsIgnoreCase("date")) {
            sortAppList(apps, sortOrder, sortBy);
            if (getActivity() instanceof TabHostViewActivity) {
                refreshAdapter(apps, isUpdated, ((TabHostViewActivity) getActivity()).isMyAppsGrid());
            }
        } else {
            sortAppList(apps, sortOrder, sortBy);
            if (getActivity() instanceof TabHostViewActivity) {
                refreshAdapter(apps, isUpdated, ((TabHostViewActivity) getActivity()).isMyAppsGrid());
            }
        }
    }

    public void backupApk(AppInfo appsModel) {
        // The output name is package_version; for example, package "a.b" at version "2.0" becomes
        // "a.b_2.0", passed to FileHelper.instance.getApkFile.
        File output = FileHelper.instance.getApkFile(appsModel.packageName + "_" + appsModel.versionName);
        try {
            File input = getApkFile(appsModel);
            if (input.exists()) {
                // tempApkFile is set before the copy so a cancelled uninstall can delete the file.
                tempApkFile = output;
                FileUtils.copyFile(input, output);
                // The store is opened for one save and its helper is closed right after; the
                // Google Drive upload follows only once the copy and record exist.
                cacheStore.open();
                cacheStore.saveApp(appsModel, output.toString());
                cacheStore.dbHelper.close();
                ShareHelper.INSTANCE.uploadApkToGoogleDrive(getContext(), prefs, appsModel.appName, output);
            } else {
                // Shown on the main thread, as an uninstall's backup runs on the IO thread.
                String message = getString(R.string.app_file_not_found);
                new Handler(Looper.getMainLooper()).post(() -> DeviceUtils.INSTANCE.showToast(getContext(), message));
            }
        } catch (Exception e) {
            // Any failure, including NameNotFoundException, is printed. The uninstall still goes
            // ahead because the calling callable returns true regardless.
            e.printStackTrace();
        }
    }

    public final void requestOverlayPermission() {
        // The flag makes onResume queue an app update and redraw once the user comes back.
        permissionRequested = true;
        // Below Android M, drawing over other apps needs no runtime grant, so this goes straight
        // to the app settings and the instruction overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getContext())) {//If the draw over permission is not available open the settings screen to grant the permission.
                // Without the overlay grant, the dialog with its three listeners shows only while
                // the isOverlayPermission preference is false; otherwise the app settings page for
                // uninstallPackageName opens instead.
                if (!prefs.isOverlayPermission()) {
                    AppDialogs.showOverlayPermissionDialog(getContext(), new OverlayFragmentClickListener(this), new OverlayDialogConfirmListener(this), new OverlayPermissionCheckedListener(this));
                } else {
                    DeviceUtils.INSTANCE.openAppSettings(getActivity(), uninstallPackageName);
                }
            } else {
                // With the overlay granted, this opens the settings for the stored package and
                // then starts the instruction overlay over it.
                DeviceUtils.INSTANCE.openAppSettings(getActivity(), uninstallPackageName);
                startOverlayService();
            }
        } else {
            DeviceUtils.INSTANCE.openAppSettings(getActivity(), uninstallPackageName);
            startOverlayService();
        }
    }

    private void startOverlayService() {
        Context applicationContext = getContext();
        String hu = getString(R.string.setting_cache_instruction);
        // Two string resources are compared. When they match, the HUDAppStat service starts and
        // postDelayedSecond gets a 5000 ms delay; otherwise the text is stored in
        // AppDialogs.pendingPermission and the HUD service starts with postDelayedFirst. Either
        // service starts only when a context is available.
        if (Intrinsics.areEqual(hu, applicationContext == null ? null : applicationContext.getString(R.string.instruction_app_usage_permission))) {//Start the service for giving instruction when to grant Usage access
            Intent serviceDetail = new Intent(applicationContext, HUDAppStat.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (applicationContext != null) {
                    applicationContext.startService(serviceDetail);
                }
            } else {
                if (applicationContext != null) {
                    applicationContext.startService(serviceDetail);
                }
            }
            AppUtils.postDelayedSecond(applicationContext, serviceDetail, new Handler(), 5000);
        } else {
            AppDialogs.pendingPermission = hu;
            Intent serviceDetail = new Intent(applicationContext, HUD.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (applicationContext != null) {
                    applicationContext.startService(serviceDetail);
                }
            } else {
                if (applicationContext != null) {
                    applicationContext.startService(serviceDetail);
                }
            }
            AppUtils.postDelayedFirst(applicationContext, serviceDetail, new Handler(), 5000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Integer selected = 0;
        int i = 0;
        // Code 7 cancelled: the backup file and its saved record are removed, that app is
        // unmarked, the rest are recounted, the toolbar is updated, and the chain moves to the
        // next flagged app. Without the unmark, uninstallSelected would pick the same app again.
        if (requestCode == 7 && resultCode == Activity.RESULT_CANCELED) {
            try {
                // A null tempApkFile, meaning no backup was made, or a failing store call ends in
                // the catch and skips the remaining cleanup steps.
                tempApkFile.delete();
                cacheStore.open();
                cacheStore.deleteSavedApp(uninstallPackageName);
                cacheStore.dbHelper.close();
            } catch (Exception e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
            // Only the first case-insensitive package match is unmarked.
            while (i < apps.size()) {
                if (apps.get(i).packageName.equalsIgnoreCase(uninstallPackageName)) {
                    apps.get(i).isFlagged = false;
                    break;
                }
                ++i;
            }
            appAdapter.notifyDataSetChanged();
            i = 0;
            while (i < apps.size()) {
                if (apps.get(i).isFlagged) selected += 1;
                ++i;
            }
            if (getActivity() instanceof TabHostViewActivity) {
                if (selected != 0) {
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_deselectl);

                    binding.headerTitle.setText(MessageFormat.format("{0}: {1} / {2}", getString(R.string.apps), selected, apps.size()));
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(MessageFormat.format("{0} {1}", selected, getString(R.string.apps_selected)));
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.GONE);
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(getString(R.string.search_apps));
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.selectedCountTxt.setVisibility(View.GONE);
                    binding.headerTitle.setText(MessageFormat.format("{0}: {1} / {2}", getString(R.string.apps), selected, apps.size()));
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_off);
                }
            }
            uninstallSelected();
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) { //REQUEST SUCCESSFUL FOR UNINSTALL
            int countOfRateAlert = prefs.getCountOfRateAlert() + 1;
            prefs.setRateAlertCount(countOfRateAlert);
            if (prefs.getCountOfRateAlert() >= 5) {
                if (getActivity() instanceof TabHostViewActivity) {
                    ((TabHostViewActivity) getActivity()).timer.cancel();
                    ((TabHostViewActivity) getActivity()).timer = new Timer();
                }
            }
            // Each row matching the package is saved to the uninstalled-apps store and then
            // removed from apps.
            for (i = 0; i < apps.size(); i++) {
                if (apps.get(i).packageName.equalsIgnoreCase(uninstallPackageName)) {
                    cacheStore.open();
                    cacheStore.saveUninstalledApp(apps.get(i));
                    cacheStore.dbHelper.close();
                    apps.remove(i);
                }
            }
            if (getActivity() instanceof TabHostViewActivity) {
                appAdapter.updateItems(apps, ((TabHostViewActivity) getActivity()).isRecentGrid() ? "list" : "grid", displayLimit);
            }
            hasSelectedApps();
            try {
                // The strip drops only its first matching entry, and only if its adapter exists;
                // errors here are swallowed.
                if (quickAppAdapter != null) {
                    ArrayList<AppInfo> toSplit = new ArrayList<>();
                    i = 0;
                    while (i < quickApps.size()) {
                        AppInfo appInfo = quickApps.get(i);
                        if (appInfo.packageName.equalsIgnoreCase(uninstallPackageName)) {
                            toSplit.add(quickApps.get(i));
                            break;
                        }
                        i++;
                    }
                    quickApps.removeAll(toSplit);
                    quickAppAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
            // The database write for the quick-app snapshot runs off the main thread, and its
            // result is ignored.
            addDisposable(Observable.fromCallable(this::markQuickAppsUnchecked).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            }, error -> error.printStackTrace(), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            // The count starts from 0 here because the cancel branch did not run.
            for (i = 0; i < apps.size(); i++) {
                if (apps.get(i).isFlagged) selected += 1;
            }
            if (getActivity() instanceof TabHostViewActivity) {
                if (selected != 0) {
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.selectedCountTxt.setVisibility(View.VISIBLE);
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(selected + " " + getString(R.string.apps_selected));
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_deselectl);
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.GONE);
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(getString(R.string.search_apps));
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.selectedCountTxt.setVisibility(View.GONE);
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_off);
                }
            }
            // The chain continues with the next flagged app; the uninstalled row was already
            // removed from apps, so it cannot be picked again.
            uninstallSelected();
        } else if (requestCode == 18 && resultCode == Activity.RESULT_OK) {//REQUEST UNINSTALL SUCCESSFUL
            // Code 18 succeeded: this path expects the package to be in quickApps and
            // quickAppAdapter to exist, since toSplit.get(0) needs a match there.
            AppDialogs.fileDeleteDialog.dismiss();
            int countOfRateAlert = prefs.getCountOfRateAlert() + 1;
            prefs.setRateAlertCount(countOfRateAlert);
            if (prefs.getCountOfRateAlert() >= 5) {
                if (getActivity() instanceof TabHostViewActivity) {
                    ((TabHostViewActivity) getActivity()).timer.cancel();
                    ((TabHostViewActivity) getActivity()).timer = new Timer();
                }
            }
            ArrayList<AppInfo> toSplit = new ArrayList<>();
            // i is still 0 at this point, so the scan starts at the first quick app.
            while (i < quickApps.size()) {
                if (quickApps.get(i).packageName.equalsIgnoreCase(uninstallPackageName)) {
                    cacheStore.open();
                    cacheStore.saveUninstalledApp(quickApps.get(i));
                    cacheStore.dbHelper.close();
                    toSplit.add(quickApps.get(i));
                    quickApps.remove(i);
                    break;
                }
                i++;
            }
            quickAppAdapter.notifyDataSetChanged();
            apps.remove(toSplit.get(0));
            if (getActivity() instanceof TabHostViewActivity) {
                appAdapter.updateItems(apps, ((TabHostViewActivity) getActivity()).isRecentGrid() ? "list" : "grid", displayLimit);
            }
            hasSelectedApps();

            // The quick-app snapshot is marked with true on the IO thread.
            addDisposable(Observable.fromCallable(this::markQuickAppsChecked).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            }, Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        } else if (requestCode == 18 && resultCode == Activity.RESULT_CANCELED) {
            // Code 18 cancelled: runs the same backup cleanup as a code-7 cancel, but no selection
            // update or chain follows.
            try {
                tempApkFile.delete();
                cacheStore.open();
                cacheStore.deleteSavedApp(uninstallPackageName);
                cacheStore.dbHelper.close();
            } catch (Exception e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
        } else if (requestCode == 19 && resultCode == Activity.RESULT_OK) {//BACK FROM SYSTEM DRAW OVER TITLE
            // Code 19 means the user came back from the overlay settings, so the permission is
            // checked again.
            requestOverlayPermission();
        } else if (requestCode == 5 && DeviceUtils.INSTANCE.hasUsageStatsPermission(getContext())) {//BACK FROM USAGE ACCESS SETTING SCREEN
            // Code 5 acts only if usage access is now granted, in which case it queues an app
            // update and reloads the list.
            usageHelper.enqueueUpdateApps();
            setUpListeners();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.removetxt) {
            // The strip is hidden by writing false under "quick_app_status" through the
            // preferences editor, and the main list scrolls to its top.
            prefs.editor.putBoolean("quick_app_status", false);
            prefs.editor.apply();
            DeviceUtils.INSTANCE.fadeOutView(getContext(), binding.footerLayout, View.GONE);
            binding.secondaryRecycler.smoothScrollToPosition(0);
        } else if (id == R.id.uninstallCountTxt) {
            // Starts the one-at-a-time uninstall chain with the first flagged app.
            uninstallSelected();
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_apps_fragment, container, false);
        // missingId always holds the id about to be looked up, so the exception names the first
        // view not found; if the progress bar is missing, the message ends with its resource name.
        int missingId = R.id.appCountTxt;
        TextView appCountTxt = (TextView) view.findViewById(R.id.appCountTxt);
        if (appCountTxt != null) {
            missingId = R.id.filledMemoryTxt;
            TextView filledMemoryTxt = (TextView) view.findViewById(R.id.filledMemoryTxt);
            if (filledMemoryTxt != null) {
                missingId = R.id.footerRel;
                RelativeLayout footerRel = (RelativeLayout) view.findViewById(R.id.footerRel);
                if (footerRel != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    LinearLayout rootLayout = (LinearLayout) view;
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.quickAppLin;
                        LinearLayout quickAppLin = (LinearLayout) view.findViewById(R.id.quickAppLin);
                        if (quickAppLin != null) {
                            missingId = R.id.quickAppRv;
                            RecyclerView quickAppRv = (RecyclerView) view.findViewById(R.id.quickAppRv);
                            if (quickAppRv != null) {
                                missingId = R.id.quickAppTypetxt;
                                TextView quickAppTypetxt = (TextView) view.findViewById(R.id.quickAppTypetxt);
                                if (quickAppTypetxt != null) {
                                    missingId = R.id.removetxt;
                                    TextView removetxt = (TextView) view.findViewById(R.id.removetxt);
                                    if (removetxt != null) {
                                        missingId = R.id.savedAppRel;
                                        RelativeLayout savedAppRel = (RelativeLayout) view.findViewById(R.id.savedAppRel);
                                        if (savedAppRel != null) {
                                            missingId = R.id.savedAppRv;
                                            RecyclerView savedAppRv = (RecyclerView) view.findViewById(R.id.savedAppRv);
                                            if (savedAppRv != null) {
                                                missingId = R.id.sortBySpinner;
                                                Spinner sortBySpinner = (Spinner) view.findViewById(R.id.sortBySpinner);
                                                if (sortBySpinner != null) {
                                                    missingId = R.id.subHeaderRel;
                                                    RelativeLayout subHeaderRel = (RelativeLayout) view.findViewById(R.id.subHeaderRel);
                                                    if (subHeaderRel != null) {
                                                        missingId = R.id.totalAvailableMemoryTxt;
                                                        TextView totalAvailableMemoryTxt = (TextView) view.findViewById(R.id.totalAvailableMemoryTxt);
                                                        if (totalAvailableMemoryTxt != null) {
                                                            // The root view is passed to the binding twice. The
                                                            // binding is kept in the field, and its root is
                                                            // returned as the fragment's view.
                                                            return (binding = new ResultsListBinding(rootLayout, appCountTxt, filledMemoryTxt,
                                                                    footerRel, rootLayout, progressBar, quickAppLin, quickAppRv,
                                                                    quickAppTypetxt, removetxt, savedAppRel, savedAppRv,
                                                                    sortBySpinner, subHeaderRel, totalAvailableMemoryTxt)).rootLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onDestroyView() {
        // Removes the same watcher instance that setUpViews added, then drops the reference.
        if (getActivity() instanceof TabHostViewActivity && searchWatcher != null) {
            ((TabHostViewActivity) getActivity()).binding.searchInput.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = null;
        // The receiver is unregistered only if bindViews registered it, and from that same
        // activity.
        if (receiverActivity != null) {
            receiverActivity.unregisterReceiver(AppController.memoryLowReceiver);
            receiverActivity = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reruns the load only for request code 10 with at least one result, a granted first
        // result and the pending flag set.
        if (requestCode == 10 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && storagePermissionPending) {
                checkPermissionAndLoad();
            }
        }
    }

    @Override
    public void loadData() {

    }


    @Override
    public void onResume() {
        super.onResume();

        // The static flag, set outside this method, triggers one rebuild of the strip and is
        // cleared first.
        if (needsRefresh) {
            needsRefresh = false;
            updateQuickAppList();
        }
        if (reloadFlag) {
            reloadFlag = false;
        }

        // The pending flag opens the app settings for the stored package. On Android M and above
        // it also starts the instruction overlay, chosen the same way as in startOverlayService.
        if (usagePermissionPending) {
            usagePermissionPending = false;
            DeviceUtils.INSTANCE.openAppSettings(getActivity(), uninstallPackageName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Context applicationContext = getContext();
                String hu = getString(R.string.setting_cache_instruction);
                if (Intrinsics.areEqual(hu, applicationContext == null ? null : applicationContext.getString(R.string.instruction_app_usage_permission))) {
                    Intent serviceDetail = new Intent(applicationContext, HUDAppStat.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (applicationContext != null) {
                            applicationContext.startService(serviceDetail);
                        }
                    } else {
                        if (applicationContext != null) {
                            applicationContext.startService(serviceDetail);
                        }
                    }
                    AppUtils.postDelayedSecond(applicationContext, serviceDetail, new Handler(), 5000);
                } else {
                    AppDialogs.pendingPermission = hu;
                    Intent serviceDetail = new Intent(applicationContext, HUD.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (applicationContext != null) {
                            applicationContext.startService(serviceDetail);
                        }
                    } else {
                        if (applicationContext != null) {
                            applicationContext.startService(serviceDetail);
                        }
                    }
                    AppUtils.postDelayedFirst(applicationContext, serviceDetail, new Handler(), 5000);
                }
            }
        }
        // After requestOverlayPermission sent the user to settings, coming back queues an app
        // update and redraws the main list.
        if (permissionRequested) {
            permissionRequested = false;
            usageHelper.enqueueUpdateApps();
            appAdapter.notifyDataSetChanged();
        }
    }


    public void shareApps(ArrayList<AppInfo> selectedApps, String target, Integer position) {
        // The copy runs on a new thread. Each APK is copied to a file named package_version. A
        // missing file or a failed copy hides the loader and skips that app; the rest are still
        // copied. An empty selection shares nothing and leaves the counter alone. A target matching
        // no branch copies files but shares nothing. tempApkFile ends as the last copied output.
        new Thread() {
            @Override
            public void run() {
                // The loader is shown from this worker thread before any copying starts.
                showLoader();

                apkFiles = new ArrayList<>();
                if (!selectedApps.isEmpty()) {
                    for (int i = 0; i < selectedApps.size(); i++) {
                        File output = FileHelper.instance.getApkFile(selectedApps.get(i).packageName + "_" + selectedApps.get(i).versionName);
                        try {
                            File input = getApkFile(selectedApps.get(i));
                            if (input.exists()) {
                                // tempApkFile ends as the last successful copy, and each
                                // successful copy is collected for sharing.
                                tempApkFile = output;
                                FileUtils.copyFile(input, output);
                                apkFiles.add(output);
                            } else {
                                hideLoader();
                                DeviceUtils.INSTANCE.showToast(getContext(), getString(R.string.no_item_found));
                            }
                        } catch (Exception e) {
                            hideLoader();
                            e.printStackTrace();
                        }
                    }
                    // After the loop, the loader is hidden once more and the rate-alert count
                    // rises once per share.
                    hideLoader();

                    int countOfRateAlert = prefs.getCountOfRateAlert() + 1;
                    prefs.setRateAlertCount(countOfRateAlert);
                    // The target string chooses the sharing channel, compared case-insensitively.
                    if (target.equalsIgnoreCase("bluetooth")) {
                        ShareHelper.INSTANCE.shareMultipleViaBluetooth(getActivity(), apkFiles);
                    } else if (target.equalsIgnoreCase("email")) {
                        ShareHelper.INSTANCE.shareApkViaGmail(getContext(), getActivity(), apkFiles, selectedApps);
                    } else if (target.equalsIgnoreCase("skype")) {
                        ShareHelper.INSTANCE.shareFilesViaSkype(getContext(), getActivity(), apkFiles);
                    } else if (target.equalsIgnoreCase("moreoption")) {
                        // The flag routes the next chooser pick through onCountChanged, which
                        // calls shareApps again with that position, so the APKs are copied a
                        // second time.
                        moreOptionPending = true;
                        Activity activity = getActivity();
                        if (position < 0 && activity != null) {
                            // "More" names no target: the targets are listed, and the pick comes
                            // back through onCountChanged with its position.
                            activity.runOnUiThread(() -> {
                                Dialog dialog = new Dialog(activity, R.style.Dialog_2);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_choser_alert);
                                RecyclerView rv = (RecyclerView) AppUtils.setupDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true, R.id.Rv);
                                rv.setLayoutManager(new LinearLayoutManager(activity));
                                rv.setAdapter(new ChooserAdapter(activity, shareTargets, UserAppsFragment.this));
                                dialog.show();
                            });
                            return;
                        }
                        try {
                            // Sends ACTION_SEND_MULTIPLE with the APK MIME type to the picked
                            // target's package; a bad position or share error is swallowed.
                            app.util.AppUtils.shareFiles(getContext(), getActivity(), Intent.ACTION_SEND_MULTIPLE, shareTargets.get(position).packageName, "application/vnd.android.package-archive", apkFiles, shareExtras);
                        } catch (Exception e) {
                            Intrinsics.checkNotNullParameter(e, "e");
                        }
                    } else if (target.equalsIgnoreCase("googledrive")) {
                        ShareHelper.INSTANCE.shareFilesViaGoogleDrive(getContext(), getActivity(), apkFiles);
                    }
                }
            }
        }.start();
    }

    public final void openAppDetails(Integer position, String sourceStr) {
        // Share targets are rebuilt each time a detail sheet opens: the apps that handle
        // ACTION_SEND_MULTIPLE for the APK MIME type.
        shareTargets.clear();
        shareTargets = ShareHelper.INSTANCE.findShareTargets(getContext(), Intent.ACTION_SEND_MULTIPLE, "application/vnd.android.package-archive");
        ArrayList<AppInfo> a = new ArrayList<>();
        // The source list is chosen in order: quickApps when the caller names the quick-apps
        // label, searchResults when the search box has text, otherwise apps.
        if (sourceStr.equalsIgnoreCase(getString(R.string.quick_apps))) {
            a = quickApps;
        } else if (getActivity() instanceof TabHostViewActivity) {
            if (AppUtils.getInputLength(((TabHostViewActivity) getActivity()).binding.searchInput) != 0) {
                a = searchResults;
            } else {
                a = apps;
            }
        }
        // A position at or past the end of the chosen list opens nothing.
        if (a != null && a.size() > position) {
            // The package is stored so the settings, uninstall and result-handling paths know
            // which app the sheet is about.
            uninstallPackageName = a.get(position).packageName;
            FragmentManager manager = getChildFragmentManager();
            AppDetailBottomSheet sample = new AppDetailBottomSheet();

            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_APPS_MODEL", a.get(position));
            sample.setArguments(bundle);
            sample.show(manager, "AppDetailBottomSheet");
            // The listener is set right after show; the sheet's change callback reloads the list
            // through onAppChanged.
            sample.setAppChangeListener(this);
        }
    }

    @Override
    public void onToggleChanged(boolean isChecked, Integer position) {
        try {
            // The checkbox value and position are ignored; a full recount sets the toolbar, and
            // errors are printed.
            applySelectionState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sortAppList(ArrayList<AppInfo> arrayLists, String sortOrder, String sortBy) {
        // Name, size and the cache-size fallback sort ascending only for "asc" and descending for
        // any other order string.
        if (sortBy.equalsIgnoreCase("name")) {
            if (sortOrder.equalsIgnoreCase("asc")) {
                Collections.sort(arrayLists, UserAppsFragment::compareNameAsc);
            } else {
                Collections.sort(arrayLists, UserAppsFragment::compareNameDesc);
            }
        } else if (sortBy.equalsIgnoreCase("size")) {
            if (sortOrder.equalsIgnoreCase("asc")) {
                Collections.sort(arrayLists, UserAppsFragment::compareTotalSizeAsc);
            } else {
                Collections.sort(arrayLists, UserAppsFragment::compareTotalSizeDesc);
            }
        } else if (sortBy.equalsIgnoreCase("date")) {
            // For date, "desc" uses compareDateAsc and gives oldest first, while any other order
            // gives newest first; updateQuickAppList relies on "asc" giving newest first.
            if (sortOrder.equalsIgnoreCase("desc")) {
                Collections.sort(arrayLists, UserAppsFragment::compareDateAsc);
            } else {
                Collections.sort(arrayLists, UserAppsFragment::compareDateDesc);
            }
        } else {
            // Any sortBy other than name, size or date sorts by cache size.
            if (sortOrder.equalsIgnoreCase("asc")) {
                Collections.sort(arrayLists, UserAppsFragment::compareCacheSizeAsc);
            } else {
                Collections.sort(arrayLists, UserAppsFragment::compareCacheSizeDesc);
            }
        }
    }

    @Override
    public void onIntBooleanChanged(int position, boolean expand) {
        // Taps in the quick strip open the detail sheet from quickApps at that position.
        openAppDetails(position, getString(R.string.quick_apps));
    }


    public void uninstallSelected() {
        //Fetch the first of the checked elements from the array list based on the condition.
        for (int i = 0; i < apps.size(); i++) {
            AppInfo appsModel = apps.get(i);
            if (appsModel.isFlagged) {
                // EXTRA_RETURN_RESULT makes the system return the outcome to onActivityResult with
                // request code 7, which then continues the chain.
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                intent.setData(Uri.parse("package:" + appsModel.packageName));
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                if (prefs.isSaveApkBeforeUninstall()) {//If backup before uninstall option checked , do the needful
                    // The APK is copied on the IO thread and the prompt opens after it, so the
                    // backup exists before the app can be removed.
                    addDisposable(Observable.fromCallable(() -> {
                        // backupApk swallows its own errors, so the uninstall prompt opens even if
                        // the backup failed.
                        backupApk(appsModel);
                        return true;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> startActivityForResult(intent, 7), Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                } else {
                    startActivityForResult(intent, 7);
                }
                // Both fields are set right away, before the backup path opens the prompt, so
                // result handling sees this package; the break keeps one prompt open at a time.
                uninstallPosition = i;
                uninstallPackageName = appsModel.packageName;
                break;
            }
        }
    }

    public void refreshAdapter(ArrayList<AppInfo> appInfoArrayList, boolean isUpdated, boolean isGrid) {
        Handler handler = new Handler();
        // For example, 30 apps set the limit to 12, while 5 apps leave it at whatever it already
        // was.
        if (appInfoArrayList.size() >= 12) {
            displayLimit = 12;
        }
        if (getActivity() != null) {
            // Adapter work is posted to the UI thread and skipped when the fragment has no
            // activity.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first call creates the adapter. isGrid true builds it in "list" mode
                    // with the list manager, and false builds "grid" mode with the two-column grid
                    // manager.
                    if (appAdapter == null) {
                        if (isGrid) {
                            //If at first time the list is updating
                            appAdapter = new InstalledAppsAdapter(getContext(), appInfoArrayList, getString(R.string.my_app), "list", displayLimit, UserAppsFragment.this, UserAppsFragment.this);
                            binding.secondaryRecycler.setLayoutManager(listLayoutManager);
                        } else {
                            appAdapter = new InstalledAppsAdapter(getContext(), appInfoArrayList, getString(R.string.my_app), "grid", displayLimit, UserAppsFragment.this, UserAppsFragment.this);
                            binding.secondaryRecycler.setLayoutManager(gridLayoutManager);
                        }
                        binding.secondaryRecycler.setAdapter(appAdapter);
                    } else {
                        // Later calls push the new items and mode unless isUpdated is true.
                        if (!isUpdated)
                            appAdapter.updateItems(appInfoArrayList, isGrid ? "list" : "grid", displayLimit);
                    }
                }
            });
        }
    }

    @Override
    public void onKeyValueChanged(String selectionType, Integer position) {
        // Only the "details" selection type acts, opening the sheet from the main list or the
        // search results.
        if (selectionType.equalsIgnoreCase("details")) {
            openAppDetails(position, getString(R.string.my_app));
        }
    }
}
