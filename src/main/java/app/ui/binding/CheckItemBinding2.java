/*
 * Binding for a row with a checkbox, a title and a subtitle that also carries an AppInfo option
 * and a listener typed on AppInfo. The view references are fixed when a subclass constructs it,
 * and the two @Bindable properties are assigned afterwards for layout expressions to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckItemBinding2 extends ViewDataBinding {

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public AppInfo option;

  @Bindable
  public OnSingleValueListener<AppInfo> optionStore;

  public CheckItemBinding2(Object bindingComponent, View root, int localFieldCount,
      MaterialCardView cardRoot, MaterialCheckBox checkBox, TextView titleText,
      TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
