/*
 * Abstract data-binding base for a layout with an included toolbar and a recycler view, exposing
 * both as fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ToolbarBinding toolbarBinding;

  public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbarBinding, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar as a contained binding so this binding drives its rebinds.
    setContainedBinding(this.toolbarBinding);
    this.recyclerView = recycler;
  }
}
