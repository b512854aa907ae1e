/*
 * Abstract data-binding base holding an image view plus title and subtitle text views as final
 * fields, assigned in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Fields are set after super, so ViewDataBinding has already set up the root.
   */
  public TwoLineItemBinding(Object l, View root0, int sdk, AppCompatImageView imageView, TextView titleText, TextView subtitleText) {
    super(l, root0, sdk);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
