package landatro.device.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.backend.BackendServer;
import app.backend.BackendUrl;
import app.contacts.WorkScheduler;
import app.common.core.helper.AppScanner;
import app.device.util.DeviceUtils;
import app.drive.standin.DriveServer;
import app.drive.standin.DriveUrl;
import app.files.model.AppInfo;
import app.injection.AppComponent;
import app.model.PermissionModel;
import app.model.TimeRange;
import app.signin.GoogleSignInStandIn;
import app.ui.DriveFragment;
import app.ui.AppUsageChartFragment;
import app.ui.AppsStatsChildFragment;
import app.ui.HideAppsFragment;
import app.ui.UserAppsFragment;
import app.ui.SavedAppsFragment;
import app.ui.adapter.AppIconNameAdapter;
import app.ui.adapter.ChooserAdapter;
import app.ui.adapter.FolderAdapter;
import app.ui.binding.AllAppsItemBinding;
import app.ui.data.Resource;
import app.ui.sheet2.AppDetailBottomSheet;
import app.ui.sheet2.MultiplePermissionSheet;
import app.util.AppPreferences;
import app.util.DateUtils;
import app.util.FileHelper;
import app.util.PieChartView;
import landatro.device.manager.activity.AppCategoryActivity;
import landatro.device.manager.activity.AppPermissionActivity;
import landatro.device.manager.activity.AppSpecificCategoryActivity;
import landatro.device.manager.activity.AppStatsActivity;
import landatro.device.manager.activity.ApplicationFolderActivity;
import landatro.device.manager.activity.ApplicationSubFolderActivity;
import landatro.device.manager.activity.HiddenAppsActivity;
import landatro.device.manager.activity.Hide_Apps_Main_Activity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.MaliciousAppsActivity;
import landatro.device.manager.activity.Option_Activity;
import landatro.device.manager.activity.SideLinedAppsActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.activity.SuspeciousAppsActivity;
import landatro.device.manager.activity.SpecificCategoryApps;
import landatro.device.manager.activity.TabHostViewActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.fragment.AppsOptionsFragment;
import landatro.device.manager.fragment.FilesFragment;
import landatro.device.manager.fragment.UtilityFragment;
import landatro.device.manager.pro.R;
import landatro.device.manager.room.main.MyDatabase;
import landatro.device.manager.service.HUD;
import landatro.device.manager.ui.backup_apps.BackupAppsActivity;
import landatro.device.manager.ui.uninstall_apps.UninstallAppsActivity;
import landatro.device.manager.ui.home.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app manager from MainActivity's apps tab: the user apps the device has are listed by name,
 * app stats rank them by the device's usage records, the permissions screen counts them by the
 * permissions they ask for, a checked one is backed up as a copy of its
 * APK and sent to the system uninstaller, an app whose APK is gone is refused with its message, a
 * system app is sent to its system details page to be disabled, and the server's malware list
 * marks an installed app. The backup lists in the Archive tab; the detail sheet totals an app's
 * sizes, backs its APK up before uninstalling and shares it; app folders list and delete an app's
 * folders; app categories group the apps by the server's details; the risky-apps count and the
 * security status follow the suspicious-apps scan.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    private static final long HOUR = 3_600_000L;
    private static BackendServer backend;

    /** The backend holds one malware entry before the app starts (it asks at start-up). */
    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start(0);
        backend.addMalwareApp("1", "com.example.alpha", "1");
        System.setProperty(BackendUrl.PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    /**
     * WorkManager is one per process, but Robolectric starts a new app for each test in one JVM: each test gets its
     * own, so that no work an earlier test left unfinished holds this one's apps table workers back.
     */
    @Before
    public void ownWorkManager() {
        Configuration config = app().getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        app().getMyWorkManager().workManager = WorkManager.getInstance(app());
    }

    /** A popup a test leaves open would lay itself out while the next test's app starts. */
    @After
    public void closePopup() {
        PopupWindow open = shadowOf(app()).getLatestPopupWindow();
        if (open != null) open.dismiss();
    }

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private AppPreferences prefs() {
        return ((AppComponent) app().generatedComponent()).buildPreferences();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** An installed app (flags: its ApplicationInfo flags) whose APK is apk (written with content, when given). */
    private void install(String packageName, String label, int flags, File apk, byte[] content, String... permissions)
            throws IOException {
        if (content != null) {
            apk.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(apk)) {
                out.write(content);
            }
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.enabled = true;
        info.applicationInfo.flags = flags;
        shadowOf(app().getPackageManager()).installPackage(info);
        shadowOf(app().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
    }

    /** From the start (Play install, terms accepted) to the home screen. */
    private MainActivity openMain() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        idle();
        return main;
    }

    /** From the start to the apps tab's options. */
    private AppsOptionsFragment openAppsTab() {
        MainActivity main = openMain();
        assertTrue(main.getTabViews().get(MainActivity.TAB_APPS).performClick());
        idle();
        FilesFragment tab = (FilesFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        return (AppsOptionsFragment) tab.getChildFragmentManager().findFragmentById(R.id.nav_host_apps);
    }

    /** The app manager, opened by the apps tab's option, once My apps lists count apps. */
    private static TabHostViewActivity openMyApps(AppsOptionsFragment options, int count) throws InterruptedException {
        options.onFeatureClick(4);
        Intent next = shadowOf(options.getActivity()).getNextStartedActivity();
        assertEquals(TabHostViewActivity.class.getName(), next.getComponent().getClassName());
        TabHostViewActivity manager = Robolectric.buildActivity(TabHostViewActivity.class, next).setup().get();
        idle();
        waitFor(() -> manager.pagerAdapter.getFragment(0) instanceof UserAppsFragment
                && ((UserAppsFragment) manager.pagerAdapter.getFragment(0)).apps.size() == count);
        return manager;
    }

    /**
     * The app list as a person sees it before opening App stats: the workers that write the apps
     * table are done and AppController's list, whose objects each write of the table replaces, has
     * stayed the same for a second.
     */
    private static void waitForAppsToSettle() throws Exception {
        AppController app = AppController.getInstance();
        WorkScheduler work = app.getMyWorkManager();
        WorkQuery writers = WorkQuery.fromUniqueWorkNames(work.appAddedRemovedWorkName, work.updateApkSizeWorkName,
                work.fetchAppsWorkName);
        long end = System.currentTimeMillis() + 30_000, still = System.currentTimeMillis();
        List<AppInfo> seen = app.apps;
        while (System.currentTimeMillis() - still < 1000) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (app.apps != seen || !work.workManager.getWorkInfos(writers).get().stream().allMatch(i -> i.getState().isFinished())) {
                seen = app.apps;
                still = System.currentTimeMillis();
            }
            Thread.sleep(20);
            idle();
        }
    }

    /** The options' App stats, once the app list has settled and its four pages and the most-used list are in. */
    private static AppStatsActivity appStats(AppsOptionsFragment options) throws Exception {
        waitForAppsToSettle();
        options.onFeatureClick(6);
        AppStatsActivity stats = Robolectric.buildActivity(AppStatsActivity.class,
                shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> stats.getPagerAdapter().getCount() == 4
                && ((AppsStatsChildFragment) stats.getPagerAdapter().getItem(0)).getAppAdapter() != null);
        return stats;
    }

    /** The device's usage record of packageName over the last two days. */
    private void used(String packageName, long foregroundMillis) {
        long now = System.currentTimeMillis();
        shadowOf(app().getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_WEEKLY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - 48 * HOUR).setLastTimeStamp(now - HOUR)
                        .setLastTimeUsed(now - HOUR).setTotalTimeInForeground(foregroundMillis).build());
    }

    private static String names(UserAppsFragment myApps) {
        return myApps.apps.stream().map(a -> a.appName).collect(Collectors.joining(","));
    }

    @Test
    public void appsTabManagesInstalledApps() throws Exception {
        // FileHelper keeps the backup folder of its first use in this JVM: the phone's external
        // storage stays that one, as on a phone.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileHelper.appDir).getParentFile().toPath());
        File apks = new File(app().getFilesDir(), "apks");
        byte[] zebraApk = "zebra apk bytes".getBytes();
        install("com.example.zebra", "Zebra", 0, new File(apks, "zebra.apk"), zebraApk);
        install("com.example.alpha", "Alpha", 0, new File(apks, "alpha.apk"), "alpha".getBytes(), Manifest.permission.CAMERA);
        install("com.example.gone", "Gone", 0, new File(apks, "gone.apk"), null);
        install("com.example.bloat", "Bloat", ApplicationInfo.FLAG_SYSTEM, new File(apks, "bloat.apk"), null);
        // The user granted usage access and storage.
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        used("com.example.zebra", HOUR / 2);
        used("com.example.alpha", HOUR * 2);

        AppsOptionsFragment options = openAppsTab();
        TabHostViewActivity manager = openMyApps(options, 3);
        UserAppsFragment myApps = (UserAppsFragment) manager.pagerAdapter.getFragment(0);
        myApps.sortApps("name", "asc", false);
        assertEquals("Alpha,Gone,Zebra", names(myApps));

        // App stats: the device's usage of the last weeks ranks the most used app first.
        AppStatsActivity stats = appStats(options);
        AppsStatsChildFragment mostUsed = (AppsStatsChildFragment) stats.getPagerAdapter().getItem(0);
        assertEquals("Alpha", mostUsed.getAppList().get(0).appName);
        assertEquals(HOUR * 2, mostUsed.getAppList().get(0).totalTimeSpend);
        assertEquals(HOUR / 2, mostUsed.getAppList().get(1).totalTimeSpend);
        // A later load of the apps table (as the app manager refreshes on its return) keeps those times.
        List<AppInfo> loaded = AppController.getInstance().apps;
        AppController.Companion.refreshApps();
        waitFor(() -> AppController.getInstance().apps != loaded);
        assertEquals(HOUR * 2, AppController.getInstance().apps.stream()
                .filter(a -> a.packageName.equals("com.example.alpha")).findFirst().get().totalTimeSpend);
        // The pager shows those rows on the screen.
        RecyclerView rows = mostUsed.getView().findViewById(R.id.savedAppRv);
        waitFor(() -> rows.getChildCount() > 0);
        int[] at = new int[2];
        rows.getChildAt(0).getLocationInWindow(at);
        assertTrue(rows.getChildAt(0).isShown() && at[1] + rows.getChildAt(0).getHeight() <= rows.getRootView().getHeight());

        // Permissions: the camera group counts the one app that asks for the camera.
        options.onFeatureClick(3);
        AppPermissionActivity permissions = Robolectric.buildActivity(AppPermissionActivity.class,
                shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> permissions.getProgressBar().getVisibility() == View.GONE);
        assertTrue(permissions.getCameraCountTxt().getText().toString().startsWith("1 "));
        assertTrue(permissions.getCallingCountTxt().getText().toString().startsWith("0 "));
        // Each group is a row the user can see and tap.
        assertTrue(permissions.findViewById(R.id.cameraRel).getHeight() > 0);

        // Zebra checked: its APK is copied into the backup folder, then the uninstaller is asked.
        myApps.apps.get(2).isFlagged = true;
        myApps.checkPermissionAndLoad();
        File backup = FileHelper.instance.getApkFile("com.example.zebra_1.0");
        waitFor(() -> backup.length() == zebraApk.length);
        assertArrayEquals(zebraApk, Files.readAllBytes(backup.toPath()));
        // The Archive tab lists the backup.
        manager.binding.viewPager.setCurrentItem(2);
        waitFor(() -> SavedAppsFragment.archivedApps.stream().anyMatch(a -> backup.getPath().equals(a.subtitle)));

        // Zebra checked again and uninstalled with "Back up the APK before uninstalling" on: the APK
        // is copied off the main thread, then the system uninstaller is asked, and once it has
        // removed the app the list drops it.
        prefs().editor.putBoolean("save_apk_before_uninstall", true).commit();
        assertTrue(backup.delete());
        myApps.apps.get(2).isFlagged = true;
        shadowOf(manager).clearNextStartedActivities();
        myApps.uninstallSelected();
        assertNull(shadowOf(manager).peekNextStartedActivityForResult());
        waitFor(() -> shadowOf(manager).peekNextStartedActivityForResult() != null);
        assertArrayEquals(zebraApk, Files.readAllBytes(backup.toPath()));
        ShadowActivity.IntentForResult uninstall = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals("package:com.example.zebra", uninstall.intent.getDataString());
        shadowOf(app().getPackageManager()).deletePackage("com.example.zebra");
        shadowOf(manager).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Alpha,Gone", names(myApps));

        // An app whose APK file is gone can't be backed up.
        myApps.backupApk(myApps.apps.get(1));
        idle();
        assertEquals(app().getString(R.string.app_file_not_found), ShadowToast.getTextOfLatestToast());

        // Hidden system apps: a system app is disabled through its system app-details page.
        options.onFeatureClick(8);
        Hide_Apps_Main_Activity hide = Robolectric.buildActivity(Hide_Apps_Main_Activity.class,
                shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> hide.getAdapter() != null && hide.getAdapter().getCount() == 2
                && ((HideAppsFragment) hide.getAdapter().getItem(0)).allApps.size() == 1);
        HideAppsFragment hideable = (HideAppsFragment) hide.getAdapter().getItem(0);
        assertEquals("com.example.bloat", hideable.allApps.get(0).packageName);
        hideable.onCountChanged(0);
        Intent details = shadowOf(hide).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.bloat", details.getDataString());

        // The server's malware list marks Alpha on the malicious-apps screen.
        options.onFeatureClick(47);
        MaliciousAppsActivity malicious = Robolectric.buildActivity(MaliciousAppsActivity.class,
                shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> malicious.binding.recyclerView.getAdapter() instanceof AppIconNameAdapter
                && ((AppIconNameAdapter) malicious.binding.recyclerView.getAdapter()).apps.size() == 1);
        assertEquals("com.example.alpha", ((AppIconNameAdapter) malicious.binding.recyclerView.getAdapter()).apps.get(0).packageName);

        // Alpha's detail sheet (40 MB code, 20 MB data, 5 MB cache): its total is code + data + cache.
        AppInfo alpha = ((AppIconNameAdapter) malicious.binding.recyclerView.getAdapter()).apps.get(0);
        alpha.codeSize = 40_000_000L;
        alpha.dataSize = 20_000_000L;
        alpha.cacheSize = 5_000_000L;
        malicious.onAppSelected(alpha);
        idle();
        AppDetailBottomSheet sheet = (AppDetailBottomSheet) malicious.getSupportFragmentManager()
                .findFragmentByTag("AppDetailBottomSheet");
        assertEquals(DeviceUtils.formatFileSizeTwoDecimals(65_000_000L),
                ((TextView) sheet.getView().findViewById(R.id.txtTotal)).getText().toString());

        // Uninstall with Settings' "Back up the APK before uninstalling" on: the APK is copied
        // into the backup folder, then the system uninstaller is asked.
        prefs().editor.putBoolean("save_apk_before_uninstall", true).commit();
        File alphaBackup = FileHelper.instance.getApkFile("com.example.alpha_1.0");
        assertTrue(sheet.getView().findViewById(R.id.llUninstall).performClick());
        waitFor(() -> alphaBackup.length() == "alpha".length());
        // The system uninstaller is asked for Alpha (other requests for a result may come before it).
        waitFor(() -> {
            ShadowActivity.IntentForResult asked = shadowOf(malicious).getNextStartedActivityForResult();
            return asked != null && "package:com.example.alpha".equals(asked.intent.getDataString());
        });
        shadowOf(malicious).clearNextStartedActivities();

        // Share: the chooser lists the apps that take APK files; the one picked gets Alpha's APK.
        ComponentName sender = new ComponentName("com.example.sender", "com.example.sender.Send");
        IntentFilter apkFiles = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        apkFiles.addDataType("application/vnd.android.package-archive");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(sender);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(sender, apkFiles);
        assertTrue(sheet.getView().findViewById(R.id.llSend).performClick());
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        List<String> targets = ((ChooserAdapter) ((RecyclerView) chooser.findViewById(R.id.Rv)).getAdapter()).items
                .stream().map(t -> t.packageName).collect(Collectors.toList());
        assertTrue(targets.contains("com.example.sender"));
        sheet.onCountChanged(targets.indexOf("com.example.sender"));
        waitFor(() -> shadowOf(malicious).peekNextStartedActivity() != null);
        Intent sent = shadowOf(malicious).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("com.example.sender", sent.getPackage());
        assertEquals(1, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    /** My apps: an app uninstalled (its row marked deleted), then installed again, is listed again. */
    @Test
    public void myAppsListsAnAppInstalledAgainAfterItsUninstall() throws Exception {
        File apk = new File(app().getFilesDir(), "apks/comeback.apk");
        install("com.example.comeback", "Comeback", 0, apk, null);
        UserAppsFragment myApps = (UserAppsFragment) openMyApps(openAppsTab(), 1).pagerAdapter.getFragment(0);
        // The table's workers done: a refresh while one is pending is dropped.
        waitForAppsToSettle();
        // Uninstalled (Robolectric keeps a deletePackage'd package hidden even once installed again).
        shadowOf(app().getPackageManager()).removePackage("com.example.comeback");
        AppController.Companion.refreshApps();
        waitFor(() -> myApps.apps.isEmpty());
        waitForAppsToSettle();

        install("com.example.comeback", "Comeback", 0, apk, null);
        AppController.Companion.refreshApps();
        waitForAppsToSettle();
        assertEquals("Comeback", names(myApps));
    }

    /** The part of view on screen: all of it, inside the window and above MainActivity's bottom bar. */
    private static void onScreen(View view, Activity main) {
        Rect at = new Rect();
        Rect bar = new Rect();
        View bottomNav = main.findViewById(R.id.bottomNav);
        assertTrue(view.getGlobalVisibleRect(at) && at.height() == view.getHeight() && at.width() == view.getWidth()
                && at.bottom <= (bottomNav != null && bottomNav.getGlobalVisibleRect(bar) ? bar.top : view.getRootView().getHeight()));
    }

    /**
     * On a phone, the apps tab's last rows (App stats, Sideloaded apps, Malicious apps) scroll above
     * the bottom bar and open their screens; the sideloaded list scrolls to the last of its 16 apps,
     * whose tap opens its detail sheet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appsTabsLastRowsAndAppListsScrollIntoViewAndOpen() throws Exception {
        File apks = new File(app().getFilesDir(), "apks");
        String[] names = new String[16];
        for (int i = 0; i < 16; i++) {
            String name = String.format("com.example.side%02d", i);
            names[i] = name;
            install(name, "Side " + i, 0, new File(apks, name + ".apk"), null);
            app().getPackageManager().setInstallerPackageName(name, "com.example.market");
        }
        AppController.Companion.refreshApps();
        waitFor(() -> rowsIn(MyDatabase.getInstance(app()), names) == 16);

        AppsOptionsFragment options = openAppsTab();
        Activity main = options.requireActivity();
        RecyclerView features = options.getBinding().recFeatures;
        features.scrollToPosition(8);
        idle();
        View[] rows = new View[9];
        for (int i = 6; i <= 8; i++) {
            rows[i] = features.findViewHolderForAdapterPosition(i).itemView;
            onScreen(rows[i], main);
        }
        assertTrue(rows[6].performClick());
        assertEquals(AppStatsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertTrue(rows[7].performClick());
        SideLinedAppsActivity side = Robolectric.buildActivity(SideLinedAppsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView sideloaded = side.binding.recyclerView;
        waitFor(() -> sideloaded.getAdapter() != null && sideloaded.getAdapter().getItemCount() == 16);
        sideloaded.scrollToPosition(15);
        idle();
        View last = sideloaded.findViewHolderForAdapterPosition(15).itemView;
        onScreen(last, side);
        assertTrue(last.performClick());
        idle();
        assertTrue(side.getSupportFragmentManager().findFragmentByTag("AppDetailBottomSheet").isVisible());

        assertTrue(rows[8].performClick());
        assertEquals(MaliciousAppsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** App folders: an app's folders on storage are listed, and a ticked one is deleted. */
    @Test
    public void appFoldersListAnAppsFoldersAndDeleteOne() throws Exception {
        install("com.example.notes", "Notes", 0, new File(app().getFilesDir(), "notes.apk"), null);
        File named = new File(Environment.getExternalStorageDirectory(), "Notes");
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.notes");
        assertTrue(named.mkdirs() && data.mkdirs() && new File(data, "cache.bin").createNewFile());
        AppController.Companion.refreshApps();
        waitFor(() -> rowsIn(MyDatabase.getInstance(app()), "com.example.notes") == 1);

        AppsOptionsFragment options = openAppsTab();
        options.onFeatureClick(7);
        ApplicationFolderActivity folders = Robolectric.buildActivity(ApplicationFolderActivity.class,
                shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> folders.folderNames.contains("Notes"));
        // The tip button shows its image and opens the tip; the sub-folder options stay hidden here.
        ImageButton tip = folders.findViewById(R.id.toolTipImgBtn);
        // Back and the tip read their words under their images.
        FileManagerTest.readsOn(folders.findViewById(R.id.backImgBtn), "Back");
        FileManagerTest.readsOn(tip, "Tip");
        assertTrue(tip.getHeight() > 0 && tip.getDrawable() != null && tip.performClick());
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        assertEquals(folders.getString(R.string.app_folder_tip),
                ((TextView) popup().findViewById(R.id.tipTxt)).getText().toString());
        assertFalse(folders.findViewById(R.id.deleteRel).isShown());
        folders.onCountChanged(folders.folderNames.indexOf("Notes"));
        ApplicationSubFolderActivity subfolders = Robolectric.buildActivity(ApplicationSubFolderActivity.class,
                shadowOf(folders).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList(named.getPath(), data.getPath()),
                subfolders.folders.stream().map(f -> f.title).collect(Collectors.toList()));
        idle();
        FileManagerTest.readsOn(subfolders.backButton, "Back");

        ((FolderAdapter.FolderViewHolder) subfolders.folderList.findViewHolderForAdapterPosition(1)).checkBox.performClick();
        assertTrue(subfolders.deleteLayout.isShown() && subfolders.deleteLayout.getHeight() > 0);
        assertEquals(app().getString(R.string.delete), ((TextView) subfolders.deleteLayout.getChildAt(0)).getText().toString());
        assertTrue(subfolders.deleteLayout.performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> subfolders.folders.size() == 1);
        assertFalse(data.exists());
        assertTrue(named.exists());
        assertTrue(subfolders.backButton.performClick());
        assertTrue(subfolders.isFinishing());
        assertTrue(folders.findViewById(R.id.backImgBtn).performClick());
        assertTrue(folders.isFinishing());
    }

    /** App categories from the Utility tab with the phone on Wi-Fi, its prompt to send the apps' names accepted. */
    private ActivityController<AppCategoryActivity> openAppCategories() throws Exception {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        MainActivity main = openMain();
        main.selectTab(MainActivity.TAB_UTILITY);
        idle();
        Fragment utilityHost = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ((UtilityFragment) utilityHost.getChildFragmentManager().getPrimaryNavigationFragment()).onOptionClick(17);
        ActivityController<AppCategoryActivity> screen = Robolectric.buildActivity(AppCategoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen;
    }

    /** App categories: the server's details of the installed apps group them by category. */
    @Test
    public void appCategoriesListTheServersDetails() throws Exception {
        File apks = new File(app().getFilesDir(), "apks");
        install("com.example.chat", "Chat", 0, new File(apks, "chat.apk"), null);
        install("com.example.mail", "Mail", 0, new File(apks, "mail.apk"), null);
        install("com.example.run", "Run", 0, new File(apks, "run.apk"), null);
        backend.addAppDetails("com.example.chat", "Chat", "Social", "Chat Inc", "March 05, 2024", "2.0", "Fixes");
        backend.addAppDetails("com.example.mail", "Mail", "Social", "Mail Ltd", "April 10, 2024", "3.1", "");
        backend.addAppDetails("com.example.run", "Run", "Sports", "Run Co", "May 20, 2024", "1.2", "Maps");
        AppController.Companion.refreshApps();
        // The three apps themselves: the apps table still holds an earlier test's rows until the refresh replaces them.
        waitFor(() -> AppController.getInstance().getApps().stream().map(a -> a.packageName).collect(Collectors.toList())
                .containsAll(Arrays.asList("com.example.chat", "com.example.mail", "com.example.run")));
        AppCategoryActivity categories = openAppCategories().get();
        RecyclerView list = categories.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, categories.findViewById(R.id.emptyView).getVisibility());

        // Social, the first category, opens on its two apps.
        categories.onCountChanged(0);
        Intent social = shadowOf(categories).getNextStartedActivity();
        assertEquals(AppSpecificCategoryActivity.class.getName(), social.getComponent().getClassName());
        assertEquals(Arrays.asList("com.example.chat", "com.example.mail"), AppCategoryActivity.selectedCategoryApps
                .stream().map(a -> a.packageName).sorted().collect(Collectors.toList()));
        Robolectric.buildActivity(AppSpecificCategoryActivity.class, social).setup();
    }

    /** Sixteen categories: the last one scrolls into the phone's window and opens on its app. */
    @Test
    public void lastOfSixteenAppCategoriesScrollsIntoViewAndOpens() throws Exception {
        File apks = new File(app().getFilesDir(), "apks");
        for (int i = 10; i < 26; i++) {
            install("com.example.app" + i, "App " + i, 0, new File(apks, i + ".apk"), null);
            backend.addAppDetails("com.example.app" + i, "App " + i, "Kind " + i, "Maker", "May 20, 2024", "1.0", "");
        }
        AppController.Companion.refreshApps();
        waitFor(() -> AppController.getInstance().getApps().size() >= 16);
        ActivityController<AppCategoryActivity> screen = openAppCategories();
        AppCategoryActivity categories = screen.get();
        RecyclerView list = categories.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 16);

        list.scrollToPosition(15);
        idle();
        View last = list.findViewHolderForAdapterPosition(15).itemView;
        Rect shown = new Rect();
        assertTrue(last.getGlobalVisibleRect(shown));
        assertEquals(last.getHeight(), shown.height());
        assertTrue(shown.bottom <= categories.getWindow().getDecorView().getHeight());
        String kind = ((TextView) last.findViewById(R.id.appNameTxt)).getText().toString();
        assertTrue(last.performClick());
        assertEquals(AppSpecificCategoryActivity.class.getName(),
                shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
        assertEquals("com.example.app" + kind.replaceAll("\\D", ""),
                AppCategoryActivity.selectedCategoryApps.get(0).packageName);
        screen.pause().stop().destroy();
    }

    @Test
    public void apkBackedUpToDriveIsListedInTheDriveTabAndDeletedThere() throws Exception {
        DriveServer drive = DriveServer.start(0);
        System.setProperty(DriveUrl.PROPERTY, drive.url());
        try {
            byte[] zebraApk = "zebra apk bytes".getBytes();
            install("com.example.zebra", "Zebra", 0, new File(app().getFilesDir(), "apks/zebra.apk"), zebraApk);
            install("com.example.alpha", "Alpha", 0, new File(app().getFilesDir(), "apks/alpha.apk"), "alpha".getBytes());
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            AppController.Companion.refreshApps();
            waitFor(() -> rowsIn(MyDatabase.getInstance(app()), "com.example.zebra", "com.example.alpha") == 2);

            // Home's Backup apps: both checked, Drive asks Google's sign-in screen (the stand-in) once, the APKs go up.
            MainActivity main = openMain();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            assertTrue(home.binding.cardAudio.performClick());
            BackupAppsActivity backup = Robolectric.buildActivity(BackupAppsActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            waitFor(() -> backup.getViewModel().getResultLiveData().getValue() != null
                    && backup.getViewModel().getResultLiveData().getValue().data != null
                    && backup.getViewModel().getResultLiveData().getValue().data.size() == 2);
            backup.getViewModel().getResultLiveData().getValue().data.forEach(row -> row.getIsSelected().setValue(true));
            assertTrue(backup.binding.includedBinding.actionButton.performClick());
            waitFor(() -> shadowOf(backup).peekNextStartedActivity() != null);
            shadowOf(backup).receiveResult(shadowOf(backup).getNextStartedActivity(), Activity.RESULT_OK,
                    GoogleSignInStandIn.result(GoogleSignInStandIn.account("me@example.com", "Me")));
            waitFor(() -> drive.files("me@example.com").stream().filter(f -> f.name.endsWith(".apk")).count() == 2);
            DriveServer.DriveFile uploaded = drive.files("me@example.com").stream()
                    .filter(f -> f.name.equals("com.example.zebra_1.0.apk")).findFirst().get();
            assertEquals(app().getString(R.string.app_name) + "/Apk/com.example.zebra_1.0.apk", drive.path(uploaded));
            assertArrayEquals(zebraApk, uploaded.content);

            // The app manager's Drive tab lists them by name; Zebra's delete, confirmed, removes it from Drive.
            assertTrue(main.getTabViews().get(MainActivity.TAB_APPS).performClick());
            idle();
            FilesFragment tab = (FilesFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            ((AppsOptionsFragment) tab.getChildFragmentManager().findFragmentById(R.id.nav_host_apps)).onFeatureClick(4);
            TabHostViewActivity manager = Robolectric.buildActivity(TabHostViewActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            DriveFragment driveTab = (DriveFragment) manager.pagerAdapter.getFragment(3);
            manager.binding.viewPager.setCurrentItem(3, false);
            // The rows, not driveFiles: the fetch fills that list off the main thread before the tab shows it.
            waitFor(() -> driveTab.binding != null && driveTab.binding.appsRecycler.getAdapter() != null
                    && driveTab.binding.appsRecycler.getAdapter().getItemCount() == 2);
            RecyclerView rows = driveTab.binding.appsRecycler;
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++)
                shown.add(((AllAppsItemBinding) DataBindingUtil.getBinding(rows.getChildAt(i))).titleText.getText().toString());
            assertEquals(Arrays.asList("com.example.alpha_1.0.apk", "com.example.zebra_1.0.apk"), shown.stream().sorted().collect(Collectors.toList()));
            // A tapped row is marked chosen over its whole height; the other is not.
            rows.getChildAt(0).performClick();
            AllAppsItemBinding chosen = DataBindingUtil.getBinding(rows.getChildAt(0));
            AllAppsItemBinding other = DataBindingUtil.getBinding(rows.getChildAt(1));
            assertEquals(rows.getChildAt(0).getHeight(), chosen.cardView.getHeight());
            assertNotEquals(chosen.cardView.getCardBackgroundColor().getDefaultColor(), other.cardView.getCardBackgroundColor().getDefaultColor());
            rows.getChildAt(0).performClick();
            driveTab.onKeyValueChanged("delete", shown.indexOf("com.example.zebra_1.0.apk"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> drive.files("me@example.com").stream().filter(f -> f.name.endsWith(".apk")).count() == 1);
            assertTrue(drive.files("me@example.com").stream().anyMatch(f -> f.name.equals("com.example.alpha_1.0.apk")));
            waitFor(() -> DriveFragment.driveFiles.size() == 1);
        } finally {
            DriveFragment.driveFiles.clear(); // a static list, which the next start of the app begins without
            GoogleSignIn.getClient(app(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
            System.clearProperty(DriveUrl.PROPERTY);
            drive.stop();
        }
    }

    /** On a phone, Backup apps scrolls to the last of 16 apps, whose box a tap ticks. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backupAppsLastAppCanBeTicked() throws Exception {
        String[] names = new String[16];
        for (int i = 0; i < 16; i++) {
            String name = String.format("com.example.app%02d", i);
            names[i] = name;
            install(name, "App " + i, 0, new File(app().getFilesDir(), "apks/" + name + ".apk"), null);
        }
        AppController.Companion.refreshApps();
        waitFor(() -> rowsIn(MyDatabase.getInstance(app()), names) == 16);

        MainActivity main = openMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(home.binding.cardAudio.performClick());
        BackupAppsActivity backup = Robolectric.buildActivity(BackupAppsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> backup.getViewModel().getResultLiveData().getValue() != null
                && backup.getViewModel().getResultLiveData().getValue().data != null
                && backup.getViewModel().getResultLiveData().getValue().data.size() == 16);
        RecyclerView apps = backup.binding.recyclerView;
        apps.scrollToPosition(apps.getAdapter().getItemCount() - 1);
        idle();
        View last = apps.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.g4);
        onScreen(last, backup);
        assertTrue(last.performClick());
        idle();
        assertEquals(Boolean.TRUE, backup.getViewModel().getResultLiveData().getValue().data.get(15).getIsSelected().getValue());
        assertTrue(((android.widget.CheckBox) last).isChecked());
    }

    /** Uninstall apps lists the apps by name, as it asks, whichever was updated last. */
    @Test
    public void uninstallAppsListsByName() throws Exception {
        install("com.example.zebra", "Zebra", 0, new File(app().getFilesDir(), "apks/zebra.apk"), null);
        install("com.example.alpha", "Alpha", 0, new File(app().getFilesDir(), "apks/alpha.apk"), null);
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo("com.example.zebra").lastUpdateTime = 1_000L;
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo("com.example.alpha").lastUpdateTime = 2_000L;
        MainActivity main = openMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(home.binding.cardClipboard.performClick());
        UninstallAppsActivity uninstall = Robolectric.buildActivity(UninstallAppsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> {
            Resource<ArrayList<AppInfo>> listed = UninstallAppsActivity.viewModelOf(uninstall).appsLiveData.getValue();
            return listed != null && listed.data != null && listed.data.size() == 2 && listed.data.get(0).lastUpdateTime > 0;
        });
        assertEquals("Alpha", UninstallAppsActivity.viewModelOf(uninstall).appsLiveData.getValue().data.get(0).appName);
    }

    /** Permissions that weigh over 60 percent of the dangerous-permission weights. */
    private static final String[] SPYING = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_MMS, Manifest.permission.READ_CONTACTS};

    /**
     * Risky (suspicious) apps: user apps from outside a store whose requested permissions weigh
     * over 60 percent of the dangerous-permission weights.
     */
    @Test
    public void riskyAppsAreSideloadedAndAskForMostDangerousPermissions() throws Exception {
        File apks = new File(app().getFilesDir(), "apks");
        install("com.example.spy", "Spy", 0, new File(apks, "spy.apk"), null, SPYING);
        install("com.example.maps", "Maps", 0, new File(apks, "maps.apk"), null, SPYING);
        app().getPackageManager().setInstallerPackageName("com.example.maps", "com.android.vending");
        install("com.example.camera", "Camera", 0, new File(apks, "camera.apk"), null, Manifest.permission.CAMERA);

        // The apps table is filled from the package manager as the app does on a package change.
        AppController.Companion.refreshApps();
        MyDatabase db = MyDatabase.getInstance(app());
        waitFor(() -> rowsIn(db, "com.example.spy", "com.example.maps", "com.example.camera") == 3);
        AtomicReference<List<String>> risky = new AtomicReference<>();
        AppScanner.INSTANCE.scanApps(app(), app().getPackageManager(), db, true,
                (Function1<List<? extends AppInfo>, Unit>) list -> {
                    risky.set(list.stream().map(a -> a.packageName).collect(Collectors.toList()));
                    return Unit.INSTANCE;
                });
        waitFor(() -> risky.get() != null);
        assertEquals(Arrays.asList("com.example.spy"), risky.get());

        // The apps tab counts the same risky app and calls the security status bad; the status
        // opens the suspicious-apps screen.
        AppsOptionsFragment options = openAppsTab();
        TextView status = options.getBinding().appsInfo.txtSecurityStatus;
        waitFor(() -> "1".equals(options.getBinding().appsInfo.txtRiskyApps.getText().toString())
                && "Bad".equals(status.getText().toString()));
        assertTrue(status.performClick());
        assertEquals(HiddenAppsActivity.class.getName(),
                shadowOf(options.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Secret apps (the security status's screen) starts two scans at once, for apps with and
     * without a device-admin receiver: it lists the apps of both, whichever scan ends first.
     */
    @Test
    public void secretAppsListsTheAppsOfBothScansOnEveryOpening() throws Exception {
        File apks = new File(app().getFilesDir(), "apks");
        install("com.example.spy", "Spy", 0, new File(apks, "spy.apk"), null, SPYING);
        install("com.example.admin", "Admin", 0, new File(apks, "admin.apk"), null, SPYING);
        AppController.Companion.refreshApps();
        MyDatabase db = MyDatabase.getInstance(app());
        waitFor(() -> rowsIn(db, "com.example.spy", "com.example.admin") == 2);
        AppsOptionsFragment options = openAppsTab();
        waitFor(() -> "2".equals(options.getBinding().appsInfo.txtRiskyApps.getText().toString()));

        // The scans run when the test says, in one order on one opening and the other on the next.
        List<Runnable> scans = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.from(scans::add));
        try {
            for (int opening = 0; opening < 5; opening++) {
                if (opening == 2) {
                    // Until now the first scan (device admins) found none; from now on Admin is one.
                    ComponentName receiver = new ComponentName("com.example.admin", "com.example.admin.AdminReceiver");
                    shadowOf(app().getPackageManager()).addReceiverIfNotPresent(receiver);
                    shadowOf(app().getPackageManager()).addIntentFilterForReceiver(receiver,
                            new IntentFilter(android.app.admin.DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
                }
                assertTrue(options.getBinding().appsInfo.txtSecurityStatus.performClick());
                HiddenAppsActivity secret = Robolectric.buildActivity(HiddenAppsActivity.class,
                        shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
                runScans(scans, opening % 2 == 1);
                RecyclerView list = secret.getBinding().recDangeriousApps;
                assertTrue("opening " + opening, list.isShown());
                assertEquals("opening " + opening, Arrays.asList("Admin", "Spy"), appNames(list));
                assertEquals(View.GONE, secret.getBinding().txtInfoDanger.getVisibility());
            }
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /**
     * Suspicious apps (Home) says "No suspicious apps found" only while neither of its two scans found
     * an app: with two side-loaded risky apps it lists them, whichever scan ends first.
     */
    @Test
    public void suspiciousAppsSaysNoneFoundOnlyWhenNoScanFoundOne() throws Exception {
        HomeFragment home = (HomeFragment) openMain().getSupportFragmentManager().findFragmentById(R.id.main_container);
        for (int run = 0; run < 3; run++) {
            int apps = run == 0 ? 0 : 2;
            if (run == 1) {
                File dir = new File(app().getFilesDir(), "apks");
                install("com.example.peek", "Peek", 0, new File(dir, "peek.apk"), null, SPYING);
                install("com.example.snoop", "Snoop", 0, new File(dir, "snoop.apk"), null, SPYING);
                AppController.Companion.refreshApps();
                waitFor(() -> rowsIn(MyDatabase.getInstance(app()), "com.example.peek", "com.example.snoop") == 2);
                waitForAppsToSettle();
            }
            List<Runnable> scans = new java.util.concurrent.CopyOnWriteArrayList<>();
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.from(scans::add));
            Activity screen;
            try {
                assertTrue(home.binding.cardNotes.performClick());
                screen = Robolectric.buildActivity(SuspeciousAppsActivity.class,
                        shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
                runScans(scans, run == 2);
            } finally {
                io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
            }
            RecyclerView list = screen.findViewById(R.id.recDangeriousApps);
            assertEquals(apps == 0 ? List.of() : Arrays.asList("Peek", "Snoop"), list.isShown() ? appNames(list) : List.of());
            TextView none = screen.findViewById(R.id.txtInfoDanger);
            assertEquals(apps == 0, none.isShown());
            assertEquals(app().getString(R.string.no_suspicious_apps_found), none.getText().toString());
        }
    }

    /** Runs the scans a screen started, one after another (last first if reversed), each seen to its end. */
    private static void runScans(List<Runnable> scans, boolean reversed) throws InterruptedException {
        List<Runnable> started = new ArrayList<>(scans);
        scans.clear();
        if (reversed) java.util.Collections.reverse(started);
        for (Runnable scan : started) {
            Thread worker = new Thread(scan);
            worker.start();
            worker.join();
            idle();
        }
    }

    /** The app names a list's rows show, sorted. */
    private static List<String> appNames(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
        }
        java.util.Collections.sort(shown);
        return shown;
    }

    /**
     * Rows of the apps table for these packages (the table keeps an earlier test's rows); Room refuses the main
     * thread, so the count is read on another.
     */
    private static int rowsIn(MyDatabase db, String... packages) {
        AtomicInteger rows = new AtomicInteger();
        Thread reader = new Thread(() -> rows.set((int) db.getStorageDao().getAll().stream()
                .filter(a -> Arrays.asList(packages).contains(a.packageName)).count()));
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return rows.get();
    }

    /**
     * Where a control sits on screen (its scrolling parent, if any, brought to it): laid out with a
     * size, inside the window, reading word (itself, the text it holds, or its image's description);
     * it is returned.
     */
    private static View shows(View control, int word) {
        idle();
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0
                && at[1] + control.getHeight() <= control.getRootView().getHeight());
        if (control instanceof ImageView) {
            assertTrue(((ImageView) control).getDrawable() != null);
            assertEquals(control.getContext().getString(word), control.getContentDescription().toString());
        } else {
            View text = control instanceof TextView ? control : ((ViewGroup) control).getChildAt(0);
            assertEquals(control.getContext().getString(word), ((TextView) text).getText().toString());
        }
        return control;
    }

    private static View popup() {
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        return shown.getContentView();
    }

    /**
     * App stats: the permission sheet, the range menu, the tip, a row's uninstall button, and the
     * detail sheet and send dialog it leads to show their words and images, each tap doing its job.
     */
    @Test
    public void appStatsSheetsMenusAndRowsShowTheirControls() throws Exception {
        install("com.example.alpha", "Alpha", 0, new File(app().getFilesDir(), "alpha.apk"), "alpha".getBytes());
        AppsOptionsFragment options = openAppsTab();
        // Without drawing over apps, the screen asks first; Allow opens that setting.
        options.onFeatureClick(6);
        AppStatsActivity asking = Robolectric.buildActivity(AppStatsActivity.class,
                shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
        idle();
        Dialog sheet = ((DialogFragment) asking.getSupportFragmentManager().findFragmentByTag("PermissionBottomSheet")).getDialog();
        shows(sheet.findViewById(R.id.subtitle), R.string.skip);
        shows(sheet.findViewById(R.id.txtTitle), R.string.allow).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(asking).getNextStartedActivityForResult().intent.getAction());
        // Asked when all is granted, a sheet not yet shown in this run shows nothing and says it is done.
        MultiplePermissionSheet.instance = null;
        AtomicInteger done = new AtomicInteger();
        MultiplePermissionSheet granted = MultiplePermissionSheet.companion.newInstance(new ArrayList<>(List.of(
                new PermissionModel(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, "", true))));
        granted.setListener(new MultiplePermissionSheet.Listener() {
            @Override public void onSheetDone(MultiplePermissionSheet sheet) { done.incrementAndGet(); }
        }).showIfNeeded(asking.getSupportFragmentManager());
        assertTrue(done.get() == 1 && !granted.isAdded());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        used("com.example.alpha", HOUR);
        AppStatsActivity stats = appStats(options);
        // A row's Uninstall opens the app's detail sheet.
        AppsStatsChildFragment mostUsed = (AppsStatsChildFragment) stats.getPagerAdapter().getItem(0);
        RecyclerView rows = mostUsed.getView().findViewById(R.id.savedAppRv);
        waitFor(() -> rows.getChildCount() > 0);
        shows(rows.getChildAt(0).findViewById(R.id.installRel), R.string.uninstall).performClick();
        idle();
        AppDetailBottomSheet detail = (AppDetailBottomSheet) mostUsed.getChildFragmentManager()
                .findFragmentByTag("AppDetailBottomSheet");
        View info = detail.getView();
        shows(info.findViewById(R.id.icnLock), R.string.lock);
        shows(info.findViewById(R.id.llReview), R.string.google_play_store);
        shows(info.findViewById(R.id.llInfo), R.string.open_app_settings);
        shows(info.findViewById(R.id.llUninstall), R.string.uninstall);
        shows(info.findViewById(R.id.txtClearCache), R.string.clear_cache);
        // Share opens the send dialog: each way to send has its image with its word under it, and Close closes it.
        shows(info.findViewById(R.id.llSend), R.string.share).performClick();
        Dialog send = ShadowDialog.getLatestDialog();
        // Its window is transparent: its own ground is opaque, so the sheet's text stays behind it.
        assertEquals(255, Color.alpha(((ColorDrawable) ((View) send.findViewById(R.id.apkLinkTxt).getParent()).getBackground()).getColor()));
        int[] ways = {R.id.smsImgBtn, R.id.emailLinkImgBtn, R.id.whatsImgBtn, R.id.fbImgBtn,
                R.id.bluetoothImgBtn, R.id.emailFileImgBtn, R.id.skypeImgBtn, R.id.wifiImgBtn};
        int[] names = {R.string.sms, R.string.mail, R.string.whatsapp, R.string.facebook,
                R.string.bluetooth, R.string.mail, R.string.skype, R.string.wifi};
        for (int i = 0; i < ways.length; i++) FileManagerTest.readsOn(shows(send.findViewById(ways[i]), names[i]), stats.getString(names[i]));
        // SMS writes an SMS and Mail a mail (each closes the dialog, which Share opens again).
        send.findViewById(R.id.smsImgBtn).performClick();
        assertEquals("vnd.android-dir/mms-sms", shadowOf(stats).getNextStartedActivity().getType());
        info.findViewById(R.id.llSend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.emailLinkImgBtn).performClick();
        assertEquals("mailto", shadowOf(stats).getNextStartedActivity().getData().getScheme());
        info.findViewById(R.id.llSend).performClick();
        send = ShadowDialog.getLatestDialog();
        shows(send.findViewById(R.id.moreOptionFileRel), R.string.n_more);
        FileManagerTest.readsOn(shows(send.findViewById(R.id.closeImg), R.string.close), "Close");
        send.findViewById(R.id.closeImg).performClick();
        assertFalse(send.isShowing());
        shows(info.findViewById(R.id.icnClose), R.string.close).performClick();
        idle();
        assertNull(mostUsed.getChildFragmentManager().findFragmentByTag("AppDetailBottomSheet"));

        // Back, the tip and the range menu read their words under their images.
        FileManagerTest.readsOn(shows(stats.findViewById(R.id.backImgBtn), R.string.back), "Back");
        FileManagerTest.readsOn(shows(stats.findViewById(R.id.tipImgBtn), R.string.tip), "Tip");
        FileManagerTest.readsOn(shows(stats.findViewById(R.id.optionImg), R.string.options), "Options");
        // The range menu names its ranges; one week picks that range.
        stats.findViewById(R.id.optionImg).performClick();
        shows(popup().findViewById(R.id.fiveYearTxt), R.string.five_year);
        shows(popup().findViewById(R.id.oneWeekTxt), R.string.one_week).performClick();
        assertEquals(stats.getString(R.string.one_week), stats.getSelectedRange());
        // The tip takes only the room of its text.
        stats.findViewById(R.id.tipImgBtn).performClick();
        assertTrue(popup().getRootView().getHeight() < stats.getWindow().getDecorView().getHeight() / 2);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // Back leaves the screen.
        stats.findViewById(R.id.backImgBtn).performClick();
        assertTrue(stats.isFinishing());
    }

    /** An app's usage chart by week: a day's bar stands for that day's minutes, which its label and axis show. */
    @Test
    public void appUsageChartWeekBarsAreMinutes() {
        AppUsageChartFragment chart = new AppUsageChartFragment();
        chart.setRangeMode(1);
        chart.setRangeStart(DateUtils.getCalendar(System.currentTimeMillis(), false, false, true).getTimeInMillis());
        TimeRange used = new TimeRange();
        used.startTime = chart.getRangeStart() + HOUR;
        used.endTime = used.startTime + 90 * 60_000L;
        assertEquals(90f, chart.buildChartSeries(new ArrayList<>(List.of(used))).getFirst().getEntryForIndex(0).getY(), 0f);
    }

    /**
     * Hide apps' tip and search buttons sit beside the title and the search bar closes by its
     * button; a permission list shows its tip, and a row's Uninstall opens the app's detail sheet.
     * Both screens' image buttons read their words, the tips show and Back leaves.
     */
    @Test
    public void hideAppsAndPermissionListShowTheirControls() throws Exception {
        install("com.example.alpha", "Alpha", 0, new File(app().getFilesDir(), "alpha.apk"), null, Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        AppsOptionsFragment options = openAppsTab();
        options.onFeatureClick(8);
        Hide_Apps_Main_Activity hide = Robolectric.buildActivity(Hide_Apps_Main_Activity.class,
                shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
        View title = hide.findViewById(R.id.titleTxt);
        assertTrue(shows(hide.findViewById(R.id.tipImgBtn), R.string.tip).getLeft() >= title.getRight());
        // Back, the tip, search and the search bar's close read their words under their images.
        FileManagerTest.readsOn(hide.findViewById(R.id.backImgBtn), "Back");
        FileManagerTest.readsOn(hide.findViewById(R.id.tipImgBtn), "Tip");
        FileManagerTest.readsOn(hide.findViewById(R.id.searchImg), "Search");
        shows(hide.findViewById(R.id.searchImg), R.string.search).performClick();
        assertEquals(View.VISIBLE, hide.findViewById(R.id.searchPanel).getVisibility());
        View close = shows(hide.findViewById(R.id.closeImgBtn), R.string.close);
        FileManagerTest.readsOn(close, "Close");
        close.performClick();
        assertEquals(View.GONE, hide.findViewById(R.id.searchPanel).getVisibility());
        assertTrue(hide.findViewById(R.id.tipImgBtn).performClick());
        assertEquals(hide.getString(R.string.hidden_and_disabled_apps_tip),
                ((TextView) popup().findViewById(R.id.tipTxt)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertTrue(hide.findViewById(R.id.backImgBtn).performClick());
        assertTrue(hide.isFinishing());

        options.onFeatureClick(3);
        AppPermissionActivity permissions = Robolectric.buildActivity(AppPermissionActivity.class,
                shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> permissions.getProgressBar().getVisibility() == View.GONE);
        FileManagerTest.readsOn(permissions.findViewById(R.id.backImgBtn), "Back");
        FileManagerTest.readsOn(permissions.findViewById(R.id.tipImgBtn), "Tip");
        assertTrue(permissions.findViewById(R.id.tipImgBtn).performClick());
        assertEquals(permissions.getString(R.string.permissions_security_tip),
                ((TextView) popup().findViewById(R.id.tipTxt)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        permissions.findViewById(R.id.cameraRel).performClick();
        SpecificCategoryApps camera = Robolectric.buildActivity(SpecificCategoryApps.class,
                shadowOf(permissions).getNextStartedActivity()).setup().get();
        shows(camera.findViewById(R.id.tipImgBtn), R.string.tip).performClick();
        assertEquals(camera.getString(R.string.camera_app_tip),
                ((TextView) popup().findViewById(R.id.tipTxt)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        RecyclerView rows = camera.findViewById(R.id.savedAppRv);
        shows(rows.getChildAt(0).findViewById(R.id.installRel), R.string.uninstall).performClick();
        idle();
        assertTrue(camera.getSupportFragmentManager().findFragmentByTag("AppDetailBottomSheet") instanceof AppDetailBottomSheet);
        assertTrue(permissions.findViewById(R.id.backImgBtn).performClick());
        assertTrue(permissions.isFinishing());
    }

    /** A permission list longer than the screen scrolls to its last app, whose Uninstall works, and keeps its tip on screen. */
    @Test
    public void longPermissionListScrollsToItsLastApp() throws Exception {
        for (int i = 0; i < 16; i++) {
            install("com.example.app" + (char) ('a' + i), "App " + (char) ('A' + i), 0,
                    new File(app().getFilesDir(), "app" + i + ".apk"), null, Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        }
        AppsOptionsFragment options = openAppsTab();
        options.onFeatureClick(3);
        AppPermissionActivity permissions = Robolectric.buildActivity(AppPermissionActivity.class,
                shadowOf(options.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> permissions.getAppList().size() == 17);
        permissions.findViewById(R.id.cameraRel).performClick();
        SpecificCategoryApps camera = Robolectric.buildActivity(SpecificCategoryApps.class,
                shadowOf(permissions).getNextStartedActivity()).setup().get();
        RecyclerView rows = camera.findViewById(R.id.savedAppRv);
        int last = rows.getAdapter().getItemCount() - 1;
        assertEquals(16, last);
        rows.scrollToPosition(last);
        idle();
        shows(rows.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.installRel), R.string.uninstall).performClick();
        idle();
        assertTrue(camera.getSupportFragmentManager().findFragmentByTag("AppDetailBottomSheet") instanceof AppDetailBottomSheet);
        shows(camera.findViewById(R.id.tipImgBtn), R.string.tip);
    }

    /**
     * The app manager from the home screen's Recent apps card: its header shows back and the view,
     * sort, uninstall, cache and share controls, each with its image and its word under it, above the
     * tabs and the list; the sort control's list names each order, and "Z to A" orders the apps so.
     */
    @Test
    public void appManagerHeaderAndSortListShowTheirControls() throws Exception {
        File apks = new File(app().getFilesDir(), "apks");
        install("com.example.zebra", "Zebra", 0, new File(apks, "zebra.apk"), null);
        install("com.example.alpha", "Alpha", 0, new File(apks, "alpha.apk"), null);
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = openMain();
        assertTrue(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding.cardMessages.performClick());
        TabHostViewActivity manager = Robolectric.buildActivity(TabHostViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> manager.pagerAdapter.getFragment(0) instanceof UserAppsFragment
                && ((UserAppsFragment) manager.pagerAdapter.getFragment(0)).apps.size() == 2);
        int[] at = new int[2];
        int[] ids = {R.id.backImgBtn, R.id.listGridImgBtn, R.id.sortImg, R.id.deleteImgBtn, R.id.memoryCleanAppImg, R.id.sendImgBtn};
        String[] words = {"Back", "Switch view", "Sort by", "Uninstall", "Cache", "Share"};
        int[] titleAt = new int[2];
        manager.findViewById(R.id.titleTxt).getLocationInWindow(titleAt);
        int right = 0;
        for (int i = 0; i < ids.length; i++) {
            ImageView control = manager.findViewById(ids[i]);
            control.getLocationInWindow(at);
            assertTrue(control.isShown() && control.getWidth() > 0 && at[1] + control.getHeight() <= control.getRootView().getHeight());
            // Its word is drawn under its image, within its width, the row's controls side by side above the title.
            FileManagerTest.readsOn(control, words[i]);
            assertTrue(at[0] >= right && at[1] + control.getHeight() <= titleAt[1]);
            right = at[0] + control.getWidth();
        }
        manager.binding.viewPager.getLocationInWindow(at);
        assertTrue(manager.binding.viewPager.getHeight() > 0 && at[1] < manager.binding.viewPager.getRootView().getHeight());

        assertTrue(manager.findViewById(R.id.sortImg).performClick());
        UserAppsFragment myApps = (UserAppsFragment) manager.pagerAdapter.getFragment(0);
        View sorts = myApps.popupWindow.getContentView();
        List<String> orders = new ArrayList<>();
        for (int id : new int[] {R.id.sortAZTxt, R.id.sortZATxt, R.id.sortSLTxt, R.id.sortLSTxt, R.id.sortRecentTxt,
                R.id.sortOlderTxt, R.id.sortLowCacheTxt, R.id.sortHighCacheTxt}) {
            orders.add(((TextView) sorts.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("A to Z", "Z to A", "Smallest first", "Largest first", "Newest first", "Oldest first",
                "Low cache first", "High cache first"), orders);
        assertTrue(sorts.findViewById(R.id.sortZATxt).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Zebra,Alpha", names(myApps));
    }

    /**
     * My apps: two apps checked, Share, then the send dialog's More: the chooser lists the apps that
     * take APK files, and the one picked gets both APKs.
     */
    @Test
    public void myAppsSendMoreSharesTheCheckedApps() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(new File(FileHelper.appDir).getParentFile().toPath());
        File apks = new File(app().getFilesDir(), "apks");
        install("com.example.zebra", "Zebra", 0, new File(apks, "zebra.apk"), "zebra".getBytes());
        install("com.example.alpha", "Alpha", 0, new File(apks, "alpha.apk"), "alpha".getBytes());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppsOptionsFragment options = openAppsTab();
        TabHostViewActivity manager = openMyApps(options, 2);
        // Both apps checked (a row's tap opens its sheet; the checks are set as appsTabManagesInstalledApps sets them).
        for (AppInfo app : ((UserAppsFragment) manager.pagerAdapter.getFragment(0)).apps) app.isFlagged = true;
        // An app that takes APK files.
        ComponentName sender = new ComponentName("com.example.sender", "com.example.sender.Send");
        IntentFilter apkFiles = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        apkFiles.addDataType("application/vnd.android.package-archive");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(sender);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(sender, apkFiles);
        assertTrue(manager.findViewById(R.id.sendImgBtn).performClick());
        Dialog send = ShadowDialog.getLatestDialog();
        assertTrue(send.findViewById(R.id.moreOptionFileRel).performClick());
        // The chooser comes after the copies (a wait dialog shows meanwhile).
        waitFor(() -> ShadowDialog.getLatestDialog() != send && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.Rv) != null);
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.Rv);
        List<String> names = ((ChooserAdapter) targets.getAdapter()).items.stream().map(t -> t.packageName).collect(Collectors.toList());
        targets.scrollToPosition(names.indexOf("com.example.sender"));
        idle();
        assertTrue(targets.findViewHolderForAdapterPosition(names.indexOf("com.example.sender")).itemView.performClick());
        waitFor(() -> shadowOf(manager).peekNextStartedActivity() != null);
        Intent sent = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("com.example.sender", sent.getPackage());
        assertEquals(2, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    /**
     * My apps with the quick apps strip on: the strip shows its title, and its Remove turns the
     * strip off and hides it; the page's controls that nothing answers take no room.
     */
    @Test
    public void myAppsQuickStripGoesByItsRemove() throws Exception {
        install("com.example.alpha", "Alpha", 0, new File(app().getFilesDir(), "apks/alpha.apk"), null);
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        prefs().editor.putBoolean("quick_app_status", true).commit();
        MainActivity main = openMain();
        assertTrue(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding.cardMessages.performClick());
        TabHostViewActivity manager = Robolectric.buildActivity(TabHostViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> manager.pagerAdapter.getFragment(0) instanceof UserAppsFragment
                && ((UserAppsFragment) manager.pagerAdapter.getFragment(0)).apps.size() == 1);
        View page = manager.pagerAdapter.getFragment(0).getView();
        for (int id : new int[] {R.id.searchImg, R.id.selectAllChkBox, R.id.uninstallCountTxt}) assertEquals(0, page.findViewById(id).getHeight());
        View strip = page.findViewById(R.id.quickAppLin);
        TextView title = page.findViewById(R.id.quickAppTypetxt);
        TextView remove = page.findViewById(R.id.removetxt);
        assertTrue(strip.isShown() && !title.getText().toString().isEmpty());
        assertEquals("Remove", remove.getText().toString());
        assertTrue(remove.isShown() && remove.getHeight() > 0 && remove.performClick());
        idle();
        assertFalse(prefs().isQuickAppStatus());
        assertFalse(strip.isShown() || remove.isShown());
    }

    /**
     * My apps with the quick apps strip turned on in Settings: the strip shows its apps on the screen,
     * each with its icon, name and size, and a tap on one opens its detail sheet; the app list above
     * it shows a whole row.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myAppsQuickStripShowsItsApps() throws Exception {
        File apks = new File(app().getFilesDir(), "apks");
        List<String> names = Arrays.asList("Alpha", "Bravo", "Charlie", "Delta");
        for (String name : names) {
            install("com.example." + name.toLowerCase(), name, 0, new File(apks, name + ".apk"), null);
            // Icons of a launcher icon's size, so that the list's rows are as tall as on a phone.
            android.graphics.drawable.GradientDrawable icon = new android.graphics.drawable.GradientDrawable();
            icon.setSize(48, 48);
            shadowOf(app().getPackageManager()).setApplicationIcon("com.example." + name.toLowerCase(), icon);
        }
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = openMain();
        Option_Activity settings = Robolectric.buildActivity(Option_Activity.class, new Intent(main, Option_Activity.class)).setup().get();
        settings.findViewById(R.id.quickAppChck).performClick();
        assertTrue(prefs().isQuickAppStatus());
        settings.finish();
        assertTrue(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding.cardMessages.performClick());
        TabHostViewActivity manager = Robolectric.buildActivity(TabHostViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> manager.pagerAdapter.getFragment(0) instanceof UserAppsFragment
                && ((UserAppsFragment) manager.pagerAdapter.getFragment(0)).apps.size() == 4);
        waitForAppsToSettle();
        UserAppsFragment myApps = (UserAppsFragment) manager.pagerAdapter.getFragment(0);
        RecyclerView strip = myApps.getView().findViewById(R.id.quickAppRv);
        // The list's first row shows whole, above the strip.
        View row = ((RecyclerView) myApps.getView().findViewById(R.id.savedAppRv)).getChildAt(0);
        onScreen(row, manager);
        int[] rowAt = new int[2];
        int[] stripAt = new int[2];
        row.getLocationInWindow(rowAt);
        myApps.getView().findViewById(R.id.quickAppLin).getLocationInWindow(stripAt);
        assertTrue(rowAt[1] + row.getHeight() <= stripAt[1]);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            View item = strip.getChildAt(i);
            ImageView icon = item.findViewById(R.id.appImg);
            onScreen(item, manager);
            assertTrue(icon.getDrawable() != null && icon.getWidth() > 0 && icon.getHeight() > 0
                    && ((TextView) item.findViewById(R.id.sizeTxt)).length() > 0);
            shown.add(((TextView) item.findViewById(R.id.appNameTxt)).getText().toString());
        }
        assertTrue(shown.toString(), shown.containsAll(names));
        assertTrue(strip.getChildAt(0).performClick());
        idle();
        assertTrue(myApps.getChildFragmentManager().findFragmentByTag("AppDetailBottomSheet").isVisible());
    }

    /**
     * The detail sheet's Clear cache: without "Display over other apps" the overlay prompt shows its
     * box, No and Grant (the box is kept, No opens the app's settings, Grant the overlay settings);
     * with it, the app's settings open under the HUD overlay, whose Got it closes it.
     */
    @Test
    public void clearCacheAsksForTheOverlayThenShowsTheHud() throws Exception {
        install("com.example.zebra", "Zebra", 0, new File(app().getFilesDir(), "apks/zebra.apk"), null);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(false);
        AppsOptionsFragment options = openAppsTab();
        TabHostViewActivity manager = openMyApps(options, 1);
        UserAppsFragment myApps = (UserAppsFragment) manager.pagerAdapter.getFragment(0);
        myApps.openAppDetails(0, "");
        idle();
        View clearCache = myApps.getChildFragmentManager().findFragmentByTag("AppDetailBottomSheet").requireView()
                .findViewById(R.id.txtClearCache);

        assertTrue(clearCache.performClick());
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.checkPermit, R.id.noTxt, R.id.grantPermissionTxt}) {
            TextView control = prompt.findViewById(id);
            assertTrue(control.isShown() && control.getHeight() > 0 && control.getText().length() > 0);
        }
        prompt.findViewById(R.id.checkPermit).performClick(); // a check box answers by its checked-change listener
        assertTrue(prefs().sharedPreferences.getBoolean("overlay_permission", false));
        assertTrue(prompt.findViewById(R.id.noTxt).performClick());
        assertFalse(prompt.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(manager).getNextStartedActivity().getAction());
        assertTrue(clearCache.performClick());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.grantPermissionTxt).performClick());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(manager).getNextStartedActivityForResult().intent.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(clearCache.performClick());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(manager).getNextStartedActivity().getAction());
        Intent started;
        while (!(started = shadowOf(app()).getNextStartedService()).getComponent().getClassName().equals(HUD.class.getName())) ;
        HUD hud = Robolectric.buildService(HUD.class, started).create().get();
        idle();
        assertEquals(app().getString(R.string.setting_cache_instruction),
                ((TextView) hud.getOverlayLayout().findViewById(R.id.instructionTxt)).getText().toString());
        TextView gotIt = hud.getOverlayLayout().findViewById(R.id.gotItTxt);
        assertTrue(gotIt.isShown() && gotIt.getHeight() > 0 && gotIt.getText().length() > 0);
        assertTrue(gotIt.performClick());
        while (!shadowOf(app()).getNextStoppedService().getComponent().getClassName().equals(HUD.class.getName())) ;
    }

    /** Screen time's pie of one app and Others starts each drawing at its start angle. */
    @Test
    public void screenTimePieStartsEachDrawingAtItsStartAngle() {
        PieChartView pie = new PieChartView(app(), "1h 0m", new ArrayList<>(List.of(new PieChartView.PieEntry("0.0%", 0, "Others", Color.BLUE),
                new PieChartView.PieEntry("100.0%", 100, "Alpha", Color.RED))), false);
        pie.layout(0, 0, 1080, 1080);
        pie.draw(new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)));
        assertEquals(0f, pie.getStart(), 0f);
    }
}
