/*
 * Abstract binding for a switch row. It keeps final references to the SwitchMaterial and its label
 * TextView, and has two bindable values: an AppLockGroup item and an OnValueChangedListener view
 * state, both null until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnValueChangedListener;
import app.lock.model.AppLockGroup;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView label;

  @Bindable
  public AppLockGroup mItem;

  @Bindable
  public OnValueChangedListener mViewState;

  public SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial switchView, TextView label, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.label = label;
  }
}
