/*
 * Binds a list item layout with an icon, three text views and a check box, mapping the views by id
 * into CheckItemBinding slots. It declares no binding variables, so the dirty flag only tracks
 * whether a full rebind was requested, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class AppItemBinding2 extends CheckItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
    // fill slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icnApp, 1);
    sViewsWithIds.put(R.id.txtAppName, 2);
    sViewsWithIds.put(R.id.txtAppVer, 3);
    sViewsWithIds.put(R.id.txtSize, 4);
    sViewsWithIds.put(R.id.cb, 5);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public AppItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 6 slots, the root plus the five mapped views, which the private
    // constructor then casts and forwards.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private AppItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the parent in its own parameter order, not slot order: the check box from slot 5
    // comes first, then the icon from slot 1.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
