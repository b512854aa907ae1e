/*
 * Binds a contact list row. The public constructor maps the LinearLayout root and eight id-tagged
 * views into a nine-slot array. The private constructor casts the slots into the view fields of
 * ContactListItemBinding and keeps the root as mboundView0. There are no variables or observed
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * single dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class ContactItemBinding extends ContactListItemBinding {
  /**
   * Slot numbers for the row's tagged ids. Slot 0 is reserved for the root, which is why the array
   * holds 9 entries for 8 ids.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mainRel, 1);
    sViewsWithIds.put(R.id.nameImgRel, 2);
    sViewsWithIds.put(R.id.nameBgRel, 3);
    sViewsWithIds.put(R.id.firstNameTxt, 4);
    sViewsWithIds.put(R.id.userImg, 5);
    sViewsWithIds.put(R.id.userNameTxt, 6);
    sViewsWithIds.put(R.id.numberDetailTxt, 7);
    sViewsWithIds.put(landatro.device.manager.pro.R.id.checkbox, 8);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ContactItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are mapped once and handed on to the constructor that binds them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot order. Slot 8, the checkbox,
    // comes first, and slot 6, the user name text, comes last.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // The root LinearLayout has no superclass field, so it is kept here. Its tag is cleared once
    // mapping is done.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Raises the dirty flag and requests a rebind, so the row counts as pending until
    // executeBindings runs.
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
   * Starts with every bit set, then is overwritten to 0x1 by the invalidateAll call at the end of
   * the constructor. It is guarded by this object's lock.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
