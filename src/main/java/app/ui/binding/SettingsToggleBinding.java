/*
 * Abstract data-binding base for a settings row with an icon, a title, a description and a Switch;
 * a subclass supplies the views, and callers read them through these final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsToggleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final Switch itemSwitch;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDesc;

  public SettingsToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgIcon, Switch itemSwitch, TextView txtTitle, TextView txtDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    // The toggle is a framework Switch, and reading or setting its checked state goes through this
    // field.
    this.itemSwitch = itemSwitch;
    this.txtTitle = txtTitle;
    this.txtDesc = txtDesc;
  }
}
