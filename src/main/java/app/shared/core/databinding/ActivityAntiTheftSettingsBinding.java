package app.shared.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.AlarmSettings;
import app.shared.core.model.AntiTheftSettings;

import com.google.gson.Gson;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The activity_anti_theft_settings views under the names the anti-theft settings screen uses.
 * AntiTheftSettingsBinding, the base of the binding the mapper builds for the layout, extends this
 * class and hands the views in, so inflate() here yields that binding.
 */
public abstract class ActivityAntiTheftSettingsBinding extends ViewDataBinding {

    /**
     * Opens the list of intruder photos.
     */
    @NonNull
    public final MaterialButton btnViewIntruders;

    @NonNull
    public final MaterialCheckBox switchIntruderSelfie;

    @NonNull
    public final MaterialCheckBox switchChargerAlarm;

    @NonNull
    public final MaterialCheckBox switchMotionAlarm;

    @NonNull
    public final MaterialCheckBox switchPocketAlarm;

    /**
     * Number of wrong unlock attempts before an intruder photo is taken.
     */
    @NonNull
    public final MaterialAutoCompleteTextView etAttemptsCount;

    @NonNull
    public final AppCompatSeekBar seekBarSensitivity;

    /**
     * Label of the alarm tone row; a click picks another tone.
     */
    @NonNull
    public final MaterialTextView btnSelectTone;

    /**
     * Name of the chosen alarm tone.
     */
    @NonNull
    public final MaterialTextView tvToneName;

    /**
     * Current motion sensitivity value.
     */
    @NonNull
    public final MaterialTextView tvSensitivity;

    protected ActivityAntiTheftSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnViewIntruders, MaterialCheckBox switchIntruderSelfie,
            MaterialCheckBox switchChargerAlarm, MaterialCheckBox switchMotionAlarm,
            MaterialCheckBox switchPocketAlarm, MaterialAutoCompleteTextView etAttemptsCount,
            AppCompatSeekBar seekBarSensitivity, MaterialTextView btnSelectTone,
            MaterialTextView tvToneName, MaterialTextView tvSensitivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewIntruders = btnViewIntruders;
        this.switchIntruderSelfie = switchIntruderSelfie;
        this.switchChargerAlarm = switchChargerAlarm;
        this.switchMotionAlarm = switchMotionAlarm;
        this.switchPocketAlarm = switchPocketAlarm;
        this.etAttemptsCount = etAttemptsCount;
        this.seekBarSensitivity = seekBarSensitivity;
        this.btnSelectTone = btnSelectTone;
        this.tvToneName = tvToneName;
        this.tvSensitivity = tvSensitivity;
    }

    /**
     * Binds the layout to the settings; the subclass's settings variable.
     */
    public void setSettings(@Nullable AlarmSettings settings) {
        setSettingsViewModel(settings);
    }

    public abstract void setSettingsViewModel(@Nullable AlarmSettings settingsViewModel);

    /**
     * The settings screen's AntiTheftSettings: the same "ANTI_THEFT" JSON fields as AlarmSettings.
     * The layout's binding checks switchMotionAlarm from alarmFlash and switchPocketAlarm from
     * vibrateAlarm, so those two carry the motion and pocket flags.
     */
    public void setSettings(@Nullable AntiTheftSettings settings) {
        Gson gson = new Gson();
        AlarmSettings alarmSettings = settings == null ? null : gson.fromJson(gson.toJson(settings), AlarmSettings.class);
        if (alarmSettings != null) {
            alarmSettings.alarmFlash = settings.motionAlarm;
            alarmSettings.vibrateAlarm = settings.pocketAlarm;
        }
        setSettings(alarmSettings);
    }

    @NonNull
    public static ActivityAntiTheftSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAntiTheftSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAntiTheftSettingsBinding>inflateInternal(inflater, R.layout.activity_anti_theft_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
