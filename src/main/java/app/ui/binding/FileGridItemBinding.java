/*
 * Binds a grid cell layout for a file entry, with an icon, a name, a count text, a size text and a
 * check box inside nested layouts, mapping the views by id into SelectItemBinding slots. No
 * binding variables exist, so executeBindings only clears the single dirty bit that invalidateAll
 * sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class FileGridItemBinding extends SelectItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a bindings slot from 1 to 7; slot 0 holds the root LinearLayout, giving the
    // eight slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemRel, 1);
    sViewsWithIds.put(R.id.collapsingImg, 2);
    sViewsWithIds.put(R.id.txtFileName, 3);
    sViewsWithIds.put(R.id.appsCountTxt, 4);
    sViewsWithIds.put(R.id.sizeCheckLin, 5);
    sViewsWithIds.put(R.id.txtSize, 6);
    sViewsWithIds.put(R.id.check, 7);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public FileGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FileGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the views in its own order, so the slots are reordered: the count text from
    // slot 4 comes first and the size text from slot 6 comes last.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (CheckBox) bindings[7]
        , (AppCompatImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks a pending rebind; hasPendingBindings reports true until executeBindings
        // resets the flags to 0.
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
