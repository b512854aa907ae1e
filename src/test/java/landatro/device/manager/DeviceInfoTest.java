package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;

import app.injection.AppComponent;
import app.model.HeadingItem;
import app.ui.CameraInfoFragment;
import app.ui.CpuInfoFragment;
import app.ui.StorageFragment;
import com.karumi.dexter.DexterActivity;
import landatro.device.manager.activity.DeviceDetailsActivity;
import landatro.device.manager.activity.DeviceStorageAnalyzerMainActivity;
import landatro.device.manager.activity.DuplicateFileActivity;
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

    /** Home -> device card: the screen MyDeviceActivity opens, as the user taps it. */
    private MyDeviceActivity openMyDevice() {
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
        return screen;
    }

    @Test
    public void deviceRowShowsMarketNameAndNetworkTabAsksThroughDexter() throws InterruptedException {
        // A Galaxy S10 (codename beyond1, model SM-G973F): the device row turns to its market name from the
        // library's device database, an asset of its AAR.
        ShadowBuild.setDevice("beyond1");
        ShadowBuild.setModel("SM-G973F");
        MyDeviceActivity screen = openMyDevice();
        for (int i = 0; i < 100 && !"Galaxy S10".equals(row(screen, 18)); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Galaxy S10", row(screen, 18));

        // The network tab asks for READ_PHONE_STATE through Dexter, whose activity asks the system and reports back.
        screen.onFeatureClick(23);
        DeviceDetailsActivity tabs = Robolectric.buildActivity(DeviceDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Intent ask = null;
        for (int i = 0; i < 100 && ask == null; i++) {
            Thread.sleep(50);
            idle();
            ask = shadowOf(app()).getNextStartedActivity();
        }
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        idle();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.READ_PHONE_STATE", asked[0]);
        shadowOf(app()).grantPermissions(asked);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        idle();
        // Granted, the tab shows the network state (the test phone has no active network).
        TextView status = tabs.findViewById(R.id.connectionStatusTxt);
        assertEquals(app().getString(R.string.disconnected), status.getText().toString());
    }

    @Test
    public void deviceInfoShowsSystemValuesAndOpensDetails() {
        // The phone has a 12 MP back camera, which the camera rows read.
        twelveMegapixelCameras("0");
        MyDeviceActivity screen = openMyDevice();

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

        // The toolbar's Help reads its word, and its up button "Navigate up" (the action bar's description,
        // which this build's strings wrap in invisible direction marks); up leaves the screen.
        TextView help = screen.findViewById(R.id.action_help);
        assertTrue(help.isShown() && help.getWidth() > 0);
        assertEquals("Help", help.getText().toString());
        Toolbar bar = screen.findViewById(R.id.toolbarParent);
        ArrayList<View> up = new ArrayList<>();
        bar.findViewsWithText(up, bar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        String upWord = up.get(0).getContentDescription().toString();
        assertEquals("Navigate up", upWord.replaceAll("\\p{Cf}", ""));
        FileManagerTest.readsOn(up.get(0), upWord);
        assertTrue(up.get(0).performClick());
        assertTrue(screen.isFinishing());
    }

    /** The phone's network of the given type, under the type name the system gives it, connected or not. */
    private void network(int type, String typeName, boolean connected) throws ReflectiveOperationException {
        NetworkInfo network = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        Field name = NetworkInfo.class.getDeclaredField("mTypeName");
        name.setAccessible(true);
        name.set(network, typeName);
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type, network);
    }

    /** The details screen on its Network tab, READ_PHONE_STATE granted when Dexter asks for it. */
    private DeviceDetailsActivity networkTab(MyDeviceActivity screen) throws InterruptedException {
        screen.onFeatureClick(23);
        DeviceDetailsActivity tabs = Robolectric.buildActivity(DeviceDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Intent ask = null;
        for (int i = 0; i < 100 && ask == null; i++) {
            Thread.sleep(50);
            idle();
            ask = shadowOf(app()).getNextStartedActivity();
        }
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        idle();
        if (shadowOf(dexter).getLastRequestedPermission() != null) {
            String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
            shadowOf(app()).grantPermissions(asked);
            dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked,
                    new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
            idle();
        }
        return tabs;
    }

    /** The value (matching the pattern) shows under its caption, in the row it shares with it. */
    private static void showsUnder(DeviceDetailsActivity tabs, int value, int caption, String pattern) {
        TextView shown = tabs.findViewById(value);
        assertTrue(shown.isShown() && shown.getHeight() > 0);
        assertTrue(shown.getText().toString().matches(pattern));
        assertEquals(tabs.getString(caption), ((TextView) ((ViewGroup) shown.getParent()).getChildAt(0)).getText().toString());
    }

    @Test
    public void networkTabShowsWifiRowsWithCaptionsAndHidesThemOnMobileData() throws Exception {
        network(ConnectivityManager.TYPE_WIFI, "WIFI", true);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setInetAddress(InetAddress.getByAddress(new byte[] {(byte) 192, (byte) 168, 1, 2}));
        shadowOf(wifi).setLinkSpeed(72);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        MyDeviceActivity screen = openMyDevice();
        DeviceDetailsActivity tabs = networkTab(screen);
        assertEquals("WIFI", ((TextView) tabs.findViewById(R.id.dataTypeTxt)).getText().toString());
        showsUnder(tabs, R.id.ipAddressTxt, R.string.ip_address, "192\\.168\\.1\\.2");
        showsUnder(tabs, R.id.ssidTxt, R.string.ssid, "\"HomeNet\"");
        showsUnder(tabs, R.id.linkSpeedTxt, R.string.link_speed, "72Mbps");
        showsUnder(tabs, R.id.macAddressTxt, R.string.mac_address, "([0-9a-f]{2}:){5}[0-9a-f]{2}");

        // On mobile data the Wi-Fi rows are hidden.
        network(ConnectivityManager.TYPE_WIFI, "WIFI", false);
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
        tabs = networkTab(screen);
        assertEquals("MOBILE", ((TextView) tabs.findViewById(R.id.dataTypeTxt)).getText().toString());
        for (int value : new int[] {R.id.ipAddressTxt, R.id.ssidTxt, R.id.linkSpeedTxt, R.id.macAddressTxt}) {
            assertFalse(tabs.findViewById(value).isShown());
        }
    }

    /** Laid out, with a size, inside the window. */
    private static void assertShown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    /** Cameras with these ids, each 12 MP: a 4000x3000 output of the camera HAL's BLOB, which the map hands out as JPEG. */
    private void twelveMegapixelCameras(String... ids) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(4000, 3000)).build());
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        for (String id : ids) shadowOf(cameras).addCamera(id, camera);
    }

    private static String word(View row) {
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    /** The details screen's tabs sit below its bar; the camera rows and storage links show their words and act. */
    @Test
    public void detailsTabsShowTheirCameraRowsAndStorageLinks() {
        // Two 12 MP cameras, rear and front.
        twelveMegapixelCameras("0", "1");
        // 8 GiB of RAM, 3 GiB of it available.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        MyDeviceActivity screen = openMyDevice();

        // The camera row opens the camera tab right below the screen's bar: each camera is a row with
        // its name, and a tap selects that camera.
        screen.onFeatureClick(25);
        DeviceDetailsActivity tabs = Robolectric.buildActivity(DeviceDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CameraInfoFragment cameraTab = (CameraInfoFragment) tabs.pagerAdapter.fragments.get(7);
        assertShown(cameraTab.rearCameraLayout);
        assertShown(cameraTab.frontCameraLayout);
        assertEquals(app().getString(R.string.front_camera) + "\n12 MP", word(cameraTab.frontCameraLayout));
        assertTrue(cameraTab.frontCameraLayout.performClick());
        idle();
        assertEquals(1, cameraTab.cameraId);

        // The bar's CPU button shows its image and opens the CPU tab.
        ImageButton cpu = tabs.findViewById(R.id.tabBarViewImgBtn);
        assertShown(cpu);
        assertTrue(cpu.getDrawable() != null && cpu.performClick());
        idle();
        assertEquals(2, tabs.viewPager.getCurrentItem());
        CpuInfoFragment cpuTab = (CpuInfoFragment) tabs.pagerAdapter.fragments.get(2);
        assertEquals("3.0 GB", cpuTab.availableRamTxt.getText().toString());

        // The storage tab, scrolled down, shows its two links with their words; they open duplicate
        // files and the storage analyzer.
        tabs.viewPager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StorageFragment storage = (StorageFragment) tabs.pagerAdapter.fragments.get(4);
        ScrollView page = (ScrollView) storage.rootView;
        page.scrollTo(0, page.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertShown(storage.duplicateFilesLayout);
        assertShown(storage.storageAnalyzeLayout);
        assertEquals(app().getString(R.string.duplicate_files), word(storage.duplicateFilesLayout));
        assertTrue(storage.duplicateFilesLayout.performClick());
        assertEquals(DuplicateFileActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        assertEquals(app().getString(R.string.storage_analyzer), word(storage.storageAnalyzeLayout));
        assertTrue(storage.storageAnalyzeLayout.performClick());
        assertEquals(DeviceStorageAnalyzerMainActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a phone whose only camera is its front one (id "1"), the camera tab opens and shows that camera. */
    @Test
    public void cameraTabOpensWithOnlyAFrontCamera() throws InterruptedException {
        twelveMegapixelCameras("1");
        MyDeviceActivity screen = openMyDevice();
        screen.onFeatureClick(25);
        DeviceDetailsActivity tabs = Robolectric.buildActivity(DeviceDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        idle();
        CameraInfoFragment cameraTab = (CameraInfoFragment) tabs.pagerAdapter.fragments.get(7);
        // The tab's details come from a background task; its list is set when it is done.
        for (int i = 0; i < 100 && cameraTab.infoRecycler.getAdapter() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(cameraTab.infoRecycler.getAdapter() != null);
        assertShown(cameraTab.frontCameraLayout);
        assertEquals(app().getString(R.string.front_camera) + "\n12 MP", word(cameraTab.frontCameraLayout));
        assertFalse(cameraTab.rearCameraLayout.isShown());
    }

    /** A phone with an external camera (id "ext0") beside its rear one: My Device and the camera tab show the rear camera. */
    @Test
    public void cameraRowsShowTheRearCameraBesideAnExternalCamera() {
        twelveMegapixelCameras("0", "ext0");
        MyDeviceActivity screen = openMyDevice();
        String rear = app().getString(R.string.rear_camera) + "\n12 MP";
        assertEquals(rear, row(screen, 25));

        screen.onFeatureClick(25);
        DeviceDetailsActivity tabs = Robolectric.buildActivity(DeviceDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CameraInfoFragment cameraTab = (CameraInfoFragment) tabs.pagerAdapter.fragments.get(7);
        assertShown(cameraTab.rearCameraLayout);
        assertEquals(rear, word(cameraTab.rearCameraLayout));
    }
}
