package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.alert.sheet.AlertBottomSheet;
import app.async.tasks.AppUtils;
import app.injection.AppComponent;
import app.ui.binding.PasswordFormBinding2;
import app.ui.sheet2.RingtonePickerDialog;
import app.util.AppPreferences;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.admin.AdminReceiver;
import landatro.device.manager.application.AppController;
import landatro.device.manager.applock.VerifyPassword;
import landatro.device.manager.filemanager.FileManagerActivity;
import landatro.device.manager.fragment.LockFragment;
import landatro.device.manager.pro.R;
import landatro.device.manager.service.AntiTheftService;
import landatro.device.manager.ui.anti_theft_settings.AntiTheftSettingsActivity;
import landatro.device.manager.ui.tools.ToolsFragment;

/**
 * Anti-theft from the tools tab: each mode is armed after the PIN, the service then watches the
 * proximity sensor (pick-pocket), the charger (removal) or the motion sensor; the event the test
 * sends raises the alarm lock, a wrong PIN is refused with its message and the right one stops it.
 * The intruder alert is switched on with the camera and device admin.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftTest {
    private static final int PICK_POCKET = 3, CHARGER = 4, MOTION = 5, INTRUDER = 6;

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private AppPreferences prefs() {
        return ((AppComponent) app().generatedComponent()).buildPreferences();
    }

    /** Whether the app has started this service (analytics' own service may start beside it). */
    private boolean started(Class<?> service) {
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(service.getName())) return true;
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowSensorManager sensors() {
        return shadowOf(app().getSystemService(SensorManager.class));
    }

    private volatile boolean torchOn;

    /** The phone: a camera with its torch, proximity and motion sensors, overlay allowed, the PIN 1234 set. */
    private void phone() {
        CameraManager camera = app().getSystemService(CameraManager.class);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        camera.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                torchOn |= enabled;
            }
        }, new Handler(Looper.getMainLooper()));
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
        ShadowSettings.setCanDrawOverlays(true);
        prefs().setLockType(1);
        prefs().setLockPassword("1234");
    }

    /** From the start (Play install, terms accepted) to the tools tab. */
    private MainActivity openTools() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        idle();
        assertTrue(main.getTabViews().get(MainActivity.TAB_TOOLS).performClick());
        idle();
        return main;
    }

    private static ToolsFragment tools(MainActivity main) {
        return (ToolsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Taps the on/off text of the tool row with this id. */
    private static void tapSwitch(ToolsFragment tools, int id) {
        assertTrue(toolRow(tools, id).subtitle.performClick());
        idle();
    }

    /** The tool row with this id, laid out as the screen draws it. */
    private static PasswordFormBinding2 toolRow(ToolsFragment tools, int id) {
        RecyclerView list = recycler(tools.getView());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            PasswordFormBinding2 row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null && row.passwordEntry != null && row.passwordEntry.id == id) return row;
        }
        throw new AssertionError("no row " + id);
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void charger(int plugged) {
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", plugged));
    }

    private void sense(int type, float... values) {
        Sensor sensor = app().getSystemService(SensorManager.class).getDefaultSensor(type);
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(1).build());
        idle();
    }

    private boolean on(String mode) {
        return AppUtils.getBooleanPref(app(), mode, false);
    }

    /** The app asks for the PIN (VerifyPassword) before arming; the user enters it. */
    private static void enterPin(MainActivity main) {
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VerifyPassword.class.getName(), ask.intent.getComponent().getClassName());
        VerifyPassword verify = Robolectric.buildActivity(VerifyPassword.class, ask.intent).setup().get();
        idle();
        typePin(verify.binding.pinLockView, "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        idle();
    }

    /** The arming countdown runs out. */
    private static void countdown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
    }

    /** Taps the keys of a PIN pad. */
    private static void typePin(ViewGroup pad, String pin) {
        if (pad.getChildCount() == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            pad.layout(0, 0, 1080, pad.getMeasuredHeight());
        }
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

    /** The alarm lock, when it shows. */
    private static Dialog alarm() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.pin_lock_view) != null) return dialog;
        }
        return null;
    }

    /** The alarm is up (lock and blinking torch); a wrong PIN is refused with its message, the right one stops it. */
    private void stopAlarm() throws InterruptedException {
        Dialog alarm = alarm();
        assertNotNull("no alarm", alarm);
        torchOn = false;
        for (long end = System.currentTimeMillis() + 5000; !torchOn; idle()) {
            assertTrue("no torch", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        ViewGroup pad = alarm.findViewById(R.id.pin_lock_view);
        typePin(pad, "0000");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertTrue(alarm.isShowing());
        // The alarm keeps the wrong digits; the user clears them (long press on delete).
        for (int i = 0; i < pad.getChildCount(); i++) {
            View key = pad.getChildAt(i);
            if (((TextView) key).getText().toString().equals("\u232B")) assertTrue(key.performLongClick());
        }
        typePin(pad, "1234");
        assertFalse(alarm.isShowing());
    }

    @Test
    public void eachModeRaisesTheAlarmUntilTheRightPin() throws InterruptedException {
        phone();
        // The system runs the service the tools screen starts and binds.
        ServiceController<AntiTheftService> service = Robolectric.buildService(AntiTheftService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), AntiTheftService.class), service.get().onBind(null));
        try {
            MainActivity main = openTools();
            ToolsFragment tools = tools(main);

            // Charger removal needs the phone on its charger: unplugged, the app says so and stays off.
            charger(0);
            tapSwitch(tools, CHARGER);
            enterPin(main);
            assertFalse(on("CHARGER_REMOVAL"));
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(app().getString(R.string.alert_plug_in_charger), message.getText().toString());

            // Plugged in, it is armed after the PIN; plugging in raises nothing, unplugging the alarm.
            charger(1);
            tapSwitch(tools, CHARGER);
            enterPin(main);
            assertTrue(on("CHARGER_REMOVAL"));
            assertTrue(started(AntiTheftService.class));
            service.startCommand(0, 1);
            app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
            idle();
            assertNull(alarm());
            app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
            idle();
            stopAlarm();

            // Anti-motion: armed after the countdown; a move up to the sensitivity (3) is let pass,
            // a stronger one raises the alarm.
            tapSwitch(tools, MOTION);
            // Its countdown reads what it counts to and the seconds left, across the screen.
            Dialog timer = ShadowDialog.getLatestDialog();
            assertEquals(main.getWindow().getDecorView().getWidth(), timer.getWindow().getDecorView().getWidth());
            for (int[] text : new int[][] {{R.id.txtTitle, R.string.protection_starts_in}, {R.id.txtSeconds, R.string.seconds}}) {
                assertEquals(app().getString(text[1]), ((TextView) timer.findViewById(text[0])).getText().toString());
            }
            assertEquals("10", ((TextView) timer.findViewById(R.id.txtTimerCount)).getText().toString());
            countdown();
            assertTrue(on("ANTI_MOTION"));
            service.startCommand(0, 2);
            sense(Sensor.TYPE_LINEAR_ACCELERATION, 2, 2, 1);
            assertNull(alarm());
            sense(Sensor.TYPE_LINEAR_ACCELERATION, 3, 2, 0);
            stopAlarm();

            // Pick-pocket: armed after the PIN and the countdown; in the pocket (near) then out (far).
            tapSwitch(tools, PICK_POCKET);
            enterPin(main);
            countdown();
            assertTrue(on("ANTI_PICK_POCKET"));
            service.startCommand(0, 3);
            sense(Sensor.TYPE_PROXIMITY, 0);
            assertNull(alarm());
            sense(Sensor.TYPE_PROXIMITY, 5);
            stopAlarm();

            // Intruder alert, with the camera allowed: a sheet says why the app asks to be a device
            // admin; allowed, the system asks, and once the user grants it the alert is on.
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
            tapSwitch(tools, INTRUDER);
            AlertBottomSheet sheet = (AlertBottomSheet) tools.getChildFragmentManager().findFragmentByTag("AlertBottomSheet");
            assertEquals(app().getString(R.string.alert_admin_permission), sheet.getBinding().actionText.getText().toString());
            assertTrue(sheet.getBinding().subtitleText.performClick());
            idle();
            ShadowActivity.IntentForResult admin = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.intent.getAction());
            shadowOf(app().getSystemService(DevicePolicyManager.class))
                    .setActiveAdmin(new ComponentName(app(), AdminReceiver.class));
            shadowOf(main).receiveResult(admin.intent, Activity.RESULT_OK, null);
            idle();
            assertTrue(on("INTRUDER_ALERT"));
        } finally {
            service.destroy();
        }
    }

    /**
     * The anti-theft settings, from a tool row's settings icon: the pocket and motion switches keep
     * the state they are tapped to, also when the screen opens again; its intruder photos button
     * opens the folder the lock tab's "captured" menu opens.
     */
    @Test
    public void settingsKeepTheirSwitchesAndShowTheIntruderPhotos() {
        // The phone's default ringtone, which the screen names as the alarm tone until one is chosen.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo());
        MainActivity main = openTools();
        assertTrue(toolRow(tools(main), PICK_POCKET).iconPrimary.performClick());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AntiTheftSettingsActivity.class.getName(), open.getComponent().getClassName());
        AntiTheftSettingsActivity settings = Robolectric.buildActivity(AntiTheftSettingsActivity.class, open).setup().get();
        idle();
        settings.binding.switchPocketAlarm.performClick(); // a check box answers by its checked-change listener
        settings.binding.switchMotionAlarm.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen redraws
        assertTrue(settings.binding.switchPocketAlarm.isChecked());
        assertTrue(settings.binding.switchMotionAlarm.isChecked());
        AntiTheftSettingsActivity again = Robolectric.buildActivity(AntiTheftSettingsActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(again.binding.switchPocketAlarm.isChecked());
        assertTrue(again.binding.switchMotionAlarm.isChecked());

        assertTrue(again.binding.btnViewIntruders.performClick());
        Intent photos = shadowOf(again).getNextStartedActivity();
        assertEquals(FileManagerActivity.class.getName(), photos.getComponent().getClassName());
        main.selectTab(MainActivity.TAB_LOCK);
        idle();
        LockFragment lock = (LockFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        lock.onOptionsItemSelected(new RoboMenuItem(R.id.action_captured));
        assertEquals(photos.getStringExtra("path"), shadowOf(main).getNextStartedActivity().getStringExtra("path"));
    }

    /** The phone's ringtones: one, "Bell", among the internal sounds. */
    public static class Ringtones extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (projection == null) projection = new String[] {"_id", "title"};
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
                row[i] = "_id".equals(projection[i]) ? "1" : projection[i].startsWith("title") ? "Bell" : uri.toString();
            if (uri.toString().contains("internal")) cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The tools tab's rows, on the phone's screen: a tap opens an anti-theft row on its description,
     * settings icon and "Turn on" (the breach row on its email field and Check instead); Turn on asks
     * for the PIN to arm; the icon opens the settings, where the alarm tone is chosen in the tones
     * sheet and Done keeps it, and the Intruders button scrolls into view.
     */
    @Test
    public void toolRowsOpenOnTheirControlsAndTheSettingsChooseATone() {
        phone();
        Robolectric.setupContentProvider(Ringtones.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        MainActivity main = openTools();
        ToolsFragment tools = tools(main);
        for (int id : new int[] {PICK_POCKET, CHARGER, MOTION, INTRUDER, 7}) {
            assertFalse(toolRow(tools, id).subtitle.isShown() || toolRow(tools, id).inputPassword.isShown());
            assertTrue(toolRow(tools, id).cardPanel.getHeight() > 0 && toolRow(tools, id).cardPanel.performClick());
            idle();
            PasswordFormBinding2 row = toolRow(tools, id);
            assertEquals(id != 7, row.subtitle.isShown() && row.subtitle.getHeight() > 0 && row.iconPrimary.getHeight() > 0);
            assertEquals(id == 7, row.inputPassword.isShown() && row.saveButton.isShown());
        }
        assertEquals(app().getString(R.string.turn_on), toolRow(tools, PICK_POCKET).subtitle.getText().toString());
        assertEquals(app().getString(R.string.turn_off), toolRow(tools, PICK_POCKET).titlePrimary.getText().toString());
        tapSwitch(tools, PICK_POCKET);
        assertEquals(VerifyPassword.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        assertNotNull(toolRow(tools, PICK_POCKET).iconPrimary.getDrawable());
        assertTrue(toolRow(tools, PICK_POCKET).iconPrimary.performClick());
        AntiTheftSettingsActivity settings = Robolectric.buildActivity(AntiTheftSettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(app().getString(R.string.alarm_tone), settings.binding.btnSelectTone.getText().toString());
        assertTrue(settings.binding.btnSelectTone.performClick());
        idle();
        RingtonePickerDialog sheet = (RingtonePickerDialog) settings.getSupportFragmentManager().findFragmentByTag("TonesBottomSheet");
        // The sheet's window is transparent: its own ground is opaque, so the screen's text stays behind it.
        assertEquals(255, Color.alpha(((ColorDrawable) sheet.binding.getRoot().getBackground()).getColor()));
        assertEquals(settings.getWindow().getDecorView().getWidth(), sheet.binding.getRoot().getWidth());
        assertNotNull(sheet.binding.close.getDrawable());
        TextView bell = (TextView) ((ViewGroup) sheet.binding.rvTone.getChildAt(0)).getChildAt(0);
        assertEquals("Bell", bell.getText().toString());
        bell.performClick(); // a radio button answers by its checked state
        assertEquals(app().getString(R.string.done), sheet.binding.txtTitle.getText().toString());
        assertTrue(sheet.binding.txtTitle.isShown() && sheet.binding.txtTitle.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Bell", settings.binding.tvToneName.getText().toString());

        View intruders = settings.binding.btnViewIntruders;
        intruders.requestRectangleOnScreen(new Rect(0, 0, intruders.getWidth(), intruders.getHeight()), true);
        idle();
        int[] at = new int[2];
        intruders.getLocationInWindow(at);
        assertTrue(at[1] + intruders.getHeight() <= intruders.getRootView().getHeight());
        assertEquals(app().getString(R.string.wrong_attempts_before_photo),
                ((TextInputLayout) settings.findViewById(R.id.tilAttemptsCount)).getHint().toString());
    }
}
