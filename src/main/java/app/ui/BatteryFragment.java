/*
 * Shows battery details taken from ACTION_BATTERY_CHANGED broadcasts. onCreateView inflates the
 * layout, binds the views and puts into DeviceDetailsActivity's static slot a receiver that
 * forwards each intent to onIntentResult. That method copies the extras into fields and derives
 * the percentage, health, status, power source, temperature and voltage text. On the first update
 * it also animates the progress bar from zero. The receiver is registered only after the views are
 * bound, since onIntentResult writes to them.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import landatro.device.manager.activity.DeviceDetailsActivity;
import landatro.device.manager.pro.R;

import app.files.listeners.OnIntentResultListener;
import app.receiver.IntentForwardingReceiver;

import app.util.time.AppUtils;

public class BatteryFragment extends Fragment implements OnIntentResultListener {

    public View rootView;

    public Context context;

    /**
     * True until the first broadcast with a battery present animates the bar; onCreateView sets it
     * again, so a new view animates once more.
     */
    public boolean firstUpdate = true;

    /**
     * Level scaled to 0..100; it stays 0 when the level or scale is missing.
     */
    public int percentValue = 0;

    public TextView nameText;

    public TextView healthText;

    public TextView levelText;

    public TextView typeText;

    public TextView sourceText;

    public TextView tempText;

    public TextView voltageText;

    public TextView statusText;

    public TextView percentText;

    public ProgressBar batteryBar;

    public int pluggedState;

    public int scaleValue;

    public int healthValue;

    public int statusValue;

    public int levelValue;

    /**
     * Millivolts from the int extra, shown as volts.
     */
    public float voltageValue;

    /**
     * Tenths of a degree Celsius from the int extra.
     */
    public float temperatureValue;


    @Override
    public void onIntentResult(Intent intent) {
        boolean present = intent.getBooleanExtra("present", false);
        String technology = intent.getStringExtra("technology");
        // -1 marks a missing plugged, scale or level extra; level and scale are checked before the
        // percentage is computed.
        pluggedState = intent.getIntExtra("plugged", -1);
        scaleValue = intent.getIntExtra("scale", -1);
        healthValue = intent.getIntExtra("health", 0);
        statusValue = intent.getIntExtra("status", 0);
        levelValue = intent.getIntExtra("level", -1);
        voltageValue = intent.getIntExtra("voltage", 0);
        temperatureValue = intent.getIntExtra("temperature", 0);
        // Reset so that an update with an unusable level or scale shows 0 rather than the previous
        // value.
        percentValue = 0;
        Log.i("BatteryLevel", intent.getExtras().toString() + "\n" + healthValue);
        // Without a battery present the fields are still updated, but no view changes.
        if (present) {
            // The guard avoids division by zero. Integer math truncates: level 45 of scale 100
            // gives 45, and level 2 of scale 3 gives 66.
            if (levelValue >= 0 && scaleValue > 0) {
                percentValue = (levelValue * 100) / scaleValue;
            }
            nameText.setText(technology + " Battery");
            AppUtils.appendIntAndSetText(new StringBuilder(), percentValue, "%", percentText);

            // Battery health codes as sent with the battery broadcast
            String health;
            // Any code not listed here, such as the unknown code, shows "Unknown".
            switch (healthValue) {
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    health = "Good";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    health = "Over Heat";
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    health = "Dead";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    health = "Over Voltage";
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    health = "Failure";
                    break;
                default:
                    health = "Unknown";
                    break;
            }
            healthText.setText(health);

            AppUtils.appendIntAndSetText(new StringBuilder(), percentValue, "%", levelText);
            typeText.setText(technology + " Battery");
            // Only USB is named; AC, wireless or unplugged all show "Battery".
            sourceText.setText(pluggedState == BatteryManager.BATTERY_PLUGGED_USB ? "USB" : "Battery");
            // Example: 315 becomes "31.5 C", and 4200 on the next line becomes "4.2 V".
            tempText.setText((temperatureValue / 10.0f) + " C");
            voltageText.setText((voltageValue / 1000.0f) + " V");

            String status = "Unknown";
            // Any other status code leaves "Unknown".
            if (statusValue == BatteryManager.BATTERY_STATUS_CHARGING) {
                status = "Charging";
            } else if (statusValue == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                status = "Discharging";
            } else if (statusValue == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                status = "Not Charging";
            } else if (statusValue == BatteryManager.BATTERY_STATUS_FULL) {
                status = "Full";
            }
            statusText.setText(status);

            // The bar is animated only once per view; later updates change the texts but not the
            // bar.
            if (firstUpdate) {
                final Integer percent = percentValue;
                firstUpdate = false;
                percentText.setText(percent + "%");
                // ObjectAnimator drives the bar's "progress" property through setProgress from 0
                // to the percentage, over one second at constant speed.
                ObjectAnimator anim = ObjectAnimator.ofInt(batteryBar, "progress", 0, percent);
                anim.setDuration(1000);
                anim.setInterpolator(new LinearInterpolator());
                anim.start();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(landatro.device.manager.pro.R.layout.battery_fragment, viewGroup, false);
        context = getActivity();
        firstUpdate = true;

        batteryBar = rootView.findViewById(R.id.batteryProgressBar);
        percentText = rootView.findViewById(R.id.percentText);
        nameText = rootView.findViewById(R.id.batteryNameTxt);
        healthText = rootView.findViewById(R.id.batteryHealthTxt);
        levelText = rootView.findViewById(R.id.batteryLevelTxt);
        typeText = rootView.findViewById(R.id.batteryTypeTxt);
        sourceText = rootView.findViewById(R.id.powerSourceTxt);
        tempText = rootView.findViewById(R.id.batteryTempTxt);
        voltageText = rootView.findViewById(R.id.batteryVoltageTxt);
        statusText = rootView.findViewById(R.id.batteryStatusTxt);
        // The receiver is a static field of DeviceDetailsActivity. After a second instance of the
        // activity has replaced it, it is not registered here, and the IllegalArgumentException
        // of unregisterReceiver is caught. It is replaced so broadcasts reach this fragment.
        try {
            getActivity().unregisterReceiver(DeviceDetailsActivity.batteryReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        DeviceDetailsActivity.batteryReceiver = new IntentForwardingReceiver(context, this);
        // BATTERY_CHANGED is sticky, so registering delivers the current state to the new receiver
        // at once and fills the views without waiting for a change.
        getActivity().registerReceiver(DeviceDetailsActivity.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));


        return rootView;
    }
}
