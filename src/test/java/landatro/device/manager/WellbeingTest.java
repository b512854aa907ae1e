package landatro.device.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.applock.AppLockHelper;
import app.files.model.AppInfo;
import app.focus.model.FocusSchedule;
import app.focus.ui.AppGroupSelectionListener;
import app.focus.ui.FocusModeItemListener;
import app.injection.AppComponent;
import app.lock.model.AppLockGroup;
import app.ui.binding.SwitchItemBinding2;
import app.util.AppPreferences;
import app.util.DateUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;
import landatro.device.manager.fcm.MyNotificationListenerService;
import landatro.device.manager.fragment.NotificationInsightFragment;
import landatro.device.manager.fragment.UtilityFragment;
import landatro.device.manager.pro.R;
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase;
import landatro.device.manager.ui.focus_mode.AppsGroupActivity;
import landatro.device.manager.ui.focus_mode.CreateFocusModeScheduleActivity;
import landatro.device.manager.ui.focus_mode.FocusModeActivity;
import landatro.device.manager.ui.home.HomeFragment;
import landatro.device.manager.ui.paused_apps.PausedAppActivity;
import landatro.device.manager.ui.super_focus_mode.MilaRelModeActivity;
import landatro.device.manager.ui.time_limit_apps.AppUsageLimitActivity;

