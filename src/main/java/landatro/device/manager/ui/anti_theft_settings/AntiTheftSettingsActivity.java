/*
 * Shows and edits the anti-theft settings: the alarm switches, the alarm tone, the motion
 * sensitivity and the number of intruder attempts. The switches and the tone live in one
 * AntiTheftSettings object under the preference key "ANTI_THEFT". Those values arrive through an
 * observer and are written back through AntiTheftViewModel.save. Sensitivity and attempts count
 * are separate int preferences that are read in initViews and written by their own listeners.
 * onCreate must assign binding before init() runs, because every method that touches the views
 * reads that field and throws while it is null.
 */
package landatro.device.manager.ui.anti_theft_settings;

import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import landatro.device.manager.filemanager.FileManagerActivity;
import landatro.device.manager.pro.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.analytics.AnalyticsLogger;
import app.shared.core.databinding.ActivityAntiTheftSettingsBinding;
import app.shared.core.model.AntiTheftSettings;
import app.model.ToneModel;
import app.shared.core.prefs.PreferenceLiveData;
import app.ui.sheet2.RingtonePickerDialog;
import app.antitheft.ui2.AntiTheftViewModel;
import app.shared.core.ui.antitheft.BaseAntiTheftSettingsActivity;
import app.shared.core.utils.ActivityExtensions;
import app.shared.core.utils.Extensions;

import java.io.File;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Settings screen for the anti-theft alarm tone, motion sensitivity and intruder captures.
 */
public final class AntiTheftSettingsActivity extends BaseAntiTheftSettingsActivity {

    /**
     * Null until onCreate inflates the layout. Every read below checks it and throws
     * UninitializedPropertyAccessException when it is unset.
     */
    public ActivityAntiTheftSettingsBinding binding;
    /**
     * Starts as a default object and is replaced by each value the "ANTI_THEFT" observer delivers.
     * The switch handlers and the tone picker mutate whichever object is current and then save it.
     */
    public AntiTheftSettings settings = new AntiTheftSettings();
    /**
     * Resolves AntiTheftViewModel on the first getValue, using this activity's ViewModelStore and
     * its default factory through the two provider classes.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AntiTheftViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this));
    /**
     * False until the first sensitivity callback and never reset in this class, so it gates saving
     * for every later callback.
     */
    public boolean sensitivityLoaded;
    public AnalyticsLogger myAnalytics;

    @Override
    public void logScreen() {
        // The second argument is a fixed class label, sent alongside the localized screen name.
        myAnalytics.logScreenViewWithClass(getString(R.string.screen_name_anti_pick_pocket_settings), "AntiPickPocketSettingsActivity");
    }

