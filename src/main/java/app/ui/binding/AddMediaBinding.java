/*
 * Connects an inflated MotionLayout view tree to the fields of MotionFabBinding. The public
 * constructor collects the root and six id-tagged views into a seven-slot array, and the private
 * constructor casts each slot to its widget type and passes it up. No variables are bound, so the
 * rebind cycle only raises and clears one dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class AddMediaBinding extends MotionFabBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the six
   * ids take slots 1 to 6, and the array size given to mapBindings is 7.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bgOverlay, 1);
    sViewsWithIds.put(R.id.btnImages, 2);
    sViewsWithIds.put(R.id.btnVideo, 3);
    sViewsWithIds.put(R.id.btnAudio, 4);
    sViewsWithIds.put(R.id.btnDocuments, 5);
    sViewsWithIds.put(R.id.btnAdd, 6);
  }

  public AddMediaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are mapped once and handed on to the constructor that binds them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private AddMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot order. For example, slot 6
    // (btnAdd) is the second argument, the FloatingActionButton, and slot 0, the root, is the last
    // one, the MotionLayout.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
        );
    // Clears the tag on the root layout once it has been mapped; setRootTag then stores this
    // binding on the root view.
    motionLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so it replaces the all-ones start value of mDirtyFlags
    // with 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * hasPendingBindings reports true while any bit is set, and executeBindings resets the value to
   * 0. Every read and write happens under this object's lock.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
