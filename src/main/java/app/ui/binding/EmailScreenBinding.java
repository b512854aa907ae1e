/*
 * Binds a layout built around a text input layout and field and a button, placed with two
 * guidelines and a scroll view, plus an included toolbar, inside a root ConstraintLayout.
 * mapBindings fills eight slots, and the private constructor passes them to the superclass before
 * invalidateAll schedules the first bind. mDirtyFlags, guarded by the instance lock, records
 * toolbar changes and full rebinds. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the toolbar binding.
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

public class EmailScreenBinding extends ForgotPasswordBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIndexById;
  static {
    // There are eight slots: the root at 0, the toolbar binding at 1 (from the include on the
    // root), and the six id-mapped views at 2 to 7.
    includedLayouts =
        new ViewDataBinding.IncludedLayouts(8);
    includedLayouts.setIncludes(0, 
      new String[] {"layout_toolbar"},
      new int[] {1},
      new int[] {R.layout.layout_toolbar});
    viewIndexById = new SparseIntArray();
    viewIndexById.put(landatro.device.manager.pro.R.id.scrollView, 2);
    viewIndexById.put(R.id.tilEmail, 3);
    viewIndexById.put(R.id.etEmail, 4);
    viewIndexById.put(R.id.btnContinue, 5);
    viewIndexById.put(R.id.startGuideline, 6);
    viewIndexById.put(R.id.endGuideline, 7);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public EmailScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View main) {
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 8, includedLayouts, viewIndexById));
  }
  private EmailScreenBinding(DataBindingComponent bindingComponent, View main, Object[] objArr) {
    // The superclass order differs from slot order: the Button from slot 5 comes first and the
    // TextInputLayout from slot 3 comes last. The local field count of 1 covers the toolbar as
    // field 0.
    super(bindingComponent, main, 1, (android.widget.Button) objArr[5]
        , (androidx.constraintlayout.widget.Guideline) objArr[7]
        , (com.google.android.material.textfield.TextInputEditText) objArr[4]
        , (app.ui.binding.ToolbarBinding) objArr[1]
        , (android.widget.ScrollView) objArr[2]
        , (androidx.constraintlayout.widget.Guideline) objArr[6]
        , (com.google.android.material.textfield.TextInputLayout) objArr[3]
        );
    this.rootLayout = (ConstraintLayout) objArr[0];
    // Removes the mapping tag from the root. setRootTag then attaches this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(main);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 marks a full rebind and overwrites any earlier bits. The toolbar gets its own
      // invalidateAll so both rebind together.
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
    // The toolbar's pending state is reported here because this binding's executeBindings is what
    // runs it.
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
    // The toolbar gets the same lifecycle owner so any lifecycle-aware data it observes follows
    // this layout.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar. Any other id returns false, so no rebind is scheduled for it.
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
      // Nothing in this layout is bound apart from the toolbar, so clearing the flags and then
      // running the toolbar's pending bindings is the whole pass.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  // bit 0: toolbar changed, bit 1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
