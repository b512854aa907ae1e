/*
 * Binds a layout whose root ConstraintLayout holds an included toolbar layout and seven views
 * looked up by id. The public constructor has mapBindings walk the inflated view tree into a
 * nine-slot array. The private constructor hands those slots to the superclass and then calls
 * invalidateAll to schedule the first bind. Dirty state lives in mDirtyFlags and is read and
 * written under the instance lock. invalidateAll, hasPendingBindings, onFieldChange and
 * executeBindings use or change it, and all but onFieldChange also pass work to the included
 * toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.R;

public class CategoryListBinding extends WhatsappMediaFilesBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIndexById;
  static {
    // The size 9 must match the slot count given to mapBindings. setIncludes(0, ...) says the
    // toolbar include sits inside the view at slot 0, and its binding is stored at slot 1.
    includedLayouts =
        new ViewDataBinding.IncludedLayouts(9);
    includedLayouts.setIncludes(0, 
      new String[] {"layout_toolbar"},
      new int[] {1},
      new int[] {R.layout.layout_toolbar});
    // Ids map to slots 2 to 8, since slot 0 is the root and slot 1 the toolbar.
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.imgBg, 2);
    viewIndexById.put(R.id.imgWhastapp, 3);
    viewIndexById.put(R.id.txtSize, 4);
    viewIndexById.put(R.id.ll, 5);
    viewIndexById.put(R.id.recCat, 6);
    viewIndexById.put(R.id.pg, 7);
    viewIndexById.put(R.id.txtNoFiles, 8);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public CategoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View main) {
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 9, includedLayouts, viewIndexById));
  }
  private CategoryListBinding(DataBindingComponent bindingComponent, View main, Object[] objArr) {
    // Arguments follow the superclass parameter order, not slot order. For example, the
    // LinearLayout from slot 5 (R.id.ll) comes before the ProgressBar from slot 7 and the
    // RecyclerView from slot 6. The 1 is the local field count, which covers the toolbar as field
    // 0.
    super(bindingComponent, main, 1, (app.ui.binding.ToolbarBinding) objArr[1]
        , (androidx.appcompat.widget.AppCompatImageView) objArr[2]
        , (androidx.appcompat.widget.AppCompatImageView) objArr[3]
        , (android.widget.LinearLayout) objArr[5]
        , (android.widget.ProgressBar) objArr[7]
        , (androidx.recyclerview.widget.RecyclerView) objArr[6]
        , (android.widget.TextView) objArr[8]
        , (android.widget.TextView) objArr[4]
        );
    this.rootLayout = (ConstraintLayout) objArr[0];
    // Clears the tag the mapping used to find the root. setRootTag then stores this binding on the
    // root view so it can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(main);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting bit 1 alone replaces any earlier bits. The toolbar is invalidated as well so that
      // it rebinds in the same pass.
      mDirtyFlags = 2;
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
    // Toolbar work counts as pending here because executeBindings is the step that runs it.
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is tracked. A true result lets the base class schedule a
    // rebind.
    if (localFieldId != 0) {
      return false;
    }
    // field id 0 stands for a change of all the toolbar's fields
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the toolbar binds, so a change reported during that bind sets a
      // bit again rather than being wiped.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(includedToolbar);
  }
  // bit 0: toolbar changed, bit 1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
