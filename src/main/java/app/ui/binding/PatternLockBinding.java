/*
 * Abstract holder for a pattern lock view with title and status texts inside a RelativeLayout
 * container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PatternLockBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Of the six views passed in, cancelText and patternContainer are not kept; the other four
   * become final fields.
   */
  public PatternLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout container, TextView cancelText,
      LinearLayout patternContainer, PatternLockView patternLockView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.patternLockView = patternLockView;
    this.statusText = statusText;
  }
}
