/*
 * Binds a tabbed layout inside a root ConstraintLayout: an included toolbar, a TabLayout and a
 * ViewPager. The public constructor maps four slots (root, toolbar, pager, tabs). The private
 * constructor passes them to the superclass and then schedules a first bind. mDirtyFlags, guarded
 * by the instance lock, tracks toolbar changes and full rebinds. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also call through to the toolbar
 * binding.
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

public class TabsViewPagerBinding extends TabPagerBinding3 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIndexById;
  static {
    // There are four slots in total. The include on slot 0 puts the toolbar binding at slot 1,
    // which leaves slots 2 and 3 for the pager and the tab layout.
    includedLayouts =
        new ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(0, 
      new String[] {"layout_toolbar"},
      new int[] {1},
      new int[] {R.layout.layout_toolbar});
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.viewPager, 2);
    viewIndexById.put(R.id.tabLayout, 3);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public TabsViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View main) {
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 4, includedLayouts, viewIndexById));
  }
  private TabsViewPagerBinding(DataBindingComponent bindingComponent, View main, Object[] objArr) {
    // The toolbar comes first, then the TabLayout from slot 3 and the ViewPager from slot 2. The 1
    // registers the toolbar as local field 0.
    super(bindingComponent, main, 1, (app.ui.binding.ToolbarBinding) objArr[1]
        , (com.google.android.material.tabs.TabLayout) objArr[3]
        , (androidx.viewpager.widget.ViewPager) objArr[2]
        );
    this.rootLayout = (ConstraintLayout) objArr[0];
    // Clears the root's mapping tag before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(main);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 requests a full rebind and drops any earlier bits. The toolbar is invalidated
      // too so it binds in the same pass.
      mDirtyFlags = 2;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's pending work counts here because only this binding's executeBindings runs it.
    if (toolbar.hasPendingBindings()) {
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
    // The same owner is given to the toolbar so that anything lifecycle-aware it observes stops
    // and starts with this layout.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is observed. Returning false for other ids means no rebind
    // is requested for them.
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
      // Clearing first means a toolbar change reported during the toolbar's own bind sets a bit
      // again instead of being lost.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  // bit 0: toolbar changed, bit 1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
