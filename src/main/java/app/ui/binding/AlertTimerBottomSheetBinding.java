/*
 * Holds typed references to the circular progress indicator and the timer text of the alert timer
 * bottom sheet layout. Callers get an instance from inflate and then read the two public views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class AlertTimerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView timerText;

  public AlertTimerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, TextView textView,
      TextView textView1, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    // timerText takes the third TextView argument, textView1, not the first one.
    this.timerText = textView1;
  }

  @NonNull
  public static AlertTimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates bottom_sheet_alert_timer with the default binding component. If root is non-null
    // and attachToRoot is true, the new view is added to root. Otherwise root, when given, only
    // supplies layout params.
    return ViewDataBinding.<AlertTimerBottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_alert_timer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