    /**
     * Left empty: the settings reach this screen through the preference observer registered in
     * initListeners.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initToolbar() {
        ActivityExtensions.setupToolbar(this, getString(R.string.anti_pick_pocket_settings), null, null, 6, null);
    }

    /**
     * Fills the attempts dropdown and shows the saved sensitivity and attempts count.
     */
    @Override
    public void initViews() {

        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached. The same guard repeats before each later use of binding.
        ActivityAntiTheftSettingsBinding antiPickPocketBinding = binding;
        if (antiPickPocketBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialAutoCompleteTextView materialAutoCompleteTextView = antiPickPocketBinding.etAttemptsCount;
        Intrinsics.checkNotNullExpressionValue(materialAutoCompleteTextView, "binding.etAttemptsCount");
        Intrinsics.checkNotNullParameter(materialAutoCompleteTextView, "<this>");
        // Only 1, 2 and 3 are offered, as strings. onAttemptsCountSelected later parses the chosen
        // text back into an int.
        String[] entries = {"1", "2", "3"};
        Intrinsics.checkNotNullParameter(entries, "entries");
        Extensions.setDropdownItems(materialAutoCompleteTextView, kotlin.collections.ArraysKt.toList(entries));
        ActivityAntiTheftSettingsBinding seekBarBinding = binding;
        if (seekBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With a max of 10 the seek bar accepts progress from 0 to 10, and it clamps any stored
        // value outside that range. Both preferences fall back to 3 when nothing has been stored.
        seekBarBinding.seekBarSensitivity.setMax(10);
        int sensitivity = Extensions.getIntPreference(this, "ANTI_MOTION_SENSITIVITY", 3);
        int maxCount = Extensions.getIntPreference(this, "INTRUDER_ATTEMPTS_COUNT", 3);
        ActivityAntiTheftSettingsBinding countBinding = binding;
        if (countBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Passing false as the filter flag shows the saved count without filtering the dropdown or
        // opening it.
        countBinding.etAttemptsCount.setText(String.valueOf(maxCount), false);

            ActivityAntiTheftSettingsBinding labelBinding = binding;
            if (labelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView sensitivityLabel = labelBinding.tvSensitivity;
            String string = getString(R.string.sensitivity_s);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sensitivity_s)");
            // The sensitivity_s resource receives a single integer argument, so a stored value of
            // 3 produces the label with 3 in place of its placeholder.
            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(sensitivity)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            sensitivityLabel.setText(format);


            // setProgress(int, boolean) exists only from API 24, where true animates the bar.
            // Older devices use the plain one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ActivityAntiTheftSettingsBinding progressBinding = binding;
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                progressBinding.seekBarSensitivity.setProgress(sensitivity,true);
            } else {
                ActivityAntiTheftSettingsBinding progressBinding = binding;
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                progressBinding.seekBarSensitivity.setProgress(sensitivity);
            }

    }

    @Override
    public void initListeners() {
        AntiTheftSettings current = settings;
        String key = "ANTI_THEFT";
        // The stored "ANTI_THEFT" value is read as an AntiTheftSettings object, with the current
        // field as its starting value. It is observed with this activity's lifecycle, and each
        // delivered value goes to onSettingsChanged.
        new PreferenceLiveData(key, current, this, AntiTheftSettings.class, Extensions.getPreferences(this))
                .observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                AntiTheftSettingsActivity.onSettingsChanged(AntiTheftSettingsActivity.this, (AntiTheftSettings) value);
            }
        });

