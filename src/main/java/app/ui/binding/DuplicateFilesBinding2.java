/*
 * Binds the duplicate files layout, a root constraint layout with three text views and a recycler
 * view, found by id and passed to the RecyclerTextBinding2 base. No variables or observed fields
 * are declared, so the dirty flag only records that a pass is pending. executeBindings clears the
 * flag and writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class DuplicateFilesBinding2 extends RecyclerTextBinding2 {
  @Nullable
  public static final SparseIntArray viewIndexMap;

  static {
    // Slot 0 is the root layout, and the four ids take slots 1 to 4.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.txtFreeAbleSize, 1);
    viewIndexMap.put(R.id.txtFreeAbleSizeCount, 2);
    viewIndexMap.put(R.id.txtCount, 3);
    viewIndexMap.put(R.id.recDuplicateFiles, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A single bit, set by invalidateAll. It is -1 until the constructor runs invalidateAll.
   */
  public long dirtyFlags = -1;

  public DuplicateFilesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots means the root plus the four mapped ids. Null means the layout has no included
    // layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
  }

  private DuplicateFilesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the views in a different order than the slots: recycler 4, count text 3, then
    // the two free-able size texts 1 and 2. Three of them are TextViews, so a swapped index still
    // compiles but puts the wrong view in a field.
    super(bindingComponent, root, 0,
            (RecyclerView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[1],
            (TextView) bindings[2]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 1 marks a pass as pending. requestRebind schedules executeBindings, which resets
      // the flag.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
    // No local fields are tracked, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, so hasPendingBindings reports false until
      // invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
