package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.time.Duration;

import app.injection.AppComponent;
import app.model.HeadingItem;
import landatro.device.manager.activity.DeviceDetailsActivity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.MyDeviceActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.home.HomeFragment;

/** Device information from the home screen: the summary rows read from the system and the details screen a row opens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(MyDeviceActivity screen, int id) {
        for (HeadingItem item : screen.getInfoItems()) if (item.id == id) return item.desc;
        return null;
    }

    @Test
    public void deviceInfoShowsSystemValuesAndOpensDetails() {
        // The phone has a 12 MP back camera, which the camera rows read.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* the camera HAL's BLOB, which the map hands out as JPEG */, new Size(4000, 3000))
                .build());
        shadowOf((CameraManager) app().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        ((AppComponent) app().generatedComponent()).buildPreferences().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(home.binding.cardBackup.performClick());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyDeviceActivity.class.getName(), next.getComponent().getClassName());
        MyDeviceActivity screen = Robolectric.buildActivity(MyDeviceActivity.class, next).setup().get();
        idle();

        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        assertEquals(sensors.getSensorList(Sensor.TYPE_ALL).size() + " Sensors", row(screen, 24));
        assertTrue(row(screen, 21).endsWith("% Used"));
        assertTrue(row(screen, 22).endsWith("% Charged"));
        assertEquals(9, screen.getInfoItems().size());

        // The sensors row (id 24) opens the details screen on its seventh tab, the sensor list.
        screen.onFeatureClick(24);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(24, details.getIntExtra("ARG_TYPE", -1));
        DeviceDetailsActivity tabs = Robolectric.buildActivity(DeviceDetailsActivity.class, details).setup().get();
        idle();
        assertEquals(9, tabs.pagerAdapter.getCount());
        assertEquals(6, tabs.viewPager.getCurrentItem());
    }
}