        ActivityAntiTheftSettingsBinding motionBinding = binding;
        if (motionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each of the four switches writes a single flag into settings and saves the whole object,
        // so the other fields are saved with their current values.
        motionBinding.switchMotionAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AntiTheftSettingsActivity.onMotionAlarmChanged(AntiTheftSettingsActivity.this, compoundButton, isChecked);
            }
        });

        ActivityAntiTheftSettingsBinding pocketBinding = binding;
        if (pocketBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pocketBinding.switchPocketAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AntiTheftSettingsActivity.onPocketAlarmChanged(AntiTheftSettingsActivity.this, compoundButton, isChecked);
            }
        });

        ActivityAntiTheftSettingsBinding chargerBinding = binding;
        if (chargerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        chargerBinding.switchChargerAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AntiTheftSettingsActivity.onChargerAlarmChanged(AntiTheftSettingsActivity.this, compoundButton, isChecked);
            }
        });

        ActivityAntiTheftSettingsBinding intruderBinding = binding;
        if (intruderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        intruderBinding.switchIntruderSelfie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AntiTheftSettingsActivity.onIntruderSelfieChanged(AntiTheftSettingsActivity.this, compoundButton, isChecked);
            }
        });

        ActivityAntiTheftSettingsBinding selectToneBinding = binding;
        if (selectToneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The select button and the tone-name text both open the same tone picker.
        selectToneBinding.btnSelectTone.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AntiTheftSettingsActivity.onSelectToneClicked(AntiTheftSettingsActivity.this, view);
            }
        });

        ActivityAntiTheftSettingsBinding toneNameBinding = binding;
        if (toneNameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        toneNameBinding.tvToneName.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AntiTheftSettingsActivity.onToneNameClicked(AntiTheftSettingsActivity.this, view);
            }
        });

        ActivityAntiTheftSettingsBinding sensitivitySeekBarBinding = binding;
        if (sensitivitySeekBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        sensitivitySeekBarBinding.seekBarSensitivity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ActivityAntiTheftSettingsBinding sensitivityBinding = binding;
                if (sensitivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = sensitivityBinding.tvSensitivity;
                String string = getString(R.string.sensitivity_s);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sensitivity_s)");
                // The label is rebuilt from the bar's current progress, so dragging to 7 shows 7
                // at once even when the value is not saved.
                String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(Extensions.orZero(seekBar == null ? null : Integer.valueOf(seekBar.getProgress())))}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                // The first progress change is only shown, not saved.
                if (!sensitivityLoaded) {
                    sensitivityLoaded = true;
                } else if (sensitivityLoaded) {
                    Integer sensitivity = null;
                    if (seekBar != null) {
                        sensitivity = Integer.valueOf(seekBar.getProgress());
                    }
                    // Writes to the same key that initViews reads, so reopening the screen
                    // restores the last saved position.
                    Extensions.putPreference(AntiTheftSettingsActivity.this, "ANTI_MOTION_SENSITIVITY", sensitivity);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ActivityAntiTheftSettingsBinding attemptsBinding = binding;
        if (attemptsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The count is saved only when a dropdown item is picked, not on every text change.
        attemptsBinding.etAttemptsCount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
                AntiTheftSettingsActivity.onAttemptsCountSelected(AntiTheftSettingsActivity.this, adapterView, view, position, id);
            }
        });
        ActivityAntiTheftSettingsBinding intrudersBinding = binding;
        if (intrudersBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Opens the folder where intruder captures are kept.
        intrudersBinding.btnViewIntruders.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AntiTheftSettingsActivity.onViewIntrudersClicked(AntiTheftSettingsActivity.this, view);
            }


        });
    }

    /**
     * Pushes the loaded settings into the layout. When no tone title is stored, it fills in the
     * default ringtone and saves. It then makes the loaded object the one that later edits mutate.
     */
    public static final void onSettingsChanged(AntiTheftSettingsActivity antiTheftSettingsActivity, AntiTheftSettings loaded) {
        Intrinsics.checkNotNullParameter(antiTheftSettingsActivity, "this$0");
        ActivityAntiTheftSettingsBinding settingsBinding = antiTheftSettingsActivity.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        settingsBinding.setSettings(loaded);
        // Without a saved tone the default ringtone is used.
        if (Intrinsics.areEqual(Extensions.orEmpty(loaded.toneTitle), "")) {
            loaded.toneTitle = RingtoneManager.getRingtone(antiTheftSettingsActivity.getContext(),
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)).getTitle(antiTheftSettingsActivity.getContext());
            // The default ringtone URI is stored as a string, which matches the string form that
            // showTonesBottomSheet passes to the picker as ARG_TONE.
            loaded.toneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString();
            antiTheftSettingsActivity.getViewModel().save(loaded);
        }
        // Replacing the field means later switch and tone changes edit this newest object rather
        // than the initial default.
        antiTheftSettingsActivity.settings = loaded;
    }

    /**
     * Runs for each user toggle of the motion switch. The whole shared settings object is saved,
     * not just this flag.
     */
    public static final void onMotionAlarmChanged(AntiTheftSettingsActivity antiTheftSettingsActivity, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(antiTheftSettingsActivity, "this$0");
        antiTheftSettingsActivity.settings.motionAlarm = isChecked;
        antiTheftSettingsActivity.getViewModel().save(antiTheftSettingsActivity.settings);
    }

    public static final void onPocketAlarmChanged(AntiTheftSettingsActivity antiTheftSettingsActivity, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(antiTheftSettingsActivity, "this$0");
        antiTheftSettingsActivity.settings.pocketAlarm = isChecked;
        antiTheftSettingsActivity.getViewModel().save(antiTheftSettingsActivity.settings);
    }

    public static final void onChargerAlarmChanged(AntiTheftSettingsActivity antiTheftSettingsActivity, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(antiTheftSettingsActivity, "this$0");
        antiTheftSettingsActivity.settings.chargerAlarm = isChecked;
        antiTheftSettingsActivity.getViewModel().save(antiTheftSettingsActivity.settings);
    }

    /**
     * Follows the same pattern as the other switches, for the intruder-selfie flag.
     */
    public static final void onIntruderSelfieChanged(AntiTheftSettingsActivity antiTheftSettingsActivity, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(antiTheftSettingsActivity, "this$0");
        antiTheftSettingsActivity.settings.intruderSelfie = isChecked;
        antiTheftSettingsActivity.getViewModel().save(antiTheftSettingsActivity.settings);
    }

    public static final void onSelectToneClicked(AntiTheftSettingsActivity antiTheftSettingsActivity, View view) {
        Intrinsics.checkNotNullParameter(antiTheftSettingsActivity, "this$0");
        antiTheftSettingsActivity.showTonesBottomSheet();
    }

    public static final void onToneNameClicked(AntiTheftSettingsActivity antiTheftSettingsActivity, View view) {
        Intrinsics.checkNotNullParameter(antiTheftSettingsActivity, "this$0");
        antiTheftSettingsActivity.showTonesBottomSheet();
    }

    /**
     * Reads the field's text rather than the position, so picking the first item stores 1 and
     * picking "3" stores 3.
     */
    public static final void onAttemptsCountSelected(AntiTheftSettingsActivity antiTheftSettingsActivity, AdapterView adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(antiTheftSettingsActivity, "this$0");
        ActivityAntiTheftSettingsBinding countBinding = antiTheftSettingsActivity.binding;
        if (countBinding != null) {
            Extensions.putPreference(antiTheftSettingsActivity, "INTRUDER_ATTEMPTS_COUNT",
                    Extensions.toIntOrZero(Extensions.textOrEmpty(countBinding.etAttemptsCount.getText())));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final void onViewIntrudersClicked(AntiTheftSettingsActivity antiTheftSettingsActivity, View view) {
        Intrinsics.checkNotNullParameter(antiTheftSettingsActivity, "this$0");
        // The target folder is the intruders string resource inside the public Pictures directory.
        // mkdirs creates any missing parent folders before the file manager opens the path with
        // the captured-intruders title.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), antiTheftSettingsActivity.getString(R.string.intruders));
        if (!file.exists()) {
            file.mkdirs();
        }
        FileManagerActivity.startWithPathAndTitle(antiTheftSettingsActivity.getContext(), file.getPath(), antiTheftSettingsActivity.getString(R.string.intruders_captured));
    }

    /**
     * ViewModelLazy caches the instance, so every call after the first returns the same view
     * model.
     */
    public final AntiTheftViewModel getViewModel() {
        return (AntiTheftViewModel) viewModelLazy.getValue();
    }

    public final void showTonesBottomSheet() {
        AntiTheftSettings current = settings;
        Bundle arguments = new Bundle();
        arguments.putString("ARG_TONE", current.toneUri);
        // toneFromPhone is a nullable Boolean, and areEqual turns both null and false into false.
        arguments.putBoolean("ARG_FROM_PHONE", Intrinsics.areEqual(current.toneFromPhone, Boolean.valueOf(true)));
        RingtonePickerDialog tonesBottomSheet = new RingtonePickerDialog();
        tonesBottomSheet.setArguments(arguments);
        // The callback writes into the settings field as it stands when a tone is picked, not into
        // the object captured as current above. A value that the observer delivered while the
        // sheet was open therefore receives the choice.
        RingtonePickerDialog.ToneListener tonesBottomSheetCallback = new RingtonePickerDialog.ToneListener() {
            @Override
            public void onToneSelected(ToneModel tone) {
                Intrinsics.checkNotNullParameter(tone, "tone");
                settings.toneTitle = tone.name;
                settings.toneUri = tone.uri;
                settings.toneFromPhone = tone.isFromPhone;
                getViewModel().save(settings);
                return;
            }
        };
        Intrinsics.checkNotNullParameter(tonesBottomSheetCallback, "listener");
        tonesBottomSheet.listener = tonesBottomSheetCallback;
        // The sheet is shown on the support fragment manager with the tag "TonesBottomSheet".
        tonesBottomSheet.show(getSupportFragmentManager(), "TonesBottomSheet");
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is assigned and set as the content view before init(), because every method
        // that reads binding throws while it is unset.
        ActivityAntiTheftSettingsBinding inflated = ActivityAntiTheftSettingsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(inflated.getRoot());
        init();
    }
}
