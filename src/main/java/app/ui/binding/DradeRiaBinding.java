/*
 * Abstract binding for R.layout.activity_am_i_pawned. It holds a nested NewToolbarBinding and a
 * RecyclerView, and inflate creates the binding without a parent, using the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class DradeRiaBinding extends ViewDataBinding {
  @NonNull
  public final NewToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public DradeRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewToolbarBinding toolbarBinding, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // are routed through this one instead of being scheduled on their own.
    setContainedBinding(this.toolbarBinding);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DradeRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return (DradeRiaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_am_i_pawned,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
