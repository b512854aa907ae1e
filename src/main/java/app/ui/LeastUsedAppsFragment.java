/*
 * Shows the user's non-system apps ordered from least to most total use time, with at most ten
 * rows, and lets the user share, inspect and uninstall them. loadApps fills allApps from
 * AppController, sorts it and binds an AppStatsAdapter. Tapping a row opens AppDetailBottomSheet
 * and registers a package-removed receiver that calls back into onIntentReceived. When an app goes
 * away, through that broadcast or an OK result for request code 6, it is saved to AppStore,
 * dropped from allApps and marked deleted in Room storage on a background thread. onResume acts on
 * static flags that other screens and results set, starting overlay services and enqueuing
 * UpdateAppsWorker.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import landatro.device.manager.activity.AppStatsActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.room.main.MyDatabase;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;
import landatro.device.manager.work_manager.UpdateAppsWorker;

import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnIntentListener;
import app.files.listeners.OnStringIntegerListener;
import app.ui.adapter.AppStatsAdapter;
import app.model.AppItem;
import app.receiver.ExternalAppEventForwardingReceiver;
import app.ui.sheet2.AppDetailBottomSheet;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.FileHelper;
import app.device.util.DeviceUtils;
import app.device.util.ShareHelper;
import app.database.AppStore;
import app.ui.dialog2.AppDialogs;
import app.files.model.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Acts as the listener for row taps (onKeyValueChanged), share target picks (onCountChanged),
 * package-removed broadcasts (onIntentReceived) and bottom sheet edits (onAppChanged).
 */
public class LeastUsedAppsFragment extends SortFragmentBase implements OnIntCountListener, OnStringIntegerListener, OnIntentListener, AppDetailBottomSheet.AppChangeListener {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AppStatsAdapter adapter;
    public View rootView;
    public String title;
    public TextView emptyView;
    public AppStore statsDatabase;
    /**
     * Share targets found for the APK MIME type. onCountChanged and shareAppsVia index into this
     * list with the position the user picked.
     */
    public ArrayList<AppItem> shareItems = new ArrayList<>();
    /**
     * App list passed to the share helpers along with the copied files. The storage-permission
     * result sets it to null before it opens the send dialog.
     */
    public ArrayList<AppInfo> selectedApps = new ArrayList<>();
    /**
     * onResume reads and clears this flag and takes no other action on it.
     */
    public static boolean resumeRefresh;
    /**
     * onActivityResult sets this for request code 19. The next onResume clears it and enqueues
     * UpdateAppsWorker.
     */
    public static boolean appsChanged;
    /**
     * Package of the row last tapped. It is static so onActivityResult can find that row again
     * after the uninstall screen returns.
     */
    public static String selectedPackage;
    /**
     * One-shot flag. onResume clears it, opens app settings for pendingPackage and starts an
     * overlay service.
     */
    public static boolean usagePermissionPending;
    public String pendingPackage;
    public MyDatabase database;
    /**
     * moreOptionSelected takes precedence over textShareEnabled when onCountChanged decides which
     * share path to run.
     */
    public Boolean moreOptionSelected = false, textShareEnabled = false;
    /**
     * Last APK copy made by shareAppsVia. A cancelled request 6 deletes it.
     */
    public static File sharedFile;

    /**
     * Backing list for the rows. loadApps clears and refills it, and removals edit it in place, so
     * the adapter must be rebuilt or notified after each change.
     */
    public final ArrayList<AppInfo> allApps = new ArrayList<>();
    public AppPreferences permissionHelper;
    /**
     * Replaced with a fresh list on every shareAppsVia call, so only copies from the current call
     * are shared.
     */
    public ArrayList<File> sharedFiles;


