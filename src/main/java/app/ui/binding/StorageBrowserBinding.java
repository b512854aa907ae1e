/*
 * Binds the device storage browser layout. It holds a path text in a horizontal scroll view, an
 * image, a button row, a recycler view, a footer with details, folder and total size texts, a
 * clean row, an empty-list text and a progress row. Views are found by id into a 15-slot array and
 * handed to DeviceStorageBinding in its parameter order. No variables or observed fields exist, so
 * each pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class StorageBrowserBinding extends DeviceStorageBinding {
  @Nullable
  public static final SparseIntArray viewIndexMap;

  static {
    // Slot 0 is the root constraint layout, with no entry here. The ids take slots 1 to 14.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.horizontalSV, 1);
    viewIndexMap.put(R.id.pathTxt, 2);
    viewIndexMap.put(R.id.img, 3);
    viewIndexMap.put(R.id.btnContainerLin, 4);
    viewIndexMap.put(R.id.deviceStorageRv, 5);
    viewIndexMap.put(R.id.footerRel, 6);
    viewIndexMap.put(R.id.detailsRel, 7);
    viewIndexMap.put(R.id.folderSizeTxt, 8);
    viewIndexMap.put(R.id.totalSizeTxt, 9);
    viewIndexMap.put(R.id.cleanRel, 10);
    viewIndexMap.put(R.id.cleanTxt, 11);
    viewIndexMap.put(R.id.noItemFoundTxt, 12);
    viewIndexMap.put(R.id.progressLin, 13);
    viewIndexMap.put(R.id.progressBar, 14);
  }

  /**
   * One bit marks a pending pass. It is -1 until the constructor's invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1;

  public StorageBrowserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root plus 14 mapped ids. Null means there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndexMap));
  }

  private StorageBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base's parameter order differs from the slots. The button row from slot 4 comes first,
    // then the clean row 10, its text 11, the details row 7 and the recycler 5, and the root from
    // slot 0 is tenth. Three RelativeLayouts and five TextViews share types, so a swapped index
    // compiles silently and binds the wrong view.
    super(bindingComponent, root, 0,
            (LinearLayout) bindings[4],
            (RelativeLayout) bindings[10],
            (TextView) bindings[11],
            (RelativeLayout) bindings[7],
            (RecyclerView) bindings[5],
            (TextView) bindings[8],
            (RelativeLayout) bindings[6],
            (HorizontalScrollView) bindings[1],
            (AppCompatImageView) bindings[3],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[12],
            (TextView) bindings[2],
            (ProgressBar) bindings[14],
            (LinearLayout) bindings[13],
            (TextView) bindings[9]
            );
    // rootLayout is the base field from slot 0. Its tag is cleared before setRootTag ties the root
    // view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 1 marks a pass as pending. requestRebind schedules executeBindings, which resets
      // it.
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
    // Accepts any id and value, stores nothing, and returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are tracked, so no change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass only resets the flag, so hasPendingBindings returns false afterwards.
      this.dirtyFlags = 0;
    }
  }
}
