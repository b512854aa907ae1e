/*
 * Binds a layout inside a root ConstraintLayout with an icon, a title and a description text.
 * mapBindings fills four slots: the root at 0, the icon at 1, the title at 2 and the description
 * at 3. The constructor passes slots 1 to 3 to the superclass and schedules one bind, which only
 * clears mDirtyFlags because no data is bound.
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

public class TitleDescBinding extends ItemInfoDescBinding {

  @Nullable
  public static final SparseIntArray viewIndexById;
  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.icn, 1);
    viewIndexById.put(R.id.txtTitle, 2);
    viewIndexById.put(R.id.txtDesc, 3);
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final ConstraintLayout rootLayout;

  public TitleDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View main) {
    // The 4 is one slot for the root plus the three id-mapped views.
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 4, null, viewIndexById));
  }
  private TitleDescBinding(DataBindingComponent bindingComponent, View main, Object[] objArr) {
    // The description from slot 3 is passed before the title from slot 2 because the superclass
    // expects them in that order. The 0 means no observable fields.
    super(bindingComponent, main, 0, (androidx.appcompat.widget.AppCompatImageView) objArr[1]
        , (android.widget.TextView) objArr[3]
        , (android.widget.TextView) objArr[2]
        );
    this.rootLayout = (ConstraintLayout) objArr[0];
    // Clears the root's mapping tag, then setRootTag ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(main);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, and it marks the binding as pending until executeBindings runs.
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
    // No local fields exist, so every id returns false.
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