    /**
     * Copies each app's installed APK to a file named packageName_versionName and sends the set of
     * copies through the channel named by shareType, matched case-insensitively. For example, with
     * two apps where one has no APK on disk, a toast is shown, sharedFiles holds one copy, and
     * that copy is still sent. A shareType matching no branch copies the files but sends nothing.
     */
    public void shareAppsVia(ArrayList<AppInfo> appsModels, String shareType, Integer position) {
        showLoader();
        sharedFiles = new ArrayList<>();

        if (!appsModels.isEmpty()) {

            for (int j = 0; j < appsModels.size(); j++) {
                File apkFileCopy = FileHelper.INSTANCE.getApkFile(appsModels.get(j).packageName + "_" + appsModels.get(j).versionName);

                try {
                    AppInfo model = appsModels.get(j);
                    // When filePath is null it is taken from PackageManager's sourceDir and cached
                    // on the model, so later calls skip the lookup.
                    if (model.filePath == null)
                        model.filePath = getContext().getPackageManager().getApplicationInfo(model.packageName, 0).sourceDir;

                    File apkFile = new File(model.filePath);

                    if (apkFile.exists()) {
                        // After the loop this points at the copy of the last app that had an APK
                        // on disk.
                        sharedFile = apkFileCopy;
                        org.apache.commons.io.FileUtils.copyFile(apkFile, apkFileCopy);

                        sharedFiles.add(apkFileCopy);

                    } else {
                        hideLoader();
                        DeviceUtils.INSTANCE.showToast(getContext(), getString(R.string.app_file_not_found));
                    }
                } catch (Exception e) {
                    hideLoader();
                    e.printStackTrace();
                }
            }
            hideLoader();
            if (shareType.equalsIgnoreCase("bluetooth"))

                ShareHelper.INSTANCE.shareMultipleViaBluetooth(getActivity(), sharedFiles);
            else if (shareType.equalsIgnoreCase("email")) {
                ShareHelper.INSTANCE.shareApkViaGmail(getContext(), getActivity(), sharedFiles, appsModels);
            } else if (shareType.equalsIgnoreCase("skype")) {

                ShareHelper.INSTANCE.shareFilesViaSkype(getContext(), getActivity(), sharedFiles);
            } else if (shareType.equalsIgnoreCase("moreoption")) {
                // Records the chosen path, so later onCountChanged calls route back here with the
                // picked position.
                moreOptionSelected = true;

                try {
                    // position picks the target app's package from shareItems. Any exception here,
                    // including an index past the end of shareItems, is swallowed and nothing is
                    // sent.
                    AppUtils.shareFiles(getContext(), getActivity(), Intent.ACTION_SEND_MULTIPLE, shareItems.get(position).packageName, "application/vnd.android.package-archive", sharedFiles, selectedApps);

                } catch (Exception e) {
                    // ignore
                }

            } else if (shareType.equalsIgnoreCase("googledrive")) {
                ShareHelper.INSTANCE.shareFilesViaGoogleDrive(getContext(), getActivity(), sharedFiles);
            }

        }
    }

    /**
     * count is the index of the share target the user picked in shareItems. The more-option path
     * copies APKs again, and the text path sends only a plain-text share.
     */
    @Override
    public void onCountChanged(int count) {
        if (moreOptionSelected)
            shareAppsVia(selectedApps, "moreoption", count);
        else if (textShareEnabled) {
            try {

                DeviceUtils.INSTANCE.shareApps(getActivity(), Intent.ACTION_SEND, shareItems.get(count).packageName, "text/plain", selectedApps);
            } catch (Exception e) {
                // ignore
            }

        }
    }