/**
 * Digital wellbeing from the home screen: a focus schedule, a paused app and a daily time limit
 * are stored by their screens, and AppLockHelper then blocks each app inside its rule (its block
 * screen opens the screen that set the rule) and leaves the others alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSyncObservers.class)
public class WellbeingTest {
    private static final String FOCUS_APP = "com.example.game";
    private static final String PAUSED_APP = "com.example.chat";
    private static final String LIMITED_APP = "com.example.video";
    private static final String FREE_APP = "com.example.notes";

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private AppComponent component() {
        return (AppComponent) app().generatedComponent();
    }

    private AppPreferences prefs() {
        return component().buildPreferences();
    }

    private DigitalWellbeingDatabase wellbeing() {
        return DigitalWellbeingDatabase.getInstance(app());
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

    /** Room refuses the main thread, so database set-up runs on another. */
    private static void onWorker(Runnable work) throws InterruptedException {
        Thread worker = new Thread(work);
        worker.start();
        worker.join();
    }

    private int count(String sql, Object... args) {
        try (Cursor c = wellbeing().getOpenHelper().getReadableDatabase().query(sql, args)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    private static AppInfo appInfo(String packageName) {
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        info.appName = packageName;
        return info;
    }

    /** From the start (Play install, terms accepted) to MainActivity's home tab. */
    private HomeFragment openHome() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        idle();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Starts the screen the last startActivity of from asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Hands packageName to the helper off the main thread, as AppCheckService does, and returns the
     * block screen it raised, or null.
     */
    private static Dialog open(AppLockHelper helper, String packageName) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        Thread worker = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> helper.onAppOpened(packageName, continuation));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        worker.start();
        waitFor(() -> !worker.isAlive());
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != null && shown != before && shown.isShowing() ? shown : null;
    }

    /** The first row of the focus screen's schedule list, laid out as the screen draws it. */
    private static SwitchItemBinding2 firstSchedule(FocusModeActivity focus) {
        RecyclerView list = focus.binding.itemList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount() == 0 ? null : DataBindingUtil.getBinding(list.getChildAt(0));
    }

    /** Presses the block screen's button and returns the screen it opens (after leaving the app). */
    private String pressOpen(Dialog blockScreen) {
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        assertTrue(blockScreen.findViewById(R.id.btnOk).performClick());
        idle();
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName(); // the latest start
    }

    @Test
    public void schedulePauseAndLimitAreStoredAndEnforced() throws InterruptedException {
        for (String p : Arrays.asList(FOCUS_APP, PAUSED_APP, LIMITED_APP, FREE_APP)) install(p);
        ShadowSettings.setCanDrawOverlays(true);
        HomeFragment home = openHome();
        AppLockGroup games = new AppLockGroup("games", "Games");
        games.apps.add(FOCUS_APP);
        onWorker(() -> {
            wellbeing().clearAllTables();
            wellbeing().appLockGroupDao().insert(games);
        });

        // Focus mode: a new schedule, every day, all day, activating the group.
        HomeFragment.onFocusModeClick(home, home.getView());
        FocusModeActivity focus = next(home.requireActivity(), FocusModeActivity.class);
        assertTrue(focus.binding.headerText.performClick());
        CreateFocusModeScheduleActivity editor = next(focus, CreateFocusModeScheduleActivity.class);
        waitFor(() -> editor.currentSchedule() != null);

        // The harmless mistake: an end time before the start is refused with a message.
        long start = editor.currentSchedule().startTime;
        assertFalse(editor.updateTimes(CreateFocusModeScheduleActivity.timeOfDay(10, 0),
                CreateFocusModeScheduleActivity.timeOfDay(9, 0)));
        assertEquals("End time must be after start time", ShadowToast.getTextOfLatestToast());
        assertEquals(start, editor.currentSchedule().startTime);

        editor.findViewById(R.id.switchAllDay).performClick(); // a switch answers by its checked-change listener
        editor.updateDays(Arrays.asList(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY));
        new AppGroupSelectionListener(editor).onValueToggled(games, true);
        waitFor(() -> count("SELECT count(*) FROM focus_schedules WHERE all_day = 1 AND sunday = 1"
                + " AND activated_groups LIKE '%games%'") == 1);

        // Back on the focus screen: switch the schedule and focus mode on.
        waitFor(() -> FocusModeActivity.viewModelOf(focus).getSchedules().getValue() != null
                && !FocusModeActivity.viewModelOf(focus).getSchedules().getValue().isEmpty()
                && FocusModeActivity.viewModelOf(focus).getSchedules().getValue().get(0).allDay);
        FocusSchedule schedule = FocusModeActivity.viewModelOf(focus).getSchedules().getValue().get(0);
        new FocusModeItemListener(focus).onValueToggled(schedule, true);
        waitFor(() -> count("SELECT count(*) FROM focus_schedules WHERE is_activated = 1") == 1);
        focus.binding.toggleSwitch.performClick();
        assertTrue(prefs().isFocusModeEnabled());

        // Paused apps.
        HomeFragment.onPausedAppsClick(home, home.getView());
        PausedAppActivity paused = next(home.requireActivity(), PausedAppActivity.class);
        assertTrue(paused.onAppClick(appInfo(PAUSED_APP)));
        assertTrue(prefs().getPausedApps().contains(PAUSED_APP));

        // A one-minute daily limit, and ten minutes of use today.
        HomeFragment.onAppLimitClick(home, home.getView());
        AppUsageLimitActivity limits = next(home.requireActivity(), AppUsageLimitActivity.class);
        limits.setLimit(appInfo(LIMITED_APP), 60_000L);
        waitFor(() -> count("SELECT count(*) FROM time_limits WHERE package_name = ? AND `limit` = 60000", LIMITED_APP) == 1);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        UsageStatsManager usage = (UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder
                .newBuilder().setPackageName(LIMITED_APP).setFirstTimeStamp(today.getTimeInMillis() + 1000)
                .setLastTimeStamp(today.getTimeInMillis() + 2000).setTotalTimeInForeground(600_000L).build());

        // The lock engine, joined as AppCheckService joins it.
        AppLockHelper helper = new AppLockHelper(app(), prefs(), wellbeing(), component().myDatabase.get().appUnlockDao());
        helper.register(false);

        Dialog blocked = open(helper, PAUSED_APP);
        assertNotNull(blocked);
        assertEquals(PausedAppActivity.class.getName(), pressOpen(blocked));

        blocked = open(helper, FOCUS_APP);
        assertNotNull(blocked);
        assertEquals(FocusModeActivity.class.getName(), pressOpen(blocked));

        blocked = open(helper, LIMITED_APP);
        assertNotNull(blocked);
        // The time-limit screen reads on a light ground: its title, text, the time used and OK.
        View okButton = blocked.findViewById(R.id.btnOk);
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) okButton.getParent()).getBackground()).getColor());
        for (int id : new int[] {R.id.g2, R.id.txtDesc1, R.id.txtTime, R.id.txtDesc, R.id.btnOk}) {
            TextView text = blocked.findViewById(id);
            assertTrue(text.isShown() && text.getText().length() > 0);
        }
        assertEquals(AppUsageLimitActivity.class.getName(), pressOpen(blocked));

        assertNull(open(helper, FREE_APP));

        // Outside the rules: the app resumed, the schedule switched off.
        assertTrue(paused.onAppClick(appInfo(PAUSED_APP)));
        assertNull(open(helper, PAUSED_APP));
        waitFor(() -> FocusModeActivity.viewModelOf(focus).getSchedules().getValue().get(0).isActivated);
        new FocusModeItemListener(focus).onValueToggled(
                FocusModeActivity.viewModelOf(focus).getSchedules().getValue().get(0), false);
        waitFor(() -> count("SELECT count(*) FROM focus_schedules WHERE is_activated = 1") == 0);
        assertNull(open(helper, FOCUS_APP));
    }

    /**
     * A listed schedule given its group afterwards and switched on by its row's switch keeps the
     * group: the group's app is blocked inside the schedule's hours and not outside them.
     */
    @Test
    public void listedScheduleSwitchedOnKeepsItsGroupWithinItsHours() throws InterruptedException {
        install(FOCUS_APP);
        ShadowSettings.setCanDrawOverlays(true);
        HomeFragment home = openHome();
        AppLockGroup games = new AppLockGroup("games", "Games");
        games.apps.add(FOCUS_APP);
        onWorker(() -> {
            wellbeing().clearAllTables();
            wellbeing().appLockGroupDao().insert(games);
        });
        HomeFragment.onFocusModeClick(home, home.getView());
        FocusModeActivity focus = next(home.requireActivity(), FocusModeActivity.class);
        focus.binding.toggleSwitch.performClick();

        // A schedule every day, from an hour before this hour to two hours after it, listed.
        assertTrue(focus.binding.headerText.performClick());
        CreateFocusModeScheduleActivity editor = next(focus, CreateFocusModeScheduleActivity.class);
        waitFor(() -> editor.currentSchedule() != null);
        editor.updateDays(Arrays.asList(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY));
        long hour = CreateFocusModeScheduleActivity.timeOfDay(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), 0);
        assertTrue(editor.updateTimes(hour - 3_600_000L, hour + 7_200_000L));
        String hours = DateUtils.instance.formatMillis(hour - 3_600_000L, "hh:mm aa") + " - "
                + DateUtils.instance.formatMillis(hour + 7_200_000L, "hh:mm aa");
        waitFor(() -> firstSchedule(focus) != null && hours.contentEquals(firstSchedule(focus).valueText.getText()));

        // Its row opens it again; the group is switched on there, then the schedule in the list.
        assertTrue(firstSchedule(focus).getRoot().performClick());
        CreateFocusModeScheduleActivity again = next(focus, CreateFocusModeScheduleActivity.class);
        waitFor(() -> again.currentSchedule() != null);
        new AppGroupSelectionListener(again).onValueToggled(games, true);
        waitFor(() -> FocusModeActivity.viewModelOf(focus).getSchedules().getValue().get(0).activatedGroups.contains("games"));
        assertTrue(firstSchedule(focus).switchToggle.performClick());
        waitFor(() -> count("SELECT count(*) FROM focus_schedules WHERE is_activated = 1") == 1);
        assertEquals(1, count("SELECT count(*) FROM focus_schedules WHERE activated_groups LIKE '%games%'"));

        AppLockHelper helper = new AppLockHelper(app(), prefs(), wellbeing(), component().myDatabase.get().appUnlockDao());
        helper.register(false);
        Dialog blocked = open(helper, FOCUS_APP);
        assertNotNull(blocked);
        assertEquals(FocusModeActivity.class.getName(), pressOpen(blocked));

        // An app whose package name is only a part of the group's app's ("com.example" in
        // "com.example.game") is no member of the group: it is let through.
        install("com.example");
        assertNull(open(helper, "com.example"));
        assertFalse("the focus block screen shows for com.example", blocked.isShowing());

        // Hours that have not begun yet: the app is let through.
        waitFor(() -> again.currentSchedule().isActivated);
        assertTrue(again.updateTimes(hour + 10_800_000L, hour + 14_400_000L));
        waitFor(() -> count("SELECT count(*) FROM focus_schedules WHERE is_activated = 1 AND start_time = "
                + (hour + 10_800_000L)) == 1);
        assertNull(open(helper, FOCUS_APP));
        assertFalse(blocked.isShowing());
    }

    /**
     * On a phone, the focus editor scrolls to its "Add new group" under two groups, which opens a
     * new App Group, deleted by its Delete or left by Back (text measured as on a phone).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void focusEditorsAddNewGroupScrollsIntoViewUnderTwoGroups() throws InterruptedException {
        HomeFragment home = openHome();
        onWorker(() -> {
            wellbeing().clearAllTables();
            wellbeing().appLockGroupDao().insert(new AppLockGroup("games", "Games"));
            wellbeing().appLockGroupDao().insert(new AppLockGroup("social", "Social"));
        });
        HomeFragment.onFocusModeClick(home, home.getView());
        FocusModeActivity focus = next(home.requireActivity(), FocusModeActivity.class);
        assertTrue(focus.binding.headerText.performClick());
        CreateFocusModeScheduleActivity editor = next(focus, CreateFocusModeScheduleActivity.class);
        RecyclerView groups = editor.findViewById(R.id.recGroups);
        waitFor(() -> editor.currentSchedule() != null && groups.getChildCount() == 2);
        View add = editor.findViewById(R.id.btnAddNewGroup);
        add.requestRectangleOnScreen(new Rect(0, 0, add.getWidth(), add.getHeight()), true);
        shows(add, R.string.add_new_group).performClick();
        Intent group = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AppsGroupActivity.class.getName(), group.getComponent().getClassName());

        // The new group's toolbar reads Delete, which deletes the group and leaves.
        AppsGroupActivity groupScreen = Robolectric.buildActivity(AppsGroupActivity.class, group).setup().get();
        waitFor(() -> "App Group".contentEquals(((TextView) groupScreen.findViewById(R.id.toolbarTitleTv)).getText()));
        assertEquals(3, count("SELECT count(*) FROM AppLockGroupModel"));
        shows(groupScreen.findViewById(R.id.action_delete), R.string.delete).performClick();
        waitFor(() -> count("SELECT count(*) FROM AppLockGroupModel") == 2 && groupScreen.isFinishing());

        // A new group left by Back with no app chosen is not kept.
        add.performClick();
        ActivityController<AppsGroupActivity> left = Robolectric.buildActivity(AppsGroupActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup();
        waitFor(() -> "App Group".contentEquals(((TextView) left.get().findViewById(R.id.toolbarTitleTv)).getText()));
        assertEquals(3, count("SELECT count(*) FROM AppLockGroupModel"));
        left.get().onBackPressed();
        left.pause().stop().destroy();
        waitFor(() -> count("SELECT count(*) FROM AppLockGroupModel") == 2);
    }

    /** control is laid out on screen with a size and reads word; it is returned. */
    private static View shows(View control, int word) {
        idle();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0
                && at[1] + control.getHeight() <= control.getRootView().getHeight());
        assertEquals(control.getContext().getString(word), ((TextView) control).getText().toString());
        return control;
    }

    private static Dialog dialog(FragmentManager manager, String tag) {
        idle();
        return ((DialogFragment) manager.findFragmentByTag(tag)).getDialog();
    }

    /**
     * The Wi-Fi limit, focus mode's add button, the editor's day picker and an app's limit dialog
     * show their words and images on screen, and a tap on each does its job (text measured as on a
     * phone).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void limitAndFocusDialogsShowTheirControls() throws InterruptedException {
        install(LIMITED_APP);
        onWorker(() -> wellbeing().clearAllTables());
        HomeFragment home = openHome();
        HomeFragment.onWifiLimitClick(home, home.getView());
        Dialog wifi = dialog(home.getChildFragmentManager(), "UsageLimitDialog");
        shows(wifi.findViewById(R.id.btnCancel), R.string.cancel);
        ((NumberPicker) wifi.findViewById(R.id.npHour)).setValue(3);
        shows(wifi.findViewById(R.id.btnOk), R.string.ok).performClick();
        assertEquals(3 * 1024, prefs().getIntByKey("GET_WIFI_LIMIT"));

        // "Add new schedule" opens the editor; its separators leave the all-day switch on screen.
        HomeFragment.onFocusModeClick(home, home.getView());
        FocusModeActivity focus = next(home.requireActivity(), FocusModeActivity.class);
        shows(focus.findViewById(R.id.btnAddSchedule), R.string.add_new_schedule).performClick();
        CreateFocusModeScheduleActivity editor = next(focus, CreateFocusModeScheduleActivity.class);
        waitFor(() -> editor.currentSchedule() != null);
        shows(editor.findViewById(R.id.switchAllDay), R.string.all_day);
        // Saturday's check, then OK, adds Saturday to the schedule.
        editor.findViewById(R.id.tvDays).performClick();
        Dialog days = dialog(editor.getSupportFragmentManager(), "WeekdayPickerDialog");
        // The days fill the window on an opaque ground, so the editor's captions don't show through.
        assertEquals(PixelFormat.OPAQUE, days.getWindow().getDecorView().getBackground().getOpacity());
        ImageView saturday = ((RecyclerView) days.findViewById(R.id.recyclerView)).getChildAt(5).findViewById(R.id.iconImage);
        assertTrue(saturday.getDrawable() != null && saturday.getHeight() > 0);
        Drawable.ConstantState unchosen = saturday.getDrawable().getCurrent().getConstantState();
        saturday.performClick();
        assertNotEquals(unchosen, saturday.getDrawable().getCurrent().getConstantState());
        shows(days.findViewById(R.id.btnUseDefault), R.string.use_default);
        shows(days.findViewById(R.id.btnOk), R.string.ok).performClick();
        waitFor(() -> editor.currentSchedule().saturday);

        // An app's limit: 30 minutes and OK store it.
        HomeFragment.onAppLimitClick(home, home.getView());
        AppUsageLimitActivity limits = next(home.requireActivity(), AppUsageLimitActivity.class);
        Dialog limit = limitPicker(limits);
        // The picker fills the window on an opaque ground, so the screen behind doesn't show through.
        assertEquals(PixelFormat.OPAQUE, limit.getWindow().getDecorView().getBackground().getOpacity());
        shows(limit.findViewById(R.id.labelUsageAccess), R.string.daily_time_limit);
        shows(limit.findViewById(R.id.btnCancel), R.string.cancel);
        shows(limit.findViewById(R.id.btnRemoveLimit), R.string.remove);
        ((NumberPicker) limit.findViewById(R.id.npMin)).setValue(30);
        shows(limit.findViewById(R.id.btnOk), R.string.ok).performClick();
        waitFor(() -> count("SELECT count(*) FROM time_limits WHERE package_name = ? AND `limit` = 1800000", LIMITED_APP) == 1);
    }

    /** Taps the limits screen's row of LIMITED_APP and returns the picker it opens. */
    private static Dialog limitPicker(AppUsageLimitActivity limits) throws InterruptedException {
        RecyclerView apps = limits.binding.recyclerView;
        waitFor(() -> apps.getChildCount() > 0);
        for (int i = 0; i < apps.getChildCount(); i++) {
            if (LIMITED_APP.equals(((TextView) apps.getChildAt(i).findViewById(R.id.g2)).getText().toString())) {
                apps.getChildAt(i).performClick();
            }
        }
        return dialog(limits.getSupportFragmentManager(), "UsageLimitDialogFragment");
    }

    /**
     * On a phone, an app's limit set in its picker is removed by a touch on the picker's Remove,
     * scrolled into view whole and under no other control (text measured as on a phone).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appLimitIsRemovedByATouchOnItsPickersRemove() throws InterruptedException {
        install(LIMITED_APP);
        // a launcher icon's size, 48 dp
        shadowOf(app().getPackageManager()).setApplicationIcon(LIMITED_APP, app().getDrawable(R.mipmap.ic_launcher));
        onWorker(() -> wellbeing().clearAllTables());
        HomeFragment home = openHome();
        HomeFragment.onAppLimitClick(home, home.getView());
        AppUsageLimitActivity limits = next(home.requireActivity(), AppUsageLimitActivity.class);
        Dialog limit = limitPicker(limits);
        ((NumberPicker) limit.findViewById(R.id.npMin)).setValue(30);
        limit.findViewById(R.id.btnOk).performClick();
        waitFor(() -> count("SELECT count(*) FROM time_limits WHERE package_name = ? AND `limit` = 1800000", LIMITED_APP) == 1);
        waitFor(() -> limits.viewModel.getLimitedApps().getValue().size() == 1);

        Dialog again = limitPicker(limits);
        assertEquals(30, ((NumberPicker) again.findViewById(R.id.npMin)).getValue());
        TextView remove = again.findViewById(R.id.btnRemoveLimit);
        remove.requestRectangleOnScreen(new Rect(0, 0, remove.getWidth(), remove.getHeight()), true);
        shows(remove, R.string.remove);
        assertTrue(remove.getHeight() >= remove.getLineHeight());
        // A touch in Remove's middle, as a finger gives it, reaches whatever lies on top there.
        int[] at = new int[2];
        remove.getLocationInWindow(at);
        float x = at[0] + remove.getWidth() / 2f, y = at[1] + remove.getHeight() / 2f;
        View window = again.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertFalse(again.isShowing());
        waitFor(() -> count("SELECT count(*) FROM time_limits WHERE package_name = ?", LIMITED_APP) == 0);
    }

    /**
     * Super focus mode from the home card: the duration picker's OK starts it, and its screen shows
     * the countdown and the dial, contacts, messaging and close controls, each with its image and
     * description; close leaves the screen.
     */
    @Test
    public void superFocusShowsItsControlsAndClosesByClose() {
        HomeFragment home = openHome();
        assertTrue(home.binding.toolbarBinding.bottomCard.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog picker = ((DialogFragment) home.getChildFragmentManager().findFragmentByTag("MilaRelLimitDialog")).getDialog();
        TextView ok = picker.findViewById(R.id.txtYes);
        assertEquals("OK", ok.getText().toString());
        assertTrue(ok.isShown() && ok.getHeight() > 0);
        assertTrue(ok.performClick());
        // The screen's clock drifts endlessly; its frames run only as time is advanced.
        ShadowChoreographer.setPaused(true);
        MilaRelModeActivity focus = next(home.requireActivity(), MilaRelModeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View window = focus.getWindow().getDecorView();
        assertEquals("70:00", focus.binding.titleText.getText().toString());
        int[] at = new int[2];
        focus.binding.titleText.getLocationInWindow(at);
        assertTrue(focus.binding.titleText.isShown() && at[1] + focus.binding.titleText.getHeight() <= window.getHeight());
        String[] words = {"Phone", "Contacts", "Messages", "Close"};
        ImageView[] controls = {focus.binding.circleOne, focus.binding.gifOne, focus.binding.gifTwo, focus.binding.circleTwo};
        for (int i = 0; i < controls.length; i++) {
            controls[i].getLocationInWindow(at);
            assertTrue(controls[i].isShown() && controls[i].getWidth() > 0 && at[1] + controls[i].getHeight() <= window.getHeight());
            assertNotNull(controls[i].getDrawable());
            assertEquals(words[i], controls[i].getContentDescription().toString());
            // and its word is written right under it
            TextView word = (TextView) ((ViewGroup) focus.findViewById(R.id.shortcutLabels)).getChildAt(i);
            int[] under = new int[2];
            word.getLocationInWindow(under);
            assertEquals(words[i], word.getText().toString());
            assertTrue(word.isShown() && under[0] == at[0] && under[1] == at[1] + controls[i].getHeight());
        }
        assertTrue(focus.binding.circleTwo.performClick());
        assertTrue(focus.isFinishing());
    }

    /** Laid out, with a size, inside the window. */
    private static void assertShown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    /** Home, the Utility tab, then its notification insight option (49). */
    private NotificationInsightFragment openNotificationInsight() {
        MainActivity main = (MainActivity) openHome().requireActivity();
        main.selectTab(MainActivity.TAB_UTILITY);
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ((UtilityFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).onOptionClick(49);
        idle();
        return (NotificationInsightFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Utility -> notification insight: Day, Hour and the date arrows show below the chart, and act. */
    @Test
    public void notificationInsightShowsItsRangeAndDateControls() {
        NotificationInsightFragment insight = openNotificationInsight();
        TextView day = insight.binding.emptyText;
        TextView hour = insight.binding.summaryText;
        assertEquals(insight.getString(R.string.day), day.getText().toString());
        assertEquals(insight.getString(R.string.hour), hour.getText().toString());
        for (View control : new View[] {day, hour, insight.binding.iconSecond}) assertShown(control);
        assertTrue(insight.binding.iconSecond.getDrawable() != null);

        // Back a day, then forward again; Hour switches to the hour view.
        int today = insight.getCalendar().get(Calendar.DAY_OF_YEAR);
        assertTrue(insight.binding.iconSecond.performClick());
        assertTrue(today != insight.getCalendar().get(Calendar.DAY_OF_YEAR));
        idle();
        assertShown(insight.binding.iconFirst);
        assertTrue(insight.binding.iconFirst.performClick());
        assertEquals(today, insight.getCalendar().get(Calendar.DAY_OF_YEAR));
        assertTrue(hour.performClick());
        assertEquals(2, insight.getViewMode());
    }

    /** Notification insight's day chart has a bar per hour with its own count, and the day's total under it. */
    @Test
    public void notificationInsightChartsEachHoursCount() throws InterruptedException {
        install(FREE_APP);
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), MyNotificationListenerService.class).flattenToString());
        Calendar at = Calendar.getInstance();
        UsageStatsManager usage = (UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE);
        for (int[] time : new int[][] {{9, 10}, {9, 20}, {9, 40}, {14, 15}}) {
            at.set(Calendar.HOUR_OF_DAY, time[0]);
            at.set(Calendar.MINUTE, time[1]);
            shadowOf(usage).addEvent(FREE_APP, at.getTimeInMillis(), 12); // a notification interruption
        }
        NotificationInsightFragment insight = openNotificationInsight();
        waitFor(() -> insight.binding.chart.getBarData() != null);
        IBarDataSet bars = insight.binding.chart.getBarData().getDataSetByIndex(0);
        float[] counts = new float[bars.getEntryCount()];
        for (int i = 0; i < counts.length; i++) counts[i] = bars.getEntryForIndex(i).getY();
        assertArrayEquals(new float[] {3, 1}, counts, 0f);
        assertEquals("4 notifications", insight.binding.weekLabel.getText().toString());
    }
}
