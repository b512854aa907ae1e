/*
 * Builds, but does not start, an AnimatorSet that drives three WaveView properties at once through
 * property-name ObjectAnimators. These are a continuous horizontal wave shift, one rise of the
 * water level over the given duration, and a slow amplitude wobble. The caller must start
 * animatorSet and later cancel it, because two of its animators repeat forever.
 */
package app.wave;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import landatro.device.manager.custom_views.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimator {

    public WaveView waveView;
    public Long duration = 0L;
    public AnimatorSet animatorSet;

    public WaveAnimator(WaveView waveView,Long duration) {
        this.waveView = waveView;
        this.duration = duration;

        List<Animator> animators = new ArrayList<>();

        // ObjectAnimator finds setWaveShiftRatio by name at runtime, so renaming that setter on
        // WaveView stops this animation.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(Animation.INFINITE);
        // One full shift from 0 to 1 each second, restarting at 0 on every repeat.
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f,1f);
        // duration is a Long, so a null value fails when unboxed here.
        waterLevelAnim.setDuration(duration);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.01f, 0.02f);
        amplitudeAnim.setRepeatCount(Animation.INFINITE);
        // With REVERSE the ratio climbs 0.01 to 0.02 over 5 seconds and falls back over the next
        // 5, a 10-second cycle.
        amplitudeAnim.setRepeatMode(ObjectAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        animatorSet = new AnimatorSet();
        // All three start together. The set never ends by itself, since the shift and amplitude
        // animators repeat indefinitely.
        animatorSet.playTogether(animators);

    }
}