    /**
     * Any edit reported by the bottom sheet rebuilds the list from AppController through
     * setupViews, including a new AppStore and a new adapter.
     */
    @Override
    public void onAppChanged(AppInfo changedApp) {
        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The delete dialog is dismissed for every result, whatever the request code.
        AppDialogs.fileDeleteDialog.dismiss();
        // Uninstall cancelled: the shared APK copy and the saved-app record for selectedPackage
        // are removed, and the row's flag is cleared. An exception in any of these steps stops the
        // rest of the try block silently.
        if (requestCode == 6 && resultCode == Activity.RESULT_CANCELED) {

            try {
                sharedFile.delete();
                statsDatabase.open();
                statsDatabase.deleteSavedApp(selectedPackage);
                statsDatabase.dbHelper.close();
            } catch (Exception e) {
                // ignore
            }
            // Package names are matched case-insensitively, and only the first match is unflagged.
            for (int j = 0; j < allApps.size(); j++) {
                if (allApps.get(j).packageName.equalsIgnoreCase(selectedPackage)) {
                    allApps.get(j).isFlagged = false;
                    break;
                }
            }
            adapter.notifyDataSetChanged();

        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            final ArrayList<AppInfo> uninstalled = new ArrayList<>();

            for (int j = 0; j < allApps.size(); j++) {
                if (allApps.get(j).packageName.equalsIgnoreCase(selectedPackage)) {
                    statsDatabase.open();
                    statsDatabase.saveUninstalledApp(allApps.get(j));
                    statsDatabase.dbHelper.close();
                    uninstalled.add(allApps.get(j));
                    break;
                }
            }

            if (!uninstalled.isEmpty()) {
                // The app leaves allApps right away; the storage flag is written inside the
                // Callable. That callable is subscribed on io.reactivex.schedulers.Schedulers.io(), and its result is
                // delivered through AndroidSchedulers.mainThread(), so the adapter refresh runs on
                // the UI thread.
                allApps.removeAll(uninstalled);
                addDisposable(Observable.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        for (int j = 0; j < uninstalled.size(); j++) {
                            database.getStorageDao().setAppDeleted(uninstalled.get(j).packageName, true);
                        }

                        return null;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                                          @Override
                                          public void accept(Object o) throws Exception {
                                              // refresh on success
                                              adapter.notifyDataSetChanged();
                                          }
                                      },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // print stack trace
                                ((Throwable) o).printStackTrace();
                            }
                        },
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()));

            }

            // Runs at once, before the background write ends, so the removed row disappears
            // without waiting for storage.
            adapter.notifyDataSetChanged();
        } else if (requestCode == 19) {
            if (resultCode == Activity.RESULT_OK) {
                appsChanged = true;

                // On API 23 and above, overlay permission is checked first. Without it, the stored
                // preference decides whether to explain it in a dialog or go straight to app
                // settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(getContext())) {
                        if (!permissionHelper.isOverlayPermission()) {
                            AppDialogs.showOverlayPermissionDialog(getContext(), new OpenSettingsClickListener(this), new LeastUsedAppsOverlayPermissionClickListener(this), new OverlayPermissionSwitchListener(this));

                        } else {
                            DeviceUtils.INSTANCE.openAppSettings(getActivity(), pendingPackage);
                        }
                    } else {
                        // With overlay permission granted, app settings for pendingPackage open
                        // first, and then an overlay service starts over them.
                        DeviceUtils.INSTANCE.openAppSettings(getActivity(), pendingPackage);
                        Context context = getContext();
                        String pending = getString(R.string.setting_cache_instruction);
                        // When the two string resources are equal, HUDAppStat starts and
                        // postDelayedSecond is scheduled. Otherwise the string is stored in
                        // AppDialogs.pendingPermission, HUD starts and postDelayedFirst is
                        // scheduled. A null context makes the comparison false.
                        if (pending.equals(context == null ? null : context.getString(R.string.instruction_app_usage_permission))) {
                            final Intent intent = new Intent(context, HUDAppStat.class);
                            if (context != null)
                                context.startService(intent);
                            // 5000L is the delay in milliseconds handed to the helper, with a new
                            // main-thread Handler.
                            app.util.time.AppUtils.postDelayedSecond(context, intent, new Handler(), 5000L);
                        } else {
                            AppDialogs.pendingPermission = pending;

                            final Intent intent = new Intent(context, HUD.class);
                            if (context != null)
                                context.startService(intent);
                            app.util.time.AppUtils.postDelayedFirst(context, intent, new Handler(), 5000L);
                        }
                    }
                } else {
                    // Below API 23 there is no overlay check, and the same settings-then-service
                    // sequence runs directly.
                    DeviceUtils.INSTANCE.openAppSettings(getActivity(), pendingPackage);
                    Context context = getContext();
                    String pending = getString(R.string.setting_cache_instruction);
                    if (pending.equals(context == null ? null : context.getString(R.string.instruction_app_usage_permission))) {
                        final Intent intent = new Intent(context, HUDAppStat.class);
                        if (context != null)
                            context.startService(intent);
                        app.util.time.AppUtils.postDelayedSecond(context, intent, new Handler(), 5000L);
                    } else {
                        AppDialogs.pendingPermission = pending;

                        final Intent intent = new Intent(context, HUD.class);
                        if (context != null)
                            context.startService(intent);
                        app.util.time.AppUtils.postDelayedFirst(context, intent, new Handler(), 5000L);
                    }
                }
            }
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.apps_stats_child_fragment, container, false);
        // rootView must be assigned before setupViews, because it looks up the list and empty view
        // inside it.
        setupViews();

        return rootView;
    }

    /**
     * Left empty: views are bound in setupViews, which onCreateView and onAppChanged call.
     */
    @Override
    public void bindViews(View view) {
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpListeners() {

    }

    @Override
    public void loadData() {
    }

    /**
     * Creates a new AppStore on each call, then wires the RecyclerView and loads rows. Calling it
     * again throws away the previous adapter.
     */
    public final void setupViews() {
        statsDatabase = new AppStore(getContext());

        TextView statsTxt = getActivity().findViewById(R.id.titleTxt);
        recyclerView = rootView.findViewById(R.id.savedAppRv);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        emptyView = rootView.findViewById(R.id.messageTxt);
        // The title is read here, before loadApps passes it to the adapter, so it is always set
        // when rows are built.
        title = getString(R.string.least_used_app);
        loadApps();

    }

    /**
     * Rebuilds allApps from AppController's current app list, keeping only non-system apps, then
     * picks the empty view or the list.
     */
    public final void loadApps() {
        allApps.clear();

        for (AppInfo model : AppController.ensureInstance().apps) {
            if (!model.isSystemApp) {
                this.allApps.add(model);
            }
        }

        // With no user apps, the list is hidden but keeps its layout space (INVISIBLE), and the
        // message is shown.
        if (allApps.isEmpty()) {

            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            ArrayList<AppInfo> arrayList = allApps;
            String pagerTitle = title;
            // least used first
            Collections.sort(allApps, (first, second) -> Double.compare(first.totalTimeSpend, second.totalTimeSpend));
            ArrayList<AppInfo> sortedList = new ArrayList<>();
            // With 25 apps, the first 10 go into a separate list. With 7, the adapter gets allApps
            // itself. A later removal rebuilds the shown rows through refreshShownApps.
            if (allApps.size() >= 10) {

                for (int j = 0; j < 10; j++) {
                    sortedList.add(allApps.get(j));
                }
                adapter = new AppStatsAdapter(getContext(), pagerTitle, sortedList, this, this);
            } else
                adapter = new AppStatsAdapter(getContext(), pagerTitle, allApps, this, this);
            recyclerView.setAdapter(adapter);
        }


    }

    /**
     * Builds the adapter from a copy of the first min(10, size) apps. For example, 9 apps give 9
     * rows, and 25 give the first 10.
     */
    private void refreshShownApps() {
        ArrayList<AppInfo> shown = new ArrayList<>(allApps.subList(0, Math.min(10, allApps.size())));
        adapter = new AppStatsAdapter(getContext(), title, shown, this, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * value is the tapped row's position. Rows are the first entries of sorted allApps, so the
     * same index picks the same app from a copy of allApps.
     */
    @Override
    public void onKeyValueChanged(String key, Integer value) {
        ArrayList<AppInfo> models = new ArrayList<>();
        models.addAll(allApps);

        // Both fields get the package: selectedPackage is used when the uninstall result returns,
        // and pendingPackage is used for opening app settings.
        selectedPackage = models.get(value).packageName;
        pendingPackage = models.get(value).packageName;
        String appName = models.get(value).appName;
        String filePath = models.get(value).filePath;
        String permission = "" + models.get(value).permissions;
        FragmentManager fm = getChildFragmentManager();
        AppInfo selectedItem = models.get(value);
        // Show DialogFragment
        AppDetailBottomSheet bottomSheet = new AppDetailBottomSheet();
        Bundle args = new Bundle();
        // The sheet gets the full model as a parcelable. Its change listener is set right after
        // show.
        args.putParcelable("ARG_APPS_MODEL", selectedItem);
        bottomSheet.setArguments(args);
        bottomSheet.show(fm, "AppDetailBottomSheet");
        bottomSheet.setAppChangeListener(LeastUsedAppsFragment.this);

        // for dynamic broadcasts
        try {
            // Drops the receiver from an earlier tap so only one is registered at a time. On the
            // first tap there is none, and the exception from unregistering is ignored.
            getActivity().unregisterReceiver(AppStatsActivity.sharedSettings);
        } catch (Exception e) {
            // ignore
        }
        AppStatsActivity.sharedSettings = new ExternalAppEventForwardingReceiver(getContext(), this);
        // Package broadcasts carry a package: URI, so the filter needs the "package" data scheme
        // to match them.
        IntentFilter settingsFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        settingsFilter.addDataScheme("package");
        getActivity().registerReceiver(AppStatsActivity.sharedSettings, settingsFilter);


    }

    /**
     * Unregisters the shared receiver. If it was never registered or is already gone, the
     * exception is ignored.
     */
    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(AppStatsActivity.sharedSettings);
        } catch (Exception e) {
            // ignore
        }
        super.onDestroy();
    }


    /**
     * The broadcast's data string has the form package:<name>. It is split on "package:", and the
     * second part is used as the removed package name.
     */
    @Override
    public void onIntentReceived(Intent data) {
        List<String> dataParts = DeviceUtils.INSTANCE.splitByRegex(data.getDataString(), "package:");
        final ArrayList<AppInfo> uninstalled = new ArrayList<>();

        for (int j = 0; j < allApps.size(); j++) {
            if (allApps.get(j).packageName.equalsIgnoreCase(dataParts.get(1))) {

                statsDatabase.open();
                statsDatabase.saveUninstalledApp(allApps.get(j));
                statsDatabase.dbHelper.close();
                uninstalled.add(allApps.get(j));
                // Removing inside the loop is safe only because the loop breaks right after it, so
                // the shifted indices are never visited.
                allApps.remove(j);
                break;
            }
        }
        if (!uninstalled.isEmpty()) {
            // The visible rows are rebuilt from allApps at once, and the Room update below runs on
            // the io scheduler and then notifies the new adapter on the main thread.
            refreshShownApps();

            addDisposable(Observable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (int j = 0; j < uninstalled.size(); j++) {
                        database.getStorageDao().setAppDeleted(uninstalled.get(j).packageName, true);
                    }

                    return null;
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                                      @Override
                                      public void accept(Object o) throws Exception {
                                          // refresh on success
                                          adapter.notifyDataSetChanged();
                                      }
                                  },
                    new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // print stack trace
                            ((Throwable) o).printStackTrace();
                        }
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()));

        }
    }


    /**
     * Only request code 10 is handled, and only when the first permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    moreOptionSelected = true;
                    shareItems.clear();
                    // Share targets are looked up for ACTION_SEND_MULTIPLE with the APK MIME type
                    // before the send dialog lists them.
                    shareItems = ShareHelper.INSTANCE.findShareTargets(getContext(), Intent.ACTION_SEND_MULTIPLE, "application/vnd.android.package-archive");
                    selectedApps = null;
                    // Every option listener is built with this fragment and a null second
                    // argument.
                    AppDialogs.showSendOptions(getContext(), this, new LeastUsedAppsTextShareClickListener(this, null), new ShareFilesClickListener(this, null), new LeastUsedAppsSmsShareClickListener(this, null), new LeastUsedAppsEmailTextShareClickListener(this, null), new ShareClickListener(this, null), new LeastUsedAppsMessengerShareClickListener(this, null), new BluetoothShareClickListener(this, null), new LeastUsedAppsEmailShareClickListener(this, null), new SkypeShareClickListener(this, null), new GoogleDriveShareClickListener(this, null), new ChooserFragmentClickListener(this, null), new MoreOptionClickListener(this, null));


                }
                break;


        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared here, with no refresh tied to it.
        if (resumeRefresh) {
            resumeRefresh = false;
        }
        if (usagePermissionPending) {
            usagePermissionPending = false;

            // App settings open before any service starts, so the overlay shows over the settings
            // screen.
            DeviceUtils.INSTANCE.openAppSettings(getActivity(), pendingPackage);

            // On API 23 and above, both overlay-permission branches run the same service sequence.
            // Below API 23, only app settings are opened.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(getContext())) {
                    Context context = getContext();
                    String pending = getString(R.string.setting_cache_instruction);
                    // Same string-resource comparison as in onActivityResult: equal strings start
                    // HUDAppStat, otherwise HUD starts and the string is stored as the pending
                    // permission.
                    if (pending.equals(context == null ? null : context.getString(R.string.instruction_app_usage_permission))) {
                        final Intent intent = new Intent(context, HUDAppStat.class);
                        if (context != null)
                            context.startService(intent);
                        app.util.time.AppUtils.postDelayedSecond(context, intent, new Handler(), 5000L);
                    } else {
                        AppDialogs.pendingPermission = pending;

                        final Intent intent = new Intent(context, HUD.class);
                        if (context != null)
                            context.startService(intent);
                        app.util.time.AppUtils.postDelayedFirst(context, intent, new Handler(), 5000L);
                    }
                } else {
                    Context context = getContext();
                    String pending = getString(R.string.setting_cache_instruction);
                    if (pending.equals(context == null ? null : context.getString(R.string.instruction_app_usage_permission))) {
                        final Intent intent = new Intent(context, HUDAppStat.class);
                        if (context != null)
                            context.startService(intent);
                        app.util.time.AppUtils.postDelayedSecond(context, intent, new Handler(), 5000L);
                    } else {
                        AppDialogs.pendingPermission = pending;

                        final Intent intent = new Intent(context, HUD.class);
                        if (context != null)
                            context.startService(intent);
                        app.util.time.AppUtils.postDelayedFirst(context, intent, new Handler(), 5000L);
                    }
                }
            }
        }

        // The flag is cleared even when the context is null, and in that case no work is enqueued.
        if (appsChanged) {
            appsChanged = false;
            Context context = getContext();


            WorkManager workManager = null;
            if (context != null) {
                workManager = WorkManager.getInstance(context);

            }
            OneTimeWorkRequest.Builder otBB = new OneTimeWorkRequest.Builder(UpdateAppsWorker.class);
            // With KEEP, if work named APP_ADDED_REMOVED is still pending or running, this new
            // request is dropped instead of replacing it.
            if (workManager != null)
                workManager.enqueueUniqueWork("APP_ADDED_REMOVED", ExistingWorkPolicy.KEEP, otBB.build());
        }

    }


}
