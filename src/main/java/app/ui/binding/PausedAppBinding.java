/*
 * Abstract data binding base for a paused-apps screen, keeping the included toolbar binding and
 * the RecyclerView of paused apps. The two guidelines passed to the constructor are not stored.
 * inflate builds the binding from R.layout.activity_paused_app without attaching it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class PausedAppBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNewToolbarBinding includedLayout;

  @NonNull
  public final RecyclerView pausedAppList;

  public PausedAppBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final Guideline endGuide, final Guideline startGuide,
      final LayoutNewToolbarBinding includedLayout, final RecyclerView pausedAppList) {
    super( _bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    // Registers the toolbar as a contained binding so it is handled together with this one.
    setContainedBinding(includedLayout);
    this.pausedAppList = pausedAppList;
  }

  @NonNull
  public static PausedAppBinding inflate(@NonNull final LayoutInflater inflater) {
    return ViewDataBinding.<PausedAppBinding>inflateInternal(inflater,
        R.layout.activity_paused_app, null, false, DataBindingUtil.getDefaultComponent());
  }

}
