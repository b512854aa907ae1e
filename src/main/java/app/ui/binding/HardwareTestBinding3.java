/*
 * Binds a hardware test screen whose ConstraintLayout root includes the new toolbar layout next to
 * an image, a description and pass and fail buttons. The public constructor maps six slots, with
 * the included toolbar bound in slot 1. The private constructor passes the slots to
 * LoudSpeakerBinding and keeps the root as mboundView0. The toolbar is the one observed local
 * field, and invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on
 * this binding and then on includedToolbar.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class HardwareTestBinding3 extends LoudSpeakerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
            new String[] {"layout_new_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_new_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    // The ids take slots 2 to 5, after the root and the included toolbar.
    sViewsWithIds.put(R.id.ivHardware, 2);
    sViewsWithIds.put(R.id.txtDesc, 3);
    sViewsWithIds.put(R.id.btnFail, 4);
    sViewsWithIds.put(R.id.btnPass, 5);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public HardwareTestBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are mapped once and handed on to the constructor that binds them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HardwareTestBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 makes room for observing the toolbar. Slot 4 (btnFail) and slot 5
    // (btnPass) are passed before the toolbar in slot 1.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (NewToolbarBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit; toolbar changes use 0x1, so the two never overlap.
      mDirtyFlags = 0x2L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work counts even when this binding's own flags are 0.
    if (includedToolbar.hasPendingBindings()) {
        return true;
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
      case 0 :
        LayoutNewToolbarBinding toolbar = (LayoutNewToolbarBinding) object;
        // A toolbar change with fieldId 0 sets bit 0x1 and returns true to ask for a rebind. Any
        // other field id or local field returns false and leaves the flags unchanged.
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared before the toolbar runs its own bindings.
    executeBindingsOn(includedToolbar);
  }

  /**
   * Begins as all ones and is reset to 0x2 by the invalidateAll call at the end of the
   * constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar shares this binding's lifecycle owner.
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }
}
