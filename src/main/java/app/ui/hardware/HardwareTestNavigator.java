/*
 * Turns a tap on a hardware test item into the launch of that test's screen. The item's numeric id
 * picks the activity, with ids 1 to 10 in the same order as the list that UpdateHardwareListJob
 * stores: flashlight, loudspeaker, ear speaker, ear proximity, light sensor, vibration, Bluetooth,
 * fingerprint, then volume up and volume down buttons. Adding a test needs a matching id in both
 * places.
 */
package app.ui.hardware;

import android.content.Context;
import android.content.Intent;

import landatro.device.manager.ui.bluetooth.BluetoothActivity;
import landatro.device.manager.ui.ear_proximity.EarProximityActivity;
import landatro.device.manager.ui.ear_speaker.EarSpeakerActivity;
import landatro.device.manager.ui.fingerprint.FingerPrintActivity;
import landatro.device.manager.ui.flashlight_test.FlashlightTestActivity;
import landatro.device.manager.ui.hardware.HardwareTestActivity;
import landatro.device.manager.ui.light_sensor.LightSensorActivity;
import landatro.device.manager.ui.loud_speaker.LoudSpeakerActivity;
import landatro.device.manager.ui.vibrate.VibrateTestActivity;
import landatro.device.manager.ui.volume_buttons.VolumeDownButtonActivity;
import landatro.device.manager.ui.volume_buttons.VolumeUpButtonActivity;

import app.files.listeners.OnSingleValueListener;
import app.files.model.HardwareTest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the test screen for the selected hardware test.
 */
public final class HardwareTestNavigator implements OnSingleValueListener {

    public final HardwareTestActivity activity;

    public HardwareTestNavigator(final HardwareTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleValue(Object model) {

        // The cast means a model that is not a HardwareTest throws ClassCastException, and a null
        // model throws from the null check.
        Intrinsics.checkNotNullParameter((HardwareTest) model, "model");

        // Any id outside 1 to 10 falls to default, where nothing is launched.
        switch(((HardwareTest) model).id) {
            case 1: {
                Context context = (Context) this.activity;
                Intent it =
                new Intent(context, FlashlightTestActivity.class);

                // Only this branch skips the launch on a null context; every other branch throws
                // from the null check instead.
                if(context != null) {
                    context.startActivity(it);
                }

                break;
            }
            case 2: {
                Context context = (Context) this.activity;
                // Throws at once if the activity is null, before an Intent is started.
                Intrinsics.checkNotNullParameter(context,
                "context");
                context.startActivity(
                new Intent(context, LoudSpeakerActivity.class));

                break;
            }
            case 3: {
                Context context = (Context) this.activity;
                Intrinsics.checkNotNullParameter(context,
                "context");
                // Same pattern as the other branches: a non-null context is required, then the
                // screen for id 3 is started.
                context.startActivity(new Intent(context, EarSpeakerActivity.class));

                break;
            }
            case 4: {
                Context context = (Context) this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // Id 4 opens the proximity test; the Intent is built and started in one step.
                context.startActivity(new Intent(context, EarProximityActivity.class));

                break;
            }
            case 5: {
                Context context = (Context) this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // Id 5 opens the light sensor test.
                context.startActivity(new Intent(context, LightSensorActivity.class));

                break;
            }
            case 6: {
                Context context = (Context) this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // Id 6 opens the vibration test.
                context.startActivity(new Intent(context, VibrateTestActivity.class));

                break;
            }
            case 7: {
                Context context = (Context) this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // Id 7 opens the Bluetooth test.
                context.startActivity(new Intent(context, BluetoothActivity.class));

                break;
            }
            case 8: {
                Context context = (Context) this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // Id 8 opens the fingerprint test.
                context.startActivity(new Intent(context, FingerPrintActivity.class));

                break;
            }
            case 9: {
                Context context = (Context) this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // Id 9 opens the volume up button test.
                context.startActivity(new Intent(context, VolumeUpButtonActivity.class));

                break;
            }
            case 10: {
                Context context = (Context) this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // Id 10 opens the volume down button test.
                context.startActivity(new Intent(context, VolumeDownButtonActivity.class));

                break;
            }
            default:
                break;
        }
    }
}
