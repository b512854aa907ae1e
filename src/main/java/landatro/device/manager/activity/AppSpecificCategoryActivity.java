/*
 * Lists the apps of one category and lets the user open, inspect or share them, and starts helper
 * services after the user comes back from system settings. onCreate reads the app list from the
 * selectedCategoryApps field of an AppCategoryActivity and binds it to an AppUninstallAdapter,
 * passing this activity as both listeners. The onCountChanged and onKeyValueChanged callbacks use
 * the multiSend and sendMode flags to choose a path: copy and share APKs through shareApks, send
 * text to a share target, or act on the tapped app. onActivityResult and onResume share the
 * overlayPermissionRequested and pendingPermissionCheck flags and the selectedPackage chosen
 * earlier, so the follow-up work runs on the next resume.
 */
package landatro.device.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.analytics.AnalyticsLogger;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.async.tasks.AppSpecificCategoryHost;
import app.async.tasks.BaseActivity;
import app.async.tasks.AppSpecificClickListener;
import app.async.tasks.AppSpecificCategoryCheckListener;
import app.async.tasks.AppSpecificCategoryShareListener;
import app.async.tasks.AppSpecificCategorySendMultipleListener;
import app.async.tasks.AppSpecificCategoryAddListener;
import app.async.tasks.ShareBluetoothClickListener;
import app.async.tasks.ShareEmailClickListener;
import app.async.tasks.AppCategorySkypeClickListener;
import app.async.tasks.AppCategoryGoogleDriveClickListener;
import app.async.tasks.ChooserClickListener;
import app.async.tasks.AppCategoryMoreOptionClickListener;
import app.async.tasks.CategoryAppsSaveListener;
import app.async.tasks.CategoryAppsShareListener;
import app.async.tasks.CategoryAppsExportListener;
import app.async.tasks.AppSpecificCategoryOverlayPermissionClickListener;
import app.model.AppItem;
import app.files.model.AppInfo;
import app.ui.adapter.AppUninstallAdapter;
import app.ui.sheet2.AppDetailBottomSheet;
import app.ui.binding.CategoryActivityBinding;
import app.ui.dialog2.AppDialogs;
import app.util.AppUtils;
import app.util.FileHelper;
import app.device.util.DeviceUtils;
import app.device.util.ShareHelper;
import app.device.util.StoragePaths;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.io.FileUtils;

public class AppSpecificCategoryActivity extends AppSpecificCategoryHost implements View.OnClickListener, OnIntCountListener, OnStringIntegerListener, AppDetailBottomSheet.AppChangeListener {

    @Override
    public void setupViewModel() {

    }

    @Override
    public void initDependencies() {

    }

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public AppUninstallAdapter adapter;
    /**
     * Apps handed to the share helpers; cleared when request 10 is granted and passed whole to
     * shareApks in multi-send mode.
     */
    public ArrayList<AppInfo> selectedItems = new ArrayList<>();
    /** Set by the share listeners: which share was asked for, the apps to share and the share targets found. */
    public boolean isClickedOnAdapter, isShareApkClicked;
    public ArrayList arrList_container;
    public ArrayList<AppItem> appListToSend = new ArrayList<>();
    /**
     * Mode flags read by onCountChanged and onKeyValueChanged: multiSend is checked before
     * sendMode, and with neither set a tap acts on the app itself. multiSend is turned on when
     * request 10 is granted and again by a moreoption share.
     */
    public boolean multiSend = false, sendMode = false;

    /**
     * Each flag asks onResume for one piece of follow-up work and is reset there before that work
     * runs, so the work happens once per setting; this one is set by a successful result for
     * request 19.
     */
    public boolean overlayPermissionRequested = false;
    public boolean pendingPermissionCheck = false;
    /**
     * APK copies made by the latest shareApks call; replaced on every call, filled on the worker
     * thread and read by the share step on the main thread.
     */
    public ArrayList<File> sharedFiles;

    @Override
    public void onAppChanged(AppInfo updatedApp) {

    }

