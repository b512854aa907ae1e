/*
 * Animates a ProgressBar between two float values by setting its progress on every animation
 * frame.
 */
package app.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import app.util.time.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarAnimation extends Animation {
  public final ProgressBar progressBar;

  public final float endValue;

  public final float startValue;

  public ProgressBarAnimation(ProgressBar progressBar, float startValue, float endValue) {
    Intrinsics.checkNotNullParameter(progressBar, "progressBar");
    this.progressBar = progressBar;
    this.startValue = startValue;
    this.endValue = endValue;
  }

  @Override
  public void applyTransformation(float f, Transformation t) {
    Intrinsics.checkNotNullParameter(t, "t");
    super.applyTransformation(f, t);
    // f is the interpolated time fraction that Animation passes in; AppUtils.interpolate gets end,
    // start, f and start again, and the int cast truncates its float result toward zero before
    // setProgress.
    this.progressBar.setProgress((int) AppUtils.interpolate(this.endValue, this.startValue, f, this.startValue));
  }
}
