/*
 * Abstract data binding for an action bar layout that keeps two image buttons and a title text
 * view in final fields, set once by the constructor from views a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final TextView titleText;

  public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton firstButton, ImageButton secondButton, TextView titleText,
      RelativeLayout relativeLayout, View firstView, View secondView) {
    // ViewDataBinding has to be built first, before any final view field can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }
}