    /**
     * Copies each chosen app's APK to a file named from its package and version, then hands the
     * copies to the channel named by shareType. pos is read only by the moreoption channel, where
     * it picks an entry of the shareApps target list. The wait dialog shown here is dismissed once
     * the copy loop has finished.
     */
    public void shareApks(ArrayList<AppInfo> shareApps, String shareType, Integer pos) {
        showWaitDialog();
        sharedFiles = new ArrayList<File>();
        // With an empty list no thread starts and nothing is shared.
        if (!shareApps.isEmpty()) {
            // The APKs are copied off the main thread; the share below runs back on it.
            new Thread(() -> {
            for (int k = 0; k < shareApps.size(); k++) {
                // The name passed is package, underscore, version: package com.example.notes at
                // version 2.1 gives com.example.notes_2.1.
                File bfile = FileHelper.INSTANCE.getApkFile(shareApps.get(k).packageName + "_" + shareApps.get(k).versionName);
                try {
                    AppInfo app = shareApps.get(k);
                    // The source path is looked up once from the installed app's sourceDir and
                    // cached on the AppInfo; a package that is no longer installed makes
                    // getApplicationInfo throw, and the catch below skips that app.
                    if (app.filePath == null) {
                        app.filePath = activityContext.getPackageManager().getApplicationInfo(app.packageName, 0).sourceDir;
                    }
                    File sourceApk = new File(app.filePath);
                    // A missing source file shows a toast and leaves this app out of sharedFiles;
                    // the loop goes on with the next app.
                    if (sourceApk.exists()) {
                        FileUtils.copyFile(sourceApk, bfile);
                        sharedFiles.add(bfile);
                    } else {
                        runOnUiThread(() -> {
                            dismissWaitDialog();
                            DeviceUtils.INSTANCE.showToast(activityContext, activityContext.getResources().getString(R.string.app_file_not_found));
                        });
                    }
                } catch (Exception e) {
                    // A failed lookup or copy dismisses the dialog and skips only this app.
                    runOnUiThread(() -> dismissWaitDialog());
                    e.printStackTrace();
                }
            }
            // Runs after every app has been tried, so the channel gets whatever copies succeeded,
            // possibly none. The share count goes up once per call, whatever the channel or file
            // count.
            runOnUiThread(() -> {
            dismissWaitDialog();
            int size = prefs.getShareCount();
            size++;
            prefs.setShareCount(size);
            // shareType is matched without regard to case; an unknown value shares nothing but is
            // still counted.
            if (shareType.equalsIgnoreCase("bluetooth")) {
                ShareHelper.INSTANCE.shareMultipleViaBluetooth(this, sharedFiles);
            } else if (shareType.equalsIgnoreCase("email")) {
                ShareHelper.INSTANCE.shareApkViaGmail(activityContext, this, sharedFiles, shareApps);
            } else if (shareType.equalsIgnoreCase("skype")) {
                ShareHelper.INSTANCE.shareFilesViaSkype(activityContext, this, sharedFiles);
            } else if (shareType.equalsIgnoreCase("moreoption")) {
                // Keeps multi-send on, so later adapter callbacks come back to shareApks.
                multiSend = true;
                try {
                    // The target package comes from the shareApps field at pos, not from the
                    // shareApps parameter; any exception here, such as pos out of range, ends the
                    // share without a message.
                    AppUtils.shareFiles(activityContext, this, Intent.ACTION_SEND_MULTIPLE,
                            this.shareApps.get(pos).packageName,
                            "application/vnd.android.package-archive", sharedFiles, selectedItems);
                } catch (Exception e) {
                }
            } else if (shareType.equalsIgnoreCase("googledrive")) {
                ShareHelper.INSTANCE.shareFilesViaGoogleDrive(activityContext, this, sharedFiles);
            }
            });
            }).start();
        }
    }

