/*
 * Binds a fixed layout inside a root ConstraintLayout: a title, three icon-and-text pairs, a Flow
 * helper and a button. The public constructor maps ten slots, and the private one passes slots 1
 * to 9 to the superclass and schedules one bind. With no variables, observed fields or includes,
 * that bind only clears mDirtyFlags.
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

public class FeatureInfoBinding extends AccountBenefitsBinding {

  @Nullable
  public static final SparseIntArray viewIndexById;
  static {
    // Ids fill slots 1 to 9, and slot 0 is the root view.
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.txtTitle, 1);
    viewIndexById.put(R.id.icnEncrypt, 2);
    viewIndexById.put(R.id.txtEncryption, 3);
    viewIndexById.put(R.id.icnPassword, 4);
    viewIndexById.put(R.id.txtPassword, 5);
    viewIndexById.put(R.id.icnPremium, 6);
    viewIndexById.put(R.id.txtPremium, 7);
    viewIndexById.put(R.id.flow, 8);
    viewIndexById.put(R.id.btnGotIt, 9);
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final ConstraintLayout rootLayout;

  public FeatureInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View main) {
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 10, null, viewIndexById));
  }
  private FeatureInfoBinding(DataBindingComponent bindingComponent, View main, Object[] objArr) {
    // The order follows the superclass parameters, not the slots: the button (slot 9) and Flow
    // (slot 8) come first and the title (slot 1) comes last. Each cast must match the view type in
    // the layout, or construction fails with a ClassCastException.
    super(bindingComponent, main, 0, (com.google.android.material.button.MaterialButton) objArr[9]
        , (androidx.constraintlayout.helper.widget.Flow) objArr[8]
        , (androidx.appcompat.widget.AppCompatImageView) objArr[2]
        , (androidx.appcompat.widget.AppCompatImageView) objArr[4]
        , (androidx.appcompat.widget.AppCompatImageView) objArr[6]
        , (com.google.android.material.textview.MaterialTextView) objArr[3]
        , (com.google.android.material.textview.MaterialTextView) objArr[5]
        , (com.google.android.material.textview.MaterialTextView) objArr[7]
        , (android.widget.TextView) objArr[1]
        );
    this.rootLayout = (ConstraintLayout) objArr[0];
    // Clears the mapping tag on the root. setRootTag then stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(main);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag. Any nonzero value makes hasPendingBindings report true until
      // executeBindings runs.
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
    // With a local field count of 0, no field is registered, so every id falls to default and
    // returns false.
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
