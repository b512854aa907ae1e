/*
 * Binds a list-item layout whose root ConstraintLayout holds one CheckBox found by id. mapBindings
 * fills a two-slot array with the root at slot 0 and the CheckBox at slot 1. The constructor
 * passes the CheckBox to the superclass and then schedules a first bind, which only clears
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class CheckBoxItemBinding extends ItemPermissionBinding {

  @Nullable
  public static final SparseIntArray viewIndexById;
  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.txt, 1);
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final ConstraintLayout rootLayout;

  public CheckBoxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View main) {
    // Null is passed for included layouts because this layout has none.
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 2, null, viewIndexById));
  }
  private CheckBoxItemBinding(DataBindingComponent bindingComponent, View main, Object[] objArr) {
    // The 0 is the local field count, so no observable field is registered and onFieldChange has
    // nothing to match.
    super(bindingComponent, main, 0, (android.widget.CheckBox) objArr[1]
        );
    this.rootLayout = (ConstraintLayout) objArr[0];
    this.rootLayout.setTag(null);
    setRootTag(main);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag used here. It keeps hasPendingBindings true until executeBindings
      // resets it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
