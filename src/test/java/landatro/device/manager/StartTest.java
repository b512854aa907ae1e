package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import app.injection.AppComponent;
import app.ui.JunkCleanerFragment;
import app.ui.binding.FragmentHomeBinding;
import app.util.AppPreferences;
import landatro.device.manager.activity.InformativeActivity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;
import landatro.device.manager.fragment.AppsActivityFragment;
import landatro.device.manager.fragment.AppsOptionsFragment;
import landatro.device.manager.fragment.FilesFragment;
import landatro.device.manager.fragment.LockFragment;
import landatro.device.manager.fragment.UtilityFragment;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.home.HomeFragment;
import landatro.device.manager.ui.tools.ToolsFragment;

/** The start: AppController, SplashActivity2's gates, the terms screen, MainActivity's home (RAM, accounts) and every tab, a notification's tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private AppPreferences prefs() {
        return ((AppComponent) app().generatedComponent()).buildPreferences();
    }

    /** The test's own setup: the app counts as installed from the Play Store. */
    private void installedFromPlay() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
    }

    private void acceptTerms(boolean accepted) {
        prefs().editor.putBoolean("ALLOW_TERMS", accepted).commit();
    }

    /** The device's RAM: 4 GiB with 1 GiB free. */
    private void fourGigabytesOneFree() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(app().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
    }

    /** Runs SplashActivity2 past its one-second delay and returns the screen it opened, if any. */
    private Intent runSplash() {
        return runSplash(new Intent(app(), SplashActivity2.class));
    }

    private Intent runSplash(Intent intent) {
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensHomeThenEveryTab() throws InterruptedException {
        assertSame(app(), AppController.getInstance());
        installedFromPlay();
        acceptTerms(true);
        // The device: 4 GiB of RAM with 1 GiB free, two accounts.
        fourGigabytesOneFree();
        shadowOf(AccountManager.get(app())).addAccount(new Account("ann@mail.test", "com.google"));
        shadowOf(AccountManager.get(app())).addAccount(new Account("ann@work.test", "com.example.work"));
        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
        assertTrue(content(main) instanceof HomeFragment);
        // The RAM card and the accounts count, computed from the device.
        StringBuilder home = new StringBuilder();
        for (int i = 0; i < 250 && !home.toString().contains("Total: 4.0 GB"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            home.setLength(0);
            collectTexts(main.getWindow().getDecorView(), home);
        }
        System.out.println("Home screen shows:\n" + home);
        for (String text : new String[] {"75%", "System and apps: 3.0 GB", "Available: 1.0 GB", "Total: 4.0 GB", "2 accounts"}) {
            assertTrue(text, home.toString().contains("  " + text + "\n"));
        }

        Map<Integer, Class<?>> tabs = new LinkedHashMap<>();
        tabs.put(MainActivity.TAB_LOCK, LockFragment.class);
        tabs.put(MainActivity.TAB_FILES, landatro.device.manager.ui.dashboard.files.FilesFragment.class);
        tabs.put(MainActivity.TAB_UTILITY, NavHostFragment.class);
        tabs.put(MainActivity.TAB_CLEANER, JunkCleanerFragment.class);
        tabs.put(MainActivity.TAB_APPS, FilesFragment.class);
        tabs.put(MainActivity.TAB_TOOLS, ToolsFragment.class);
        tabs.put(MainActivity.TAB_ACTIVITY, AppsActivityFragment.class);
        tabs.put(MainActivity.TAB_HOME, HomeFragment.class);
        for (Map.Entry<Integer, Class<?>> tab : tabs.entrySet()) {
            assertTrue(main.getTabViews().get(tab.getKey()).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = content(main);
            assertEquals(tab.getValue(), shown.getClass());
            assertNotNull(shown.getView());
        }
        // The utility tab is the start of its navigation graph.
        main.selectTab(MainActivity.TAB_UTILITY);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(main).getChildFragmentManager().getPrimaryNavigationFragment() instanceof UtilityFragment);
    }

    /** A worker's notification opens the app through the splash on its tab (the new-files one: Files). */
    @Test
    public void notificationOpensItsTab() {
        installedFromPlay();
        acceptTerms(true);
        Intent next = runSplash(new Intent(app(), SplashActivity2.class).putExtra("ARG_DEFAULT_TAB", 2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_FILES, main.getCurrentTab());
        assertTrue(content(main) instanceof landatro.device.manager.ui.dashboard.files.FilesFragment);
    }

    @Test
    public void termsScreenUntilAccepted() {
        installedFromPlay();
        acceptTerms(false);
        Intent next = runSplash();
        assertEquals(InformativeActivity.class.getName(), next.getComponent().getClassName());

        InformativeActivity terms = Robolectric.buildActivity(InformativeActivity.class, next).setup().get();
        assertTrue(terms.findViewById(R.id.acceptTermsBtn).performClick());
        assertTrue(prefs().preferences.getBoolean("ALLOW_TERMS", false));
        assertEquals(SplashActivity2.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notFromPlayStoreGoesNoFurther() {
        acceptTerms(true);
        assertNull(runSplash());
    }

    /** The home cards each hold their own texts: the RAM figures one under another, the contacts backup line under its card, the accounts count under Accounts. */
    @Test
    public void homeCardsHoldTheirOwnTexts() throws InterruptedException {
        installedFromPlay();
        acceptTerms(true);
        fourGigabytesOneFree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, runSplash()).setup().get();
        FragmentHomeBinding home = ((HomeFragment) content(main)).binding;
        for (int i = 0; i < 250 && !home.footerText.getText().toString().equals("Total: 4.0 GB"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Available: 1.0 GB", home.subtitleText.getText().toString());
        assertEquals(top(home.percentText) + home.percentText.getHeight(), top(home.subtitleText));
        assertEquals(top(home.subtitleText) + home.subtitleText.getHeight(), top(home.footerText));
        assertEquals("Contacts not backed up", home.storageText.getText().toString());
        assertTrue(top(home.storageText) > top(home.layoutStats) && top(home.storageText) < top(home.layoutFooter));
        assertTrue(top(home.titleText) > top(home.layoutTop));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Every shown text of the screen, one a line. */
    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.append("  ").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
