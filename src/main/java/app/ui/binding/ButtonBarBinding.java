/*
 * Holds direct references to the views of a bar with seven image buttons, a button row and a
 * label, so callers reach each view without lookups. A subclass maps the inflated views and passes
 * them in, and the constructor first hands the binding setup to ViewDataBinding and then keeps
 * each view in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final ImageButton fourthButton;

  @NonNull
  public final ImageButton fifthButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ImageButton sixthButton;

  @NonNull
  public final ImageButton seventhButton;

  @NonNull
  public final TextView labelText;

  public ButtonBarBinding(Object bindingComponent, View root, int localFieldCount,
      ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton,
      ImageButton fourthButton, ImageButton fifthButton, LinearLayout buttonRow,
      LinearLayout header, ImageButton sixthButton, ImageButton seventhButton, TextView labelText,
      RelativeLayout container) {
    // The base constructor has to run first, because it records the binding component, the root
    // view and how many observed local fields later rebinds will track.
    super(bindingComponent, root, localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.buttonRow = buttonRow;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.labelText = labelText;
  }
}