    /**
     * Set to this activity in onCreate and used as the Context by every method here.
     */
    public Context activityContext;
    public CategoryActivityBinding binding;
    /**
     * Used only to log the screen view in onCreate.
     */
    public AnalyticsLogger actionBarHelper;
    /**
     * Category title from the intent; it may hold HTML markup, which is rendered in the toolbar.
     */
    public String title;
    /**
     * Acts only on request 19 with RESULT_OK and sets overlayPermissionRequested, so the next
     * onResume reloads the selected app's size. From M on, if drawing over other apps is not
     * allowed, it opens the app's settings when the overlay prompt has been shown before and shows
     * the overlay permission dialog when it has not. In every other case it opens the settings for
     * selectedPackage and starts a HUD service.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 19 && resultCode == Activity.RESULT_OK) {
            overlayPermissionRequested = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(activityContext)) {
                    if (prefs.isOverlayPromptShown()) {
                        DeviceUtils.INSTANCE.openAppSettings(this, selectedPackage);
                    } else {
                        AppDialogs.showOverlayPermissionDialog(activityContext, new AppSpecificClickListener(this),
                                new AppSpecificCategoryOverlayPermissionClickListener(this), new AppSpecificCategoryCheckListener(this));
                    }
                } else {
                    DeviceUtils.INSTANCE.openAppSettings(this, selectedPackage);
                    Context context = activityContext;
                    String PendingPermission = context.getString(R.string.setting_cache_instruction);
                    String INSTRUCTION_APP_USAGE_PERMISSION = context.getString(R.string.instruction_app_usage_permission);

                    // The service is chosen by comparing two string resources. Equal texts start
                    // HUDAppStat through postDelayedSecond. Otherwise the text is stored in
                    // AppDialogs.pendingPermission and HUD is started through postDelayedFirst.
                    // Both paths pass a 5000 ms delay.
                    if (Intrinsics.areEqual(PendingPermission, INSTRUCTION_APP_USAGE_PERMISSION)) {
                        Intent serviceIntent = app.util.time.AppUtils.startServiceIntent(context, HUDAppStat.class);

                        // new Handler() binds to the calling thread's looper, which is the main
                        // thread in this callback.
                        Handler handler = new Handler();
                        app.util.time.AppUtils.postDelayedSecond(context, serviceIntent, handler, 5000L);
                    } else {
                        AppDialogs.pendingPermission = PendingPermission;


                        Intent serviceIntent = app.util.time.AppUtils.startServiceIntent(context, HUD.class);

                        Handler handler = new Handler();
                        app.util.time.AppUtils.postDelayedFirst(context, serviceIntent, handler, 5000L);

                    }
                }
            } else {
                DeviceUtils.INSTANCE.openAppSettings(this, selectedPackage);
                Context context = activityContext;
                String PendingPermission = context.getString(R.string.setting_cache_instruction);
                String INSTRUCTION_APP_USAGE_PERMISSION = context.getString(R.string.instruction_app_usage_permission);

                if (Intrinsics.areEqual(PendingPermission, INSTRUCTION_APP_USAGE_PERMISSION)) {
                    Intent serviceIntent = app.util.time.AppUtils.startServiceIntent(context, HUDAppStat.class);

                    Handler handler = new Handler();
                    app.util.time.AppUtils.postDelayedSecond(context, serviceIntent, handler, 5000L);
                } else {
                    AppDialogs.pendingPermission = PendingPermission;


                    Intent serviceIntent = app.util.time.AppUtils.startServiceIntent(context, HUD.class);

                    Handler handler = new Handler();
                    app.util.time.AppUtils.postDelayedFirst(context, serviceIntent, handler, 5000L);

                }
            }
        }
    }

    /**
     * Package of the app last opened in the detail sheet; used to open its settings and to find it
     * again when its size is reloaded.
     */
    public String selectedPackage;

