/*
 * Binds one Boolean selection value to an item row that holds two cards and three icons. The
 * constructor finds the views through mapBindings and bindingIds, passes them to the parent
 * binding, clears their tags and marks the whole layout dirty. setSelected, or setVariable with id
 * 2, stores the value and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * later takes and clears the flags under the lock, then applies the selection to the cards and
 * first two icons and shows or hides the end icon.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

import app.async.tasks.AppUtils;

import com.google.android.material.textview.MaterialTextView;

public class AppAlertBinding extends AppsLockGroupBinding {
  @Nullable
  public static final  SparseIntArray bindingIds;

  static {
    // Slots 6, 7 and 8 of the array built by mapBindings hold these three views. The private
    // constructor casts each slot to a fixed view type, so a slot number changed here must match
    // those casts.
    bindingIds = new SparseIntArray();
    bindingIds.put(R.id.txtGroupName, 6);
    bindingIds.put(R.id.txtGroupSize, 7);
    bindingIds.put(R.id.recApps, 8);
  }

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports work before invalidateAll in
   * the constructor replaces the value with 0x2.
   */
  public long dirtyFlags = -1L;

  // views

  @NonNull
  public final ConstraintLayout rootLayout;

  public AppAlertBinding(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root) {
    // 9 is the length of the view array, one past the highest slot index 8 read in the
    // constructor.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, bindingIds));
  }

  private AppAlertBinding(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] _bindingComponents) {
    super( _bindingComponent, _root, 0, (MaskedCardView) _bindingComponents[1],
        (MaskedCardView) _bindingComponents[2], (AppCompatImageView) _bindingComponents[4],
        (AppCompatImageView) _bindingComponents[3], (AppCompatImageView) _bindingComponents[5],
        (RecyclerView) _bindingComponents[8], (MaterialTextView) _bindingComponents[6],
        (MaterialTextView) _bindingComponents[7]);
    // initialize components
        this.cardLeft.setTag(null);
    this.cardRight.setTag(null);
    this.iconStart.setTag(null);
    this.iconMiddle.setTag(null);
    this.iconEnd.setTag(null);
    this.rootLayout = (ConstraintLayout) _bindingComponents[0];
    this.rootLayout.setTag(null);
    // Links the root view to this binding so the binding can be looked up from the view.
    setRootTag(_root);
    // Requests the first bind. selected is still null at this point, and safeUnbox turns it into
    // false, so the row starts deselected with iconEnd GONE.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads under the same monitor that every write of dirtyFlags uses.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Id 2 is the only variable this layout accepts. Any other id returns false so the caller
    // knows the value was not stored.
    if (2 == variableId) {
      setSelected((Boolean) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable final Boolean selected) {
    // Only the dirty bit is written under the lock; the field itself is assigned outside it.
    this.mSelected= selected;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies property listeners of id 2, then requestRebind schedules executeBindings instead of
    // running it immediately.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }
    
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, replaces any pending bits with 0x2. executeBindings treats that
      // the same as a changed selection because both bits fall inside mask 0x3.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step. A setSelected call arriving during the
      // bind therefore sets bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean selected = this.mSelected;
    
    int selectedOrDeselected = 0;
    // A null selection unboxes to false and is handled exactly like a deselect.
    boolean selectedCasted = ViewDataBinding.safeUnbox(selected);
    if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            // Bits 0x8 and 0x4 are set only on the local copy and are not read again in this
            // method.
            if(selectedCasted) {
                    dirtyFlags |= 0x8L;
            } else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Example: selected true gives VISIBLE for iconEnd; false or null gives GONE.
        selectedOrDeselected = (selectedCasted) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Four views get the selected state through AppUtils.setViewSelected, while iconEnd only
      // changes visibility.
      AppUtils.setViewSelected(this.cardLeft, selectedCasted);
      AppUtils.setViewSelected(this.cardRight, selectedCasted);
      AppUtils.setViewSelected(this.iconStart, selectedCasted);
      AppUtils.setViewSelected(this.iconMiddle, selectedCasted);
      this.iconEnd.setVisibility(selectedOrDeselected);
    }
  }
}
