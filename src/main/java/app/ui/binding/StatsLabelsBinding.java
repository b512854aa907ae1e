/*
 * Abstract binding base for a layout with five MaterialTextView labels; its constructor forwards
 * the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class StatsLabelsBinding extends ViewDataBinding {
  public StatsLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView used, MaterialTextView free, MaterialTextView cached,
      MaterialTextView freeCapacity, MaterialTextView totalCapacity) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
