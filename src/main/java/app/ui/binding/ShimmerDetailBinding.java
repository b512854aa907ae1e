/*
 * Data binding for a shimmer placeholder of a detail layout with five text views. The text views
 * go to the parent binding, and the ShimmerFrameLayout root is kept here. Variable id 6 is
 * accepted only as a BreachInfo and other ids are rejected, but nothing is stored. executeBindings
 * only clears the dirty flags, so the text views keep their inflated content.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

import app.model.BreachInfo;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public class ShimmerDetailBinding extends StatsLabelsBinding {
  @Nullable
  public static final SparseIntArray bindingIds;

  static {
    // Slots 1 to 5 are the text views and slot 0 is the root. The constructor hands them to the
    // parent in slot order 4, 5, 2, 3, 1, which follows the parent's parameter order.
    bindingIds = new SparseIntArray();
    bindingIds.put(R.id.txtTitle, 1);
    bindingIds.put(R.id.txtDomain, 2);
    bindingIds.put(R.id.txtDomainValue, 3);
    bindingIds.put(R.id.txtDate, 4);
    bindingIds.put(R.id.txtDateValue, 5);
  }

  /**
   * -1 keeps every bit pending until invalidateAll sets it to 0x2.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  public ShimmerDetailBinding(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root) {
    // 6 is the array length, one past the highest slot index 5.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, bindingIds));
  }

  private ShimmerDetailBinding(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] _bindingComponents) {
    super( _bindingComponent, _root, 0, (MaterialTextView) _bindingComponents[4],
        (MaterialTextView) _bindingComponents[5], (MaterialTextView) _bindingComponents[2],
        (MaterialTextView) _bindingComponents[3], (MaterialTextView) _bindingComponents[1]);

    this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) _bindingComponents[0];
    this.shimmerLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
      boolean variableSet = true;
    // A value of another type throws ClassCastException, while null passes the cast. Either way,
    // id 6 returns true.
    if (6 == variableId) {
      // the variable is only type-checked, nothing is bound from it
      final BreachInfo breachInfo = (BreachInfo) variable;
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no views to update, clearing the flags is what makes hasPendingBindings return false.
      dirtyFlags = 0;
    }
  }
}
