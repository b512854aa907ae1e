/*
 * Abstract data-binding base for a layout with an included toolbar and a recycler view, exposing
 * the toolbar binding as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbarBinding;

  public ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbarBinding, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar as a contained binding so its rebind requests go through this binding.
    setContainedBinding(this.toolbarBinding);
  }
}
