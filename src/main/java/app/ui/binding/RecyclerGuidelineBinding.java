/*
 * Binds a screen whose ConstraintLayout root includes the new toolbar layout next to two
 * guidelines and a RecyclerView. The public constructor maps five slots, with the included toolbar
 * bound in slot 1. The private constructor hands the slots to AppUsageLimitBinding and keeps the
 * root as mboundView0. The toolbar, exposed as containedToolbar, is the one observed local field,
 * and each of invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner is passed
 * on to it after this binding's own step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class RecyclerGuidelineBinding extends AppUsageLimitBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
            new String[] {"layout_new_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_new_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    // The guidelines and the list take slots 2 to 4, after the root and the toolbar include.
    sViewsWithIds.put(R.id.guidelineStart, 2);
    sViewsWithIds.put(R.id.guidelineEnd, 3);
    sViewsWithIds.put(R.id.yourRecyclerView, 4);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RecyclerGuidelineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are mapped once and handed on to the constructor that binds them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RecyclerGuidelineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, guidelineEnd, is passed before slot 2, guidelineStart. The 1 reserves local field 0
    // for the toolbar binding.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (LayoutNewToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidation; 0x1 is kept for toolbar changes.
      mDirtyFlags = 0x2L;
    }
    containedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The screen stays pending while the toolbar has unbound changes, even if this binding's flags
    // are 0.
    if (containedToolbar.hasPendingBindings()) {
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
        // Only a change from local field 0 with fieldId 0 sets bit 0x1 and returns true. After
        // invalidateAll that makes the flags 0x3; every other case returns false.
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
    // The flags are cleared first, then the toolbar's pending bindings run.
    executeBindingsOn(containedToolbar);
  }

  /**
   * Begins as all ones and is replaced by 0x2 in the constructor's invalidateAll call.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same lifecycle owner as this binding.
    containedToolbar.setLifecycleOwner(lifecycleOwner);
  }
}
