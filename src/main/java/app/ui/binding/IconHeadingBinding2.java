/*
 * Binds a small layout with an icon and a heading text inside a root ConstraintLayout. mapBindings
 * fills three slots: the root at 0, the icon at 1 and the heading at 2. The constructor hands
 * slots 1 and 2 to the superclass and schedules one bind, which only clears mDirtyFlags because
 * nothing here is data-driven.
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

public class IconHeadingBinding2 extends IconTextBinding3 {

  @Nullable
  public static final SparseIntArray viewIndexById;
  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.icn, 1);
    viewIndexById.put(R.id.txtHeading, 2);
  }
  /**
   * Starts with every bit set. Field initializers run before the constructor body, so the
   * constructor's invalidateAll then sets this to 1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final ConstraintLayout rootLayout;

  public IconHeadingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View main) {
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 3, null, viewIndexById));
  }
  private IconHeadingBinding2(DataBindingComponent bindingComponent, View main, Object[] objArr) {
    super(bindingComponent, main, 0, (androidx.appcompat.widget.AppCompatImageView) objArr[1]
        , (android.widget.TextView) objArr[2]
        );
    // Slot 0 is the root view, which is kept typed as a ConstraintLayout in this class.
    this.rootLayout = (ConstraintLayout) objArr[0];
    this.rootLayout.setTag(null);
    setRootTag(main);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // requestRebind asks the base class to run executeBindings later rather than binding right
    // away.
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
