package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.files.model.HardwareTest;
import app.injection.AppComponent;
import app.ui.adapter.GenericBindingAdapter;
import app.ui.binding.SensorItemBinding;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.room.main.MyDatabase;
import landatro.device.manager.ui.flashlight_test.FlashlightTestActivity;
import landatro.device.manager.ui.hardware.HardwareTestActivity;
import landatro.device.manager.ui.vibrate.VibrateTestActivity;

/**
 * Hardware tests from the home screen: the list of ten tests, the torch and vibrator screens on
 * Robolectric's camera and vibrator, their answers in Hardware_Tests and on the list, and the
 * no-flash message.
 */
@RunWith(RobolectricTestRunner.class)
public class HardwareTestsTest {

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    /** Each test starts as a fresh process does, before the database is first opened. */
    @After
    public void closeDatabase() {
        if (MyDatabase.instance != null) MyDatabase.instance.close();
        MyDatabase.instance = null;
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

    /** The stored result of test id: "0" untested, "1" pass, "2" fail. */
    private String result(int id) {
        AppComponent component = (AppComponent) app().generatedComponent();
        try (Cursor c = component.myDatabase.get().getOpenHelper().getReadableDatabase()
                .query("SELECT testResult FROM Hardware_Tests WHERE id = ?", new Object[]{id})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** From the start (Play install, terms accepted) to the home screen's "Device hardware" list. */
    private HardwareTestActivity openList() throws InterruptedException {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        ((AppComponent) app().generatedComponent()).buildPreferences().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        idle();
        assertTrue(main.findViewById(R.id.cardDeviceHardware).performClick());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HardwareTestActivity.class.getName(), next.getComponent().getClassName());
        HardwareTestActivity list = Robolectric.buildActivity(HardwareTestActivity.class, next).setup().get();
        waitFor(() -> adapter(list).getItemCount() == 10);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static GenericBindingAdapter<HardwareTest> adapter(HardwareTestActivity list) {
        return (GenericBindingAdapter<HardwareTest>) list.getBinding().recHardware.getAdapter();
    }

    /** Binds row position as the list does and returns its binding. */
    private static SensorItemBinding row(HardwareTestActivity list, int position) {
        RecyclerView rec = list.getBinding().recHardware;
        RecyclerView.ViewHolder holder = adapter(list).createViewHolder(rec, 0);
        adapter(list).bindViewHolder(holder, position);
        return DataBindingUtil.getBinding(holder.itemView);
    }

    /** Taps row position and starts the screen it opens. */
    private static <T extends AppCompatActivity> T open(HardwareTestActivity list, int position, Class<T> screen) {
        assertTrue(row(list, position).cardRoot.performClick());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    @Test
    public void eachRowOpensItsTestScreen() throws InterruptedException {
        HardwareTestActivity list = openList();
        List<String> screens = Arrays.asList("flashlight_test.FlashlightTestActivity", "loud_speaker.LoudSpeakerActivity",
                "ear_speaker.EarSpeakerActivity", "ear_proximity.EarProximityActivity", "light_sensor.LightSensorActivity",
                "vibrate.VibrateTestActivity", "bluetooth.BluetoothActivity", "fingerprint.FingerPrintActivity",
                "volume_buttons.VolumeUpButtonActivity", "volume_buttons.VolumeDownButtonActivity");
        for (int i = 0; i < 10; i++) {
            SensorItemBinding row = row(list, i);
            assertEquals(i + 1, row.item.id);
            assertEquals("0", result(i + 1));
            assertEquals(View.GONE, row.arrowImage.getVisibility());
            assertTrue(row.cardRoot.performClick());
            assertEquals("landatro.device.manager.ui." + screens.get(i),
                    shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Each test screen opened from the list says what it checks or what the user should do. */
    @Test
    public void eachTestScreenSaysWhatToDo() throws InterruptedException {
        HardwareTestActivity list = openList();
        int[] rows = {1, 3, 3, 4, 5, 6, 7, 8, 9};
        int[] views = {R.id.txtDesc, R.id.txtSensorDesc, R.id.txtDesc, R.id.txtDesc, R.id.txtDesc, R.id.txtDesc,
                R.id.txtDesc, R.id.txtDesc, R.id.subtitleText};
        String[] words = {"A ringtone plays from the loudspeaker. Can you hear it?",
                "The proximity sensor tells when the phone is at your ear",
                "Cover the top of the phone: the screen changes colour",
                "Cover the light sensor and watch the value change",
                "The phone vibrates for 5 seconds. Can you feel it?", "Checks that Bluetooth turns on",
                "Touch the fingerprint sensor", "Checks that the volume up button works",
                "Checks that the volume down button works"};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(row(list, rows[i]).cardRoot.performClick());
            Intent next = shadowOf(list).getNextStartedActivity();
            AppCompatActivity screen = Robolectric.buildActivity(screenClass(next), next).setup().get();
            idle();
            TextView text = screen.findViewById(views[i]);
            assertTrue(words[i], text.isShown() && text.getHeight() > 0);
            assertEquals(words[i], text.getText().toString());
        }
    }

    @Test
    public void torchPassesVibratorFailsAndTheListShowsBoth() throws InterruptedException {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", camera);
        HardwareTestActivity list = openList();

        FlashlightTestActivity torch = open(list, 0, FlashlightTestActivity.class);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(torch.findViewById(R.id.imageTwo).performClick());
        waitFor(() -> "1".equals(result(1)) && torch.isFinishing());

        VibrateTestActivity buzz = open(list, 5, VibrateTestActivity.class);
        assertTrue(shadowOf(buzz.getVibrator()).isVibrating());
        assertEquals(5000, shadowOf(buzz.getVibrator()).getMilliseconds());
        assertTrue(buzz.findViewById(R.id.btnFail).performClick());
        waitFor(() -> "2".equals(result(6)) && buzz.isFinishing());

        waitFor(() -> "1".equals(adapter(list).items.get(0).testResult) && "2".equals(adapter(list).items.get(5).testResult));
        SensorItemBinding passed = row(list, 0), failed = row(list, 5), untested = row(list, 1);
        assertEquals(View.VISIBLE, passed.arrowImage.getVisibility());
        assertEquals(R.drawable.check_select, shadowOf(passed.arrowImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, failed.arrowImage.getVisibility());
        assertEquals(R.drawable.check_off, shadowOf(failed.arrowImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, untested.arrowImage.getVisibility());
    }

    @Test
    public void noFlashSaysSoAndStoresNothing() throws InterruptedException {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        HardwareTestActivity list = openList();
        open(list, 0, FlashlightTestActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sorry, your device doesn't support flash light!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("0", result(1));
    }

    /**
     * Each row of the list is a card the user can tap, and each of the ten test screens shows its
     * Fail and Pass controls, each with its image and description; tapping Fail on the odd tests
     * and Pass on the even ones stores those answers.
     */
    @Test
    public void passAndFailShowOnEachScreenAndAnswerIt() throws InterruptedException {
        HardwareTestActivity list = openList();
        RecyclerView rows = list.getBinding().recHardware;
        waitFor(() -> rows.getChildCount() > 0);
        assertTrue(rows.getChildAt(0).findViewById(R.id.g1).getHeight() > 0);
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        assertTrue(at[1] + rows.getHeight() <= rows.getRootView().getHeight());
        int[][] controls = {{R.id.imageOne, R.id.imageTwo}, {R.id.btnFail, R.id.btnPass}, {R.id.leftImage, R.id.rightImage},
                {R.id.btnFail, R.id.btnPass}, {R.id.btnFail, R.id.btnPass}, {R.id.btnFail, R.id.btnPass},
                {R.id.btnFail, R.id.btnPass}, {R.id.btnFail, R.id.btnPass}, {R.id.btnFail, R.id.btnPass},
                {R.id.imageOne, R.id.imageTwo}};
        for (int i = 0; i < 10; i++) {
            assertTrue(row(list, i).cardRoot.performClick());
            Intent next = shadowOf(list).getNextStartedActivity();
            AppCompatActivity screen = Robolectric.buildActivity(screenClass(next), next).setup().get();
            idle();
            ImageView fail = screen.findViewById(controls[i][0]), pass = screen.findViewById(controls[i][1]);
            for (ImageView control : new ImageView[] {fail, pass}) {
                assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0 && control.getDrawable() != null);
            }
            assertEquals("Fail", fail.getContentDescription().toString());
            assertEquals("Pass", pass.getContentDescription().toString());
            assertTrue((i % 2 == 0 ? fail : pass).performClick());
            String answer = i % 2 == 0 ? "2" : "1";
            int id = i + 1;
            waitFor(() -> answer.equals(result(id)));
        }
    }

    /**
     * On each of the ten test screens the words Pass and Fail are written on their controls, and a
     * tap where a person reads Pass (even tests) or Fail (odd tests) stores that answer.
     */
    @Test
    public void aTapOnTheWordPassOrFailStoresIt() throws InterruptedException {
        HardwareTestActivity list = openList();
        for (int i = 0; i < 10; i++) {
            assertTrue(row(list, i).cardRoot.performClick());
            Intent next = shadowOf(list).getNextStartedActivity();
            AppCompatActivity screen = Robolectric.buildActivity(screenClass(next), next).setup().get();
            idle();
            View root = screen.getWindow().getDecorView();
            assertTrue(controlUnder(root, word(root, "Fail")) != controlUnder(root, word(root, "Pass")));
            assertTrue(controlUnder(root, word(root, i % 2 == 0 ? "Pass" : "Fail")).performClick());
            String answer = i % 2 == 0 ? "1" : "2";
            int id = i + 1;
            waitFor(() -> answer.equals(result(id)));
        }
    }

    /** The centre, in the window, of the shown text that reads text. */
    private static int[] word(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int[] found = word(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The topmost shown clickable view at the point, as a finger there would reach it. */
    private static View controlUnder(View view, int[] point) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || point[0] < at[0] || point[1] < at[1] || point[0] >= at[0] + view.getWidth() || point[1] >= at[1] + view.getHeight()) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = controlUnder(((ViewGroup) view).getChildAt(i), point);
            if (found != null) return found;
        }
        return view.isClickable() ? view : null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends AppCompatActivity> screenClass(Intent intent) {
        try {
            return (Class<? extends AppCompatActivity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