    /**
     * Adapter callback for position pos. In multi-send mode it shares all selectedItems through
     * shareApks. In send mode it raises the share count and sends selectedItems as text to the
     * target at pos in shareApps, dropping any exception. Otherwise it opens the detail sheet for
     * the app at pos in appList.
     */
    @Override
    public void onCountChanged(int pos) {
        if (multiSend) {
            shareApks(selectedItems, "moreoption", pos);
        } else if (sendMode) {
            int size = prefs.getShareCount();
            size++;
            prefs.setShareCount(size);
            try {
                DeviceUtils.INSTANCE.shareApps(activityContext, Intent.ACTION_SEND,
                        shareApps.get(pos).packageName, "text/plain", selectedItems);
            } catch (Exception e) {
            }
        } else {
            AppInfo selectedInfo = appList.get(pos);
            // Stored before the sheet opens, so a later settings round trip and size reload target
            // this app.
            selectedPackage = selectedInfo.packageName;
            AppDetailBottomSheet sheet = AppDetailBottomSheet.newInstance(getSupportFragmentManager(), selectedInfo);
            sheet.setAppChangeListener(this);
        }
    }

    /**
     * appList is indexed by adapter position; shareApps holds share targets and is indexed by pos
     * only in the send modes.
     */
    public ArrayList<AppInfo> appList = new ArrayList<>();
    public ArrayList<AppItem> shareApps = new ArrayList<>();

    @Override
    public void onClick(View view) {
        // Only the back button is handled, and it calls super.onBackPressed directly.
        if (view.getId() == R.id.backImgBtn) {
            super.onBackPressed();
        }
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CategoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        actionBarHelper.logScreenView(this, "App Specific Category");
        // activityContext must be set before the layout manager and everything below use it.
        activityContext = AppSpecificCategoryActivity.this;
        recyclerView = binding.listView;
        layoutManager = new LinearLayoutManager(activityContext);
        recyclerView.setLayoutManager(layoutManager);
        // Without an intent, title stays null.
        if (getIntent() != null) {
            title = getIntent().getStringExtra(StoragePaths.typeKey);
        }

        // FROM_HTML_MODE_LEGACY needs N; older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Spanned spanned = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY);
            BaseActivity.setupToolbarWithDefaults(this, spanned, null, null, 6, null);
        } else {
            Spanned spanned = Html.fromHtml(title);
            BaseActivity.setupToolbarWithDefaults(this, spanned, null, null, 6, null);
        }

        // The list is the selectedCategoryApps field, read through a newly built
        // AppCategoryActivity, so it holds whatever that field contains when onCreate runs.
        AppCategoryActivity mainAct = null;

        AppCategoryActivity mainActivity_p = new AppCategoryActivity();

        mainAct = mainActivity_p;
        appList = mainAct.selectedCategoryApps;


