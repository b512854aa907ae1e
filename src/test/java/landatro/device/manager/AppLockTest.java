package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import app.applock.LockDialog;
import app.applock.login.ConfirmDialogFragment;
import app.applock.login.FingerprintToggleFragment;
import app.backend.BackendServer;
import app.backend.BackendUrl;
import app.injection.AppComponent;
import app.lock.group.AppLockFragment;
import app.lock.group.GroupAdapter;
import app.lock.group.GroupLockFragment;
import app.lock.model.AppLockGroup;
import app.signin.GoogleSignInStandIn;
import app.ui.dialog2.AddLockGroupDialog;
import app.util.AppPreferences;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;
import landatro.device.manager.applock.AppCheckService;
import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.applock.VerifyPassword;
import landatro.device.manager.applock.navigation_frags.ChoosePasswordType;
import landatro.device.manager.applock.navigation_frags.ConfirmPinCodeFragment;
import landatro.device.manager.applock.navigation_frags.SetPinCodeFragment;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.app_lock.AppLockActivity;
import landatro.device.manager.ui.app_lock.EditLockGroupActivity;
import landatro.device.manager.ui.home.HomeFragment;

/**
 * App lock from the home screen: a PIN is set, an app is locked on the app-lock screen, the lock
 * service sees that app come to the front and shows the lock over it; a wrong PIN is refused with
 * its message, the right one lets the app through. Lock groups lock all of their apps at once;
 * a group edited to hold more apps stores them, and its lock covers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSyncObservers.class)
public class AppLockTest {
    private static final String CHAT = "com.example.chat";
    private static final String MAIL = "com.example.mail";
    private static final String PHOTOS = "com.example.photos";
    private BackendServer backend;

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private AppPreferences prefs() {
        return ((AppComponent) app().generatedComponent()).buildPreferences();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app has started this service (analytics' own service may start beside it). */
    private boolean started(Class<?> service) {
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(service.getName())) return true;
        return false;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(BackendUrl.PROPERTY, backend.url());
        // The default Firebase app google-services makes on a phone (see AccountSignInTest).
        if (FirebaseApp.getApps(app()).isEmpty()) {
            FirebaseApp.initializeApp(app(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build());
        }
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    /** An installed app named "Chat". */
    private void chatInstalled() {
        installed(CHAT, "Chat");
    }

    private void installed(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** From the start (Play install, terms accepted) through the home screen's app-lock card. */
    private AppLockActivity openAppLock() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(home.binding.cardTrash.performClick());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppLockActivity.class.getName(), next.getComponent().getClassName());
        AppLockActivity appLock = Robolectric.buildActivity(AppLockActivity.class, next).setup().get();
        idle();
        return appLock;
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

    /** Tapping Chat with no password yet offers to set one (UserAuthDialog -> CreatePasswordActivity). */
    private static ShadowActivity.IntentForResult offerToSetPassword(AppLockActivity appLock) {
        AppLockFragment apps = (AppLockFragment) appLock.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        apps.authenticateAndToggle(CHAT, false);
        idle();
        Fragment auth = apps.getChildFragmentManager().findFragmentByTag("UserAuthenticationDialog");
        ConfirmDialogFragment offer = (ConfirmDialogFragment) auth.getChildFragmentManager()
                .findFragmentByTag("SetupSecurityBottomSheet");
        assertTrue(offer.binding.actionButton.performClick());
        return shadowOf(appLock).getNextStartedActivityForResult();
    }

    /** Google sign-in (the stand-in answers with the account), then the sheet offering PIN or pattern. */
    private static FingerprintToggleFragment passwordTypes(CreatePasswordActivity create) throws InterruptedException {
        ChoosePasswordType choose = (ChoosePasswordType) create.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(choose.getBinding().actionButton.performClick());
        idle();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                GoogleSignInStandIn.result(GoogleSignInStandIn.account("ann@mail.test", "Ann Lee")));
        waitFor(() -> choose.getChildFragmentManager().findFragmentByTag("PasswordTypeChooseBottomSheet") != null);
        return (FingerprintToggleFragment) choose.getChildFragmentManager().findFragmentByTag("PasswordTypeChooseBottomSheet");
    }

    /** Whether the view shows whole within its window, as the window is laid out on the screen. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0
                && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** A finger's touch through the window: down at the first point, moving through the others, up at the last. */
    private static void touch(View window, float[]... points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, i == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, points[i][0], points[i][1], 0));
        }
        float[] last = points[points.length - 1];
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length * 20L, MotionEvent.ACTION_UP, last[0], last[1], 0));
        idle();
    }

    /** Taps the keys of an on-screen PIN pad with a finger. */
    private static void tapPin(View window, ViewGroup pad, String pin) {
        for (char digit : pin.toCharArray()) {
            View key = null;
            for (int i = 0; i < pad.getChildCount(); i++) {
                if (((TextView) pad.getChildAt(i)).getText().toString().equals(String.valueOf(digit))) key = pad.getChildAt(i);
            }
            assertTrue("key " + digit + " off the screen", key != null && onScreen(key));
            int[] at = new int[2];
            key.getLocationInWindow(at);
            touch(window, new float[] {at[0] + key.getWidth() / 2f, at[1] + key.getHeight() / 2f});
        }
    }

    /** Draws a pattern through the dots (row-major, 0 to 8) of an on-screen 3x3 grid with a finger. */
    private static void drawPattern(View window, PatternLockView grid, int... dots) {
        assertTrue("pattern grid off the screen", onScreen(grid));
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        float left = at[0] + (grid.getWidth() - 3 * cell) / 2f, top = at[1] + (grid.getHeight() - 3 * cell) / 2f;
        float[][] points = new float[dots.length][];
        for (int i = 0; i < dots.length; i++) {
            points[i] = new float[] {left + cell * (dots[i] % 3 + 0.5f), top + cell * (dots[i] / 3 + 0.5f)};
        }
        touch(window, points);
    }

    @Test
    public void lockedAppAsksForThePin() throws InterruptedException {
        chatInstalled();
        AppLockActivity appLock = openAppLock();
        ShadowActivity.IntentForResult ask = offerToSetPassword(appLock);
        CreatePasswordActivity create = Robolectric.buildActivity(CreatePasswordActivity.class, ask.intent).setup().get();
        idle();
        FragmentManager steps = create.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager();
        assertTrue(passwordTypes(create).binding.secondOption.performClick());
        idle();

        // The PIN, then its confirmation: one that doesn't match is refused, the matching one is stored.
        SetPinCodeFragment setPin = (SetPinCodeFragment) steps.getPrimaryNavigationFragment();
        typePin(setPin.binding.pinLockView, "1234");
        assertTrue(setPin.binding.forgotText.performClick());
        idle();
        ConfirmPinCodeFragment confirm = (ConfirmPinCodeFragment) steps.getPrimaryNavigationFragment();
        typePin(confirm.getBinding().pinLockView, "0000");
        assertEquals("incorrect password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, confirm.getBinding().forgotText.getVisibility());
        typePin(confirm.getBinding().pinLockView, "\u232B\u232B\u232B\u232B1234");
        assertTrue(confirm.getBinding().forgotText.performClick());
        assertEquals("1234", prefs().getPassword());
        assertTrue(create.isFinishing());
        shadowOf(appLock).receiveResult(ask.intent, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        waitFor(() -> started(AppCheckService.class));
        assertEquals(Arrays.asList(CHAT), prefs().getLockedApps());

        // The lock service sees Chat come to the front.
        AppCheckService.Companion.setLastUnlockedPackage("");
        ServiceController<AppCheckService> service = Robolectric.buildService(AppCheckService.class).create();
        try {
            shadowOf(app().getSystemService(UsageStatsManager.class))
                    .addEvent(CHAT, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED);
            LockDialog lock = service.get().appLockHelper.getLockDialogManager();
            waitFor(() -> lock.getDialog() != null && lock.getDialog().isShowing());
            assertEquals("Chat", lock.binding.titleText.getText().toString());

            // A wrong PIN is refused and the lock stays.
            typePin(lock.binding.pinLockView, "0000");
            assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
            assertTrue(lock.getDialog().isShowing());

            // The right PIN, tapped on the lock's keys (dots, keys and Forgot password all on the screen),
            // lets Chat through until another app comes to the front.
            View window = lock.getDialog().getWindow().getDecorView();
            assertTrue(onScreen(lock.binding.indicatorDots));
            assertTrue(onScreen(lock.binding.confirmButton));
            tapPin(window, lock.binding.pinLockView, "1234");
            assertFalse(lock.getDialog().isShowing());
            assertEquals(CHAT, prefs().preferences.getString("LAST_UNLOCKED_APP", ""));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void patternIsDrawnByTouchAndUnlocks() throws InterruptedException {
        chatInstalled();
        AppLockActivity appLock = openAppLock();
        CreatePasswordActivity create = Robolectric.buildActivity(CreatePasswordActivity.class,
                offerToSetPassword(appLock).intent).setup().get();
        idle();
        assertTrue(passwordTypes(create).binding.firstOption.performClick());
        idle();

        // The pattern on the grid, then again to confirm it.
        View window = create.getWindow().getDecorView();
        drawPattern(window, create.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);
        drawPattern(window, create.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);
        assertEquals(2, prefs().getPasswordType());
        assertEquals("01258", prefs().getPassword());

        // The app asks for it (VerifyPassword): another pattern is refused, the one set lets the user in.
        VerifyPassword verify = Robolectric.buildActivity(VerifyPassword.class,
                VerifyPassword.Companion.createIntent(appLock, 1, null)).setup().get();
        idle();
        window = verify.getWindow().getDecorView();
        drawPattern(window, verify.binding.patternLockView, 0, 3, 6, 7);
        assertFalse(verify.isFinishing());
        drawPattern(window, verify.binding.patternLockView, 0, 1, 2, 5, 8);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void lockGroupLocksItsApps() throws InterruptedException {
        chatInstalled();
        AppLockActivity appLock = openAppLock();
        assertTrue(appLock.binding.clearButton.performClick());
        idle();
        GroupLockFragment groups = (GroupLockFragment) appLock.getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        AppLockGroup social = new AppLockGroup();
        social.groupId = "social";
        social.groupName = "Social";
        social.apps = Arrays.asList(CHAT, "com.example.photos");

        groups.lockGroup(social);
        assertEquals(social.apps, prefs().getLockedApps());
        assertEquals("social", prefs().preferences.getString("locked_group_id", ""));

        // Choosing the locked group again unlocks its apps.
        groups.lockGroup(social);
        assertTrue(prefs().getLockedApps().isEmpty());
        assertEquals("", prefs().preferences.getString("locked_group_id", ""));
    }

    @Test
    public void editedGroupHoldsTheChosenAppsAndItsLockCoversThem() throws Exception {
        chatInstalled();
        installed(MAIL, "Mail");
        installed(PHOTOS, "Photos");
        prefs().setPassword("1234");
        AppLockActivity appLock = openAppLock();
        assertTrue(appLock.binding.clearButton.performClick());
        idle();
        GroupLockFragment groups = (GroupLockFragment) appLock.getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        // A new group "Work" from the add button's dialog.
        assertTrue(groups.requireView().findViewById(R.id.btnAddGroup).performClick());
        idle();
        AddLockGroupDialog add = (AddLockGroupDialog) groups.getChildFragmentManager().findFragmentByTag("AddLockGroupDialog");
        ((TextView) add.requireView().findViewById(R.id.etGroupName)).setText("Work");
        assertTrue(add.requireView().findViewById(R.id.btnPos).performClick());
        RecyclerView list = groups.requireView().findViewById(R.id.recGroups);
        waitFor(() -> group(list, "Work") >= 0);
        String workId = ((GroupAdapter) list.getAdapter()).groups.get(group(list, "Work")).groupId;

        // Chat and Mail chosen, then the group's card: the password, and its apps are locked.
        editGroup(appLock, groups, workId, "Chat", "Mail");
        assertEquals(Arrays.asList(CHAT, MAIL), stored(groups, workId).apps);
        waitFor(() -> ((GroupAdapter) list.getAdapter()).groups.get(group(list, "Work")).apps.size() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        GroupAdapter.GroupViewHolder card = (GroupAdapter.GroupViewHolder) list.findViewHolderForAdapterPosition(group(list, "Work"));
        assertTrue(card.binding.cardLeft.performClick());
        idle();
        ShadowActivity.IntentForResult verify = shadowOf(appLock).getNextStartedActivityForResult();
        assertEquals(VerifyPassword.class.getName(), verify.intent.getComponent().getClassName());
        shadowOf(appLock).receiveResult(verify.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(Arrays.asList(CHAT, MAIL), prefs().getLockedApps());

        // Photos added to the locked group: the group holds the three, and the lock covers them.
        editGroup(appLock, groups, workId, "Photos");
        assertEquals(Arrays.asList(CHAT, MAIL, PHOTOS), stored(groups, workId).apps);
        waitFor(() -> prefs().getLockedApps().size() == 3);
        assertEquals(Arrays.asList(CHAT, MAIL, PHOTOS), prefs().getLockedApps());
    }

    /**
     * The Lock tab lists Chat on the screen; tapping it before any password is set offers one on a
     * worded button, the sign-in and PIN steps show their words, and once the PIN is confirmed Chat
     * is locked and its row shows the lock.
     */
    @Test
    public void lockTabListsAppsAndLocksOneThroughThePinSteps() throws Exception {
        chatInstalled();
        ComponentName chatMain = new ComponentName(CHAT, CHAT + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(chatMain);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(chatMain, launcher);
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        main.selectTab(MainActivity.TAB_LOCK);
        idle();
        RecyclerView apps = main.findViewById(R.id.recUnlockedApps);
        waitFor(() -> shownRow(apps, "Chat") != null);
        View card = shownRow(apps, "Chat").findViewById(R.id.g1);
        assertTrue(onScreen(card));
        assertTrue(card.performClick());
        idle();

        AppLockFragment tab = (AppLockFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_apps).getChildFragmentManager().findFragmentById(R.id.frameLayout);
        ConfirmDialogFragment offer = (ConfirmDialogFragment) tab.getChildFragmentManager().findFragmentByTag("UserAuthenticationDialog")
                .getChildFragmentManager().findFragmentByTag("SetupSecurityBottomSheet");
        assertEquals("Set password", offer.binding.actionButton.getText().toString());
        assertTrue(onScreen(offer.binding.actionButton));
        assertTrue(offer.binding.actionButton.performClick());
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        CreatePasswordActivity create = Robolectric.buildActivity(CreatePasswordActivity.class, ask.intent).setup().get();
        idle();
        ChoosePasswordType choose = (ChoosePasswordType) create.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("Login", choose.getBinding().actionButton.getText().toString());
        assertTrue(onScreen(choose.getBinding().actionButton));
        assertTrue(passwordTypes(create).binding.secondOption.performClick());
        idle();

        // Set, then confirm: Cancel shows throughout, OK once the four digits are in.
        for (int step = 0; step < 2; step++) {
            TextView cancel = create.findViewById(R.id.cancelTxt), ok = create.findViewById(R.id.okTxt);
            assertEquals("Cancel", cancel.getText().toString());
            assertTrue(onScreen(cancel));
            assertFalse(ok.isShown());
            typePin(create.findViewById(R.id.pin_lock_view), "1234");
            assertEquals("OK", ok.getText().toString());
            assertTrue(onScreen(ok));
            assertTrue(ok.performClick());
            idle();
        }
        assertEquals("1234", prefs().getPassword());
        shadowOf(main).receiveResult(ask.intent, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        waitFor(() -> prefs().getLockedApps().equals(Arrays.asList(CHAT)) && shownRow(apps, "Chat").findViewById(R.id.g6).isShown());
    }

    /** The row of the list as the screen lays it out whose name is this, or null. */
    private static View shownRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.g3)).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The group's "Add" menu item: EditLockGroupActivity, the apps tapped, Update, and its result back. */
    private static void editGroup(AppLockActivity appLock, GroupLockFragment groups, String groupId, String... labels)
            throws InterruptedException {
        AppLockGroup group = new AppLockGroup();
        group.groupId = groupId;
        groups.onAddApp(group);
        ShadowActivity.IntentForResult edit = shadowOf(appLock).getNextStartedActivityForResult();
        EditLockGroupActivity screen = Robolectric.buildActivity(EditLockGroupActivity.class, edit.intent).setup().get();
        RecyclerView apps = screen.findViewById(R.id.recApps);
        waitFor(() -> row(apps, "Photos") != null);
        for (String label : labels) assertTrue(row(apps, label).performClick());
        idle();
        assertTrue(screen.findViewById(R.id.btnUpdate).performClick());
        waitFor(screen::isFinishing);
        shadowOf(appLock).receiveResult(edit.intent, shadowOf(screen).getResultCode(), null);
        idle();
    }

    /** The shown row with this text, or null. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }

    /** Position of the listed group with this name, or -1. */
    private static int group(RecyclerView list, String name) {
        ArrayList<AppLockGroup> shown = ((GroupAdapter) list.getAdapter()).groups;
        for (int i = 0; shown != null && i < shown.size(); i++) {
            if (name.equals(shown.get(i).groupName)) return i;
        }
        return -1;
    }

    /** The group as stored (read off the main thread, as Room requires). */
    private static AppLockGroup stored(GroupLockFragment groups, String groupId) throws Exception {
        return CompletableFuture.supplyAsync(() -> groups.myDatabase.groupDao().findGroup(groupId)).get();
    }
}
