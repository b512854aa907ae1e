/*
 * Binding for a layout with an included toolbar and a ListView. The constructor stores both and
 * registers the toolbar binding as a child, so its rebind requests run through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding extends ViewDataBinding {

  @NonNull
  public final ListView appList;

  @NonNull
  public final ToolbarBinding contentBinding;

  public ToolbarListBinding(Object bindingComponent, View root, int localFieldCount,
      ToolbarBinding contentBinding, ListView appList) {
    super(bindingComponent, root, localFieldCount);
    this.contentBinding = contentBinding;
    setContainedBinding(this.contentBinding);
    this.appList = appList;
  }
}
