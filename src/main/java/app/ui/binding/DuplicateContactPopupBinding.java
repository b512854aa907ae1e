/*
 * Holds the title, message, positive and negative text views of the duplicate-contact pop-up
 * layout, and inflates that layout with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class DuplicateContactPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView titleText;

  /**
   * Each of the four text views goes to the field of the same name. The warning row and icon come
   * last and get no field, so callers reach them only through the root view.
   */
  public DuplicateContactPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, TextView positiveText, TextView negativeText,
      LinearLayout llDupWarning, AppCompatImageView highSimilarityIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
  }

  @NonNull
  public static DuplicateContactPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params. The caller must attach it to a window or container itself.
    return ViewDataBinding.<DuplicateContactPopupBinding>inflateInternal(inflater, R.layout.duplicate_contact_pop_up_window, null, false, DataBindingUtil.getDefaultComponent());
  }
}
