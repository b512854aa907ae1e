/*
 * Abstract data binding base for a tools fragment, keeping the root ConstraintLayout and the item
 * RecyclerView. The text view and switchAll passed to the constructor are not stored, so no field
 * reaches them. inflate builds the binding from R.layout.tools_fragment under the given parent,
 * using the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class ToolsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ToolsFragmentBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ConstraintLayout rootLayout, final TextView textView,
      final RecyclerView itemsRecycler, final SwitchCompat switchAll) {
    super( _bindingComponent, _root, _localFieldCount);
    this.rootLayout =  rootLayout;
    this.itemsRecycler = itemsRecycler;
  }

  @NonNull
  public static ToolsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ToolsFragmentBinding>inflateInternal(inflater,
        R.layout.tools_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
