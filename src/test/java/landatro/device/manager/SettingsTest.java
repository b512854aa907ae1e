package landatro.device.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.injection.AppComponent;
import app.util.AppPreferences;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.Option_Activity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;

/** Settings: a toggled option is stored, and the screen shows the stored value when opened again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private AppPreferences prefs() {
        return ((AppComponent) app().generatedComponent()).buildPreferences();
    }

    @Test
    public void optionIsStoredAndShownAgain() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Option_Activity options = Robolectric.buildActivity(Option_Activity.class,
                new Intent(main, Option_Activity.class)).setup().get();
        assertFalse(prefs().isSaveApkBeforeUninstall());
        options.binding.showCheckBox.performClick();
        assertTrue(prefs().isSaveApkBeforeUninstall());
        options.finish();

        Option_Activity again = Robolectric.buildActivity(Option_Activity.class,
                new Intent(main, Option_Activity.class)).setup().get();
        assertTrue(again.binding.showCheckBox.isChecked());
    }
}
