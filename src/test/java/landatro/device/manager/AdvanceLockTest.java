package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.applock.LockDialog;
import app.injection.AppComponent;
import app.util.AppPreferences;
import landatro.device.manager.activity.AdvanceLockActivity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.PrivateNotificationActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.admin.AdminReceiver;
import landatro.device.manager.application.AppController;
import landatro.device.manager.applock.AppCheckService;
import landatro.device.manager.applock.VerifyPassword;
import landatro.device.manager.fcm.MyNotificationListenerService;
import landatro.device.manager.fragment.LockFragment;
import landatro.device.manager.pro.R;

/**
 * Advanced lock from the lock tab's menu: the Wi-Fi switch is stored and a Wi-Fi change is held
 * back until the PIN is given; with private notifications on, a locked app's notification is kept
 * and listed behind the PIN; without listener access the switch stays off and says why. Bluetooth and
 * auto-sync changes not unlocked are undone; the Play Store / Settings switches lock those apps once usage
 * access is given; uninstall protection makes the app a device admin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSyncObservers.class)
public class AdvanceLockTest {
    private static final String CHAT = "com.example.chat";
    private static final String STORE = "com.android.vending";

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

    /**
     * A fresh process: the local broadcast manager is this test's app's. WorkManager's singleton still
     * runs workers with an earlier test's app, and the first of them to broadcast would otherwise make it.
     */
    @Before
    public void freshBroadcasts() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        LocalBroadcastManager.getInstance(app());
    }

    /** From the start (Play install, terms accepted, PIN 1234) to the lock tab's "Advanced lock". */
    private AdvanceLockActivity openAdvanceLock() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        prefs().setLockType(1);
        prefs().setLockPassword("1234");
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        main.selectTab(MainActivity.TAB_LOCK);
        idle();
        LockFragment lock = (LockFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        lock.onOptionsItemSelected(new RoboMenuItem(R.id.action_advance_lock));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvanceLockActivity.class.getName(), next.getComponent().getClassName());
        AdvanceLockActivity screen = Robolectric.buildActivity(AdvanceLockActivity.class, next).setup().get();
        idle();
        return screen;
    }

    /** The switch of the row with this title. */
    private static CompoundButton toggle(Activity screen, int title) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt)).getText().toString().equals(screen.getString(title))) {
                return row.findViewById(R.id.switchh);
            }
        }
        throw new AssertionError("no row " + screen.getString(title));
    }

    /** Flips the switch of the row with this title, as a tap on it does. */
    private static void flip(Activity screen, int title) {
        assertTrue(toggle(screen, title).performClick());
        idle();
    }

    /** Taps the keys of a PIN pad. */
    private static void typePin(ViewGroup pad, String pin) {
        pad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        pad.layout(0, 0, 1080, pad.getMeasuredHeight());
        for (char digit : pin.toCharArray()) {
            boolean pressed = false;
            for (int i = 0; i < pad.getChildCount() && !pressed; i++) {
                View key = pad.getChildAt(i);
                if (key instanceof TextView && ((TextView) key).getText().toString().equals(String.valueOf(digit))) {
                    pressed = key.performClick();
                }
            }
            assertTrue("no key " + digit, pressed);
        }
        idle();
    }

    /** Usage access as the user sets it in the system's settings. */
    private void usageAccess(int mode) {
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app().getPackageName(), mode);
    }

    /** Every text a view shows, joined. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void wifiLockHoldsTheChangeUntilThePin() throws InterruptedException {
        AdvanceLockActivity screen = openAdvanceLock();
        flip(screen, R.string.wifi);
        assertTrue(prefs().isWifiLocked());

        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        ServiceController<AppCheckService> service = Robolectric.buildService(AppCheckService.class).create();
        try {
            // Someone turns Wi-Fi on: it is turned back off and the lock asks for the PIN.
            app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLING));
            idle();
            LockDialog lock = service.get().appLockHelper.getLockDialogManager();
            assertTrue(lock.getDialog().isShowing());
            assertFalse(wifi.isWifiEnabled());

            typePin(lock.binding.pinLockView, "1234");
            assertFalse(lock.getDialog().isShowing());
            assertTrue(wifi.isWifiEnabled());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void autoSyncLockUndoesTheChangeWithoutThePin() throws InterruptedException {
        AdvanceLockActivity screen = openAdvanceLock();
        flip(screen, R.string.auto_sync);
        assertTrue(prefs().isAutoSyncLocked());

        ContentResolver.setMasterSyncAutomatically(true);
        ServiceController<AppCheckService> service = Robolectric.buildService(AppCheckService.class).create();
        try {
            // Someone turns auto-sync off: the lock asks for the PIN.
            ContentResolver.setMasterSyncAutomatically(false);
            ShadowSyncObservers.fire(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS);
            idle();
            LockDialog lock = service.get().appLockHelper.getLockDialogManager();
            assertTrue(lock.getDialog().isShowing());

            // Closed without the PIN (the home screen came up): auto-sync is turned back on.
            lock.hideLockView();
            idle();
            assertTrue(ContentResolver.getMasterSyncAutomatically());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void privateNotificationsNeedListenerAccess() {
        AdvanceLockActivity screen = openAdvanceLock();
        flip(screen, R.string.private_notification);
        assertFalse(prefs().isPrivateNotification());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(screen.getString(R.string.private_notifcation_alert_desc),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void lockedAppsNotificationIsKeptAndListed() throws InterruptedException {
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), MyNotificationListenerService.class).flattenToString());
        AdvanceLockActivity screen = openAdvanceLock();
        prefs().addLockedApp(CHAT);
        flip(screen, R.string.private_notification);
        assertTrue(prefs().isPrivateNotification());

        ServiceController<MyNotificationListenerService> listener =
                Robolectric.buildService(MyNotificationListenerService.class).create();
        Notification posted = new Notification.Builder(app(), "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Anna").setContentText("See you at eight").build();
        listener.get().onNotificationPosted(new StatusBarNotification(CHAT, CHAT, 7, null, Process.myUid(), 0,
                posted, Process.myUserHandle(), null, System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // Kept: the app posts one summary whose tap asks for the PIN, then lists what it kept.
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(10) != null);
        PendingIntent open = shadowOf(nm).getNotification(10).contentIntent;
        Intent ask = shadowOf(open).getSavedIntent();
        assertEquals(VerifyPassword.class.getName(), ask.getComponent().getClassName());
        VerifyPassword verify = Robolectric.buildActivity(VerifyPassword.class, ask).setup().get();
        idle();
        typePin(verify.binding.pinLockView, "1234");
        Intent list = shadowOf(verify).getNextStartedActivity();
        assertEquals(PrivateNotificationActivity.class.getName(), list.getComponent().getClassName());

        PrivateNotificationActivity kept = Robolectric.buildActivity(PrivateNotificationActivity.class, list).setup().get();
        RecyclerView rows = kept.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        String shown = texts(rows.getChildAt(0));
        assertTrue(shown, shown.contains("Anna") && shown.contains("See you at eight"));
        listener.destroy();
    }

    @Test
    public void tappingAKeptNotificationWhoseIntentIsCancelledOpensTheApp() throws InterruptedException {
        ComponentName chatMain = new ComponentName(CHAT, CHAT + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(chatMain);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(chatMain, launcher);
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), MyNotificationListenerService.class).flattenToString());
        AdvanceLockActivity screen = openAdvanceLock();
        prefs().addLockedApp(CHAT);
        flip(screen, R.string.private_notification);

        ServiceController<MyNotificationListenerService> listener =
                Robolectric.buildService(MyNotificationListenerService.class).create();
        PendingIntent chat = PendingIntent.getActivity(app(), 0,
                new Intent(Intent.ACTION_VIEW, Uri.parse("chat://anna")), PendingIntent.FLAG_IMMUTABLE);
        Notification posted = new Notification.Builder(app(), "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Anna").setContentText("See you at eight").setContentIntent(chat).build();
        listener.get().onNotificationPosted(new StatusBarNotification(CHAT, CHAT, 7, null, Process.myUid(), 0,
                posted, Process.myUserHandle(), null, System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(10) != null);
        // Chat cancels its own intent before the user gets to the kept notification.
        chat.cancel();

        VerifyPassword verify = Robolectric.buildActivity(VerifyPassword.class,
                shadowOf(shadowOf(nm).getNotification(10).contentIntent).getSavedIntent()).setup().get();
        idle();
        typePin(verify.binding.pinLockView, "1234");
        PrivateNotificationActivity kept = Robolectric.buildActivity(PrivateNotificationActivity.class,
                shadowOf(verify).getNextStartedActivity()).setup().get();
        RecyclerView rows = kept.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertTrue(rows.getChildAt(0).performClick());
        assertEquals(chatMain, shadowOf(kept).getNextStartedActivity().getComponent());
        listener.destroy();
    }

    @Test
    public void bluetoothLockRevertsAChangeNotUnlocked() {
        AdvanceLockActivity screen = openAdvanceLock();
        flip(screen, R.string.bluetooth);
        assertTrue(prefs().isBluetoothLocked());

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        bluetooth.disable();
        ServiceController<AppCheckService> service = Robolectric.buildService(AppCheckService.class).create();
        try {
            // Someone turns Bluetooth on: the lock asks for the PIN.
            bluetooth.enable();
            app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
            idle();
            LockDialog lock = service.get().appLockHelper.getLockDialogManager();
            assertTrue(lock.getDialog().isShowing());

            // Closed without the PIN: Bluetooth is turned back off.
            lock.hideLockView();
            idle();
            assertFalse(bluetooth.isEnabled());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void playStoreAndSettingsLocksNeedUsageAccessAndLockThoseApps() throws InterruptedException {
        // A fresh install: usage access is not given yet.
        usageAccess(AppOpsManager.MODE_DEFAULT);
        AdvanceLockActivity screen = openAdvanceLock();
        // The Settings row says what it locks.
        assertEquals("Lock the Settings app", ((TextView) ((View) toggle(screen, R.string.settings).getParent())
                .findViewById(R.id.txtDesc)).getText().toString());
        // Without usage access nothing is locked: the screen asks for it, and "No" puts the switch back.
        flip(screen, R.string.google_play_store);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.app_usage_lock_permission),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertTrue(ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
        idle();
        assertFalse(toggle(screen, R.string.google_play_store).isChecked());
        assertFalse(prefs().isAppLocked(STORE));

        usageAccess(AppOpsManager.MODE_ALLOWED);
        flip(screen, R.string.google_play_store);
        flip(screen, R.string.settings);
        assertEquals(Arrays.asList(STORE, "com.android.settings"), prefs().getLockedApps());

        // The lock service sees the Play Store come to the front.
        AppCheckService.Companion.setLastUnlockedPackage("");
        ServiceController<AppCheckService> service = Robolectric.buildService(AppCheckService.class).create();
        try {
            shadowOf(app().getSystemService(UsageStatsManager.class))
                    .addEvent(STORE, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED);
            LockDialog lock = service.get().appLockHelper.getLockDialogManager();
            waitFor(() -> lock.getDialog() != null && lock.getDialog().isShowing());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void uninstallProtectionMakesTheAppADeviceAdmin() throws Exception {
        // Declared as the system's add-admin screen finds it, with the policies it uses.
        ComponentName admin = new ComponentName(app(), AdminReceiver.class);
        DeviceAdminInfo declared = new DeviceAdminInfo(app(), app().getPackageManager().queryBroadcastReceivers(
                new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app().getPackageName()),
                PackageManager.GET_META_DATA).get(0));
        assertEquals(admin, declared.getComponent());
        assertTrue(declared.usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));

        AdvanceLockActivity screen = openAdvanceLock();
        flip(screen, R.string.protect_from_uninstall);
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, add.getAction());
        assertEquals(admin, add.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The user activates it: back on the screen the switch shows on; turning it off removes the admin.
        DevicePolicyManager policies = app().getSystemService(DevicePolicyManager.class);
        shadowOf(policies).setActiveAdmin(admin);
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, null);
        idle();
        assertTrue(toggle(screen, R.string.protect_from_uninstall).isChecked());
        flip(screen, R.string.protect_from_uninstall);
        assertFalse(policies.isAdminActive(admin));
    }
}