        if (!appList.isEmpty()) {
            for (AppInfo info : appList) {
                String msg = info.appName;
            }
        }
        // This activity fills both listener arguments of the adapter.
        adapter = new AppUninstallAdapter(activityContext, appList, this, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Acts only on request 10 when the first result is granted. It switches to multi-send,
     * replaces shareApps with the apps that accept ACTION_SEND_MULTIPLE of APK type, clears the
     * selection and opens the send-options dialog with one listener per option. A denied or empty
     * result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                multiSend = true;
                shareApps.clear();
                shareApps = ShareHelper.INSTANCE.findShareTargets(activityContext, Intent.ACTION_SEND_MULTIPLE, "application/vnd.android.package-archive");
                selectedItems.clear();

                AppDialogs.showSendOptions(activityContext, this, new AppSpecificCategoryShareListener(this, null), new AppSpecificCategorySendMultipleListener(this, null),
                        new AppSpecificCategoryAddListener(this, null), new CategoryAppsSaveListener(this, null),
                        new CategoryAppsShareListener(this, null), new CategoryAppsExportListener(this, null),
                        new ShareBluetoothClickListener(this, null), new ShareEmailClickListener(this, null),
                        new AppCategorySkypeClickListener(this, null), new AppCategoryGoogleDriveClickListener(this, null),
                        new ChooserClickListener(this, null), new AppCategoryMoreOptionClickListener(this, null));

            }

        }

    }

    /**
     * Each flag is cleared before its work starts, so a repeated onResume does not repeat the
     * work. The pending check opens selectedPackage's settings; from M on it then starts a HUD
     * service whether or not overlays are allowed, and below M it only opens the settings.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (pendingPermissionCheck) {
            pendingPermissionCheck = false;

            // Step 1: Open app settings
            DeviceUtils.INSTANCE.openAppSettings(this, selectedPackage);

            // Step 2: Handle overlay permission logic
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean canDraw = Settings.canDrawOverlays(activityContext);
                if (canDraw) {
                    Context context = activityContext;
                    String instruction = context.getString(R.string.setting_cache_instruction);
                    // Same choice as in onActivityResult, but here the service is also started at
                    // once, before the delayed post.
                    if (Intrinsics.areEqual(instruction, context != null ? context.getString(R.string.instruction_app_usage_permission) : null)) {
                        Intent serviceIntent =  new Intent(context, HUDAppStat.class);

                        Handler handler = new Handler();
                        if (context != null) {
                            context.startService(serviceIntent);
                        }
                        app.util.time.AppUtils.postDelayedSecond(context, serviceIntent, handler, 5000L);
                    } else {
                        AppDialogs.pendingPermission = instruction;


                        Intent serviceIntent =  new Intent(context, HUD.class);

                        Handler handler = new Handler();
                        if (context != null) {
                            context.startService(serviceIntent);
                        }

                        app.util.time.AppUtils.postDelayedFirst(context, serviceIntent, handler, 5000L);

                    }

                } else {
                    Context context = activityContext;
                    String instruction = context.getString(R.string.setting_cache_instruction);
                    if (Intrinsics.areEqual(instruction, context != null ? context.getString(R.string.instruction_app_usage_permission) : null)) {
                        Intent serviceIntent =  new Intent(context, HUDAppStat.class);

                        Handler handler = new Handler();
                        if (context != null) {
                            context.startService(serviceIntent);
                        }
                        app.util.time.AppUtils.postDelayedSecond(context, serviceIntent, handler, 5000L);
                    } else {
                        AppDialogs.pendingPermission = instruction;


                        Intent serviceIntent =  new Intent(context, HUD.class);

                        Handler handler = new Handler();
                        if (context != null) {
                            context.startService(serviceIntent);
                        }

                        app.util.time.AppUtils.postDelayedFirst(context, serviceIntent, handler, 5000L);

                    }
                }
            }
        }

        // After the overlay round trip, the matching app in the shared AppController list has its
        // size reloaded, then the whole list is redrawn. The package is compared without regard to
        // case, and a null selectedPackage matches nothing.
        if (overlayPermissionRequested) {
            overlayPermissionRequested = false;

            for (AppInfo appInfo : AppController.ensureInstance().apps) {
                if (appInfo.packageName.equalsIgnoreCase(selectedPackage)) {
                    AppUtils.loadAppSize(activityContext, appInfo, activityContext.getPackageManager(), selectedPackage);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same three modes as onCountChanged, and key is not read. Outside the send modes it launches
     * the app at pos; an app with no launch intent is ignored.
     */
    @Override
    public void onKeyValueChanged(String key, Integer pos) {
        if (multiSend) {
            shareApks(selectedItems, "moreoption", pos);
        } else if (sendMode) {
            int size = prefs.getShareCount();
            size++;
            prefs.setShareCount(size);
            try {
                DeviceUtils.INSTANCE.shareApps(activityContext, Intent.ACTION_SEND,
                        shareApps.get(pos).packageName, "text/plain", selectedItems);
            } catch (Exception e) {
            }
        } else {
            PackageManager mPm = activityContext.getPackageManager();

            Intent launchIntent = mPm.getLaunchIntentForPackage(appList.get(pos).packageName);
            if (launchIntent != null) {
                activityContext.startActivity(launchIntent);
            }
        }
    }
}
