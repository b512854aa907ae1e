/*
 * Binds the back-up apps screen: a root constraint layout, a coordinator layout holding an
 * included progress-button layout, a header toolbar and an apps recycler view. A dirty mask
 * records pending work. invalidateAll sets the bit that writes the title, and onFieldChange sets
 * bit 0 when the included binding reports a change. executeBindings takes and clears the mask,
 * sets the included button's title to the back-up string when asked, and then runs the included
 * binding's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.SearchAnimationToolbar;

public class AppsListBinding2 extends ActivityBackupAppsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIndexMap;

  static {
    // The five slots are the views mapBindings fills. setIncludes(1, ...) says the view in slot 1,
    // the coordinator layout, contains component_progress_button, whose binding goes into slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    includedLayouts.setIncludes(1, 
            new String[] {"component_progress_button"},
            new int[] {2},
            new int[] {R.layout.component_progress_button});
    // Maps layout ids to slots in the bindings array: header to 3 and recApps to 4. Slots 0 and 1
    // are the root and coordinator layouts, as the constructor casts them.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.header, 3);
    viewIndexMap.put(R.id.recApps, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Bit 0x1 marks a change reported for local field 0, and bit 0x2 marks that the title must be
   * written. It holds -1 until the constructor's invalidateAll sets it to 2.
   */
  public long dirtyFlags = -1;

  public AppsListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
  }

  private AppsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved; id 0 is the only one onFieldChange reacts to.
    super(bindingComponent, root, 1,
            (ActionProgressBinding) bindings[2],
            (SearchAnimationToolbar) bindings[3],
            (RecyclerView) bindings[4]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    // setRootTag ties the root view to this binding, so DataBindingUtil.getBinding(root) can find
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2 instead of OR-ing drops any pending 0x1 bit. That is harmless, because
      // executeBindings runs the included binding on every pass anyway.
      dirtyFlags = 2;
    }
    // The included binding is invalidated too, so its own views refresh on the next pass.
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // A pass is pending if this mask is nonzero or the included binding still has work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and value, stores nothing, and returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the same owner down lets the included binding observe lifecycle-aware data against
    // this screen's lifecycle.
    includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false for any other local field means no rebind is requested.
    if (localFieldId != 0) {
      return false;
    }
    // field 0 of the included progress button: mark it dirty
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the mask under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after invalidateAll the mask is 2, 2 & 0x2 is nonzero, and the title is set. After
    // only a field change the mask is 1, 1 & 0x2 is 0, and the title is left as it was.
    if ((dirtyFlags & 0x2L) != 0) {
        this.includedBinding.setTitle(getRoot().getResources().getString(R.string.back_up));
    }
    executeBindingsOn(includedBinding);
  }
}
