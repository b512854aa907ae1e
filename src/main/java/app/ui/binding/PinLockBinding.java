/*
 * Binding for a PIN entry layout built on the pinlockview library. It keeps the title, the
 * indicator dots, the PIN pad, a forgot text and an error text. The views arrive from a subclass
 * in a fixed order and are stored once, so callers can reach them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public abstract class PinLockBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IndicatorDots pinIndicator;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final TextView errorText;

  public PinLockBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleText, IndicatorDots pinIndicator, RelativeLayout wrapperContainer,
      TextView forgotText, LinearLayout root2, PinLockView pinLockView, TextView errorText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.pinIndicator = pinIndicator;
    this.forgotText = forgotText;
    this.pinLockView = pinLockView;
    this.errorText = errorText;
  }
}
