/*
 * Lets the user set a motion sensitivity from 0 to 10 with a seek bar, kept in the
 * ANTI_MOTION_SENSITIVITY int preference. loadData sets the range, reads the stored value, shows
 * it in the status text and moves the seek bar to it. The listener from setListeners rewrites the
 * text and stores the new value on each progress change, so the screen and the preference stay
 * equal.
 */
package landatro.device.manager.ui.anti_motion;

import android.os.Build;
import android.os.Bundle;
import android.widget.SeekBar;

import app.analytics.AnalyticsLogger;
import app.ui.binding.MelraRelActivityBinding;
import app.melrarel.ui.MelraRelActivityBase;
import app.async.tasks.AppUtils;
import app.shared.core.utils.ToolbarUtils;

import landatro.device.manager.pro.R;

public final class MelraRelActivity extends MelraRelActivityBase {

    public MelraRelActivityBinding binding;
    public AnalyticsLogger myAnalytics;

    @Override
    public void setupViews() {
        ToolbarUtils.setToolbarTitle(this, getString(R.string.anti_motion), null, null, 6, null);
    }

    @Override
    public void loadData() {
        // The range is fixed at 0 to 10, so stored values and the shown number never exceed 10
        // through this screen.
        binding.seekBar.setMax(10);
        // Falls back to 3 when nothing is stored. For example, on first use the text shows 3 and
        // the thumb sits at 3 of 10.
        final int sensitivity = AppUtils.getIntPref(this, "ANTI_MOTION_SENSITIVITY", 3);
        binding.statusText.setText(String.format(getString(R.string.sensitivity_s),
                sensitivity));

        // The animated setProgress overload exists only from API 24 (N). Older devices jump to the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.seekBar.setProgress(sensitivity, true);
        } else {
            binding.seekBar.setProgress(sensitivity);
        }
    }

    @Override
    public void setListeners() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // fromUser is not checked, so a progress set from code rewrites the text and the
            // preference just as a drag does.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.statusText.setText(String.format(getString(R.string.sensitivity_s),
                        AppUtils.toIntOrZero(seekBar == null ? null : seekBar.getProgress())));
                AppUtils.putIntPref(MelraRelActivity.this, "ANTI_MOTION_SENSITIVITY", seekBar != null ? seekBar.getProgress() : null);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void trackScreen() {
        myAnalytics.logScreenViewWithClass(getString(R.string.screen_name_anti_motion), "MelraRelActivity");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = MelraRelActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public void releaseResources() {

    }

}
