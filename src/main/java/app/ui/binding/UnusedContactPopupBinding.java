/*
 * Abstract holder for a popup layout with title, subtitle, description and action texts; inflate
 * creates the concrete binding for unused_contact_popup_window.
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

public abstract class UnusedContactPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * contentContainer and iconImage are accepted but not kept; the four texts become final fields.
   */
  public UnusedContactPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, LinearLayout contentContainer, TextView descriptionText,
      TextView subtitleText, AppCompatImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static UnusedContactPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout attributes are not
    // turned into LayoutParams and the caller must place the returned view itself.
    return (UnusedContactPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.unused_contact_popup_window, null, false, DataBindingUtil.getDefaultComponent());
  }
}
