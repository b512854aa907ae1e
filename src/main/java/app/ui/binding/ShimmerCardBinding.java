/*
 * Binds an AppInfo item and an OnSingleValueListener to a card shown inside a shimmer placeholder,
 * and reports a tap on the container to the listener. The constructor maps four view slots, keeps
 * the shimmer root (slot 0) and the container (slot 1), passes the image card and app name to the
 * parent, and creates one ClickListener with id 1. setVariable stores the item (id 6, bit 0x1) or
 * the listener (id 3, bit 0x2). executeBindings only attaches the click listener on bit 0x4 from
 * invalidateAll, because no view shows item data here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

import app.callback.listener.ClickListener;
import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public class ShimmerCardBinding extends CardTextBinding implements ClickListener.ClickHandler {

  @Nullable
  public static final SparseIntArray bindingIds;

  static {
    // Slots 2 and 3 are found by these ids; slots 0 and 1 are cast as the shimmer root and the
    // container.
    bindingIds = new SparseIntArray();
    bindingIds.put(R.id.cardImage, 2);
    bindingIds.put(R.id.txtAppName, 3);
  }

  public long dirtyFlags = -1L;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;

  /**
   * The single listener for the container. onListenerClick does not look at its source id.
   */
  @Nullable
  public final View.OnClickListener clickListener;

  public ShimmerCardBinding(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, bindingIds));
  }

  private ShimmerCardBinding(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] _bindingComponents) {
    super( _bindingComponent, _root, 0, (MaterialCardView) _bindingComponents[2],
        (TextView) _bindingComponents[3]);
    this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) _bindingComponents[0];
    this.shimmerLayout.setTag(null);
      this.layoutContainer = (androidx.constraintlayout.widget.ConstraintLayout) _bindingComponents[1];
    this.layoutContainer.setTag(null);
    setRootTag(_root);

    this.clickListener = new ClickListener(this, 1);

    invalidateAll();
  }

  @Override
  public final void onListenerClick(final int sourceId,
      final View callbackArg_0) {

    // Reads the current fields at tap time, so the latest item is reported even if no bind has run
    // since it was set.
    AppInfo item = this.mItem;
    OnSingleValueListener<AppInfo> listener = this.mItemsState;
    boolean stateNotNull;

      stateNotNull = listener != null;
      if (stateNotNull) {
          // The item may be null and is still passed on; only a null listener skips the call.
          listener.onSingleValue(item);
      }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
    // Id 6 is the item and id 3 is the listener; any other id returns false.
    if (6 == variableId) {
      this.mItem = (AppInfo) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    }
    else if (3 == variableId) {
      // The listener is stored through a raw type, so its element type is not checked when it is
      // set.
      this.mItemsState = (OnSingleValueListener) variable;
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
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
      long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only invalidateAll's bit 0x4 attaches the listener. Bits 0x1 and 0x2 from setVariable are
    // cleared without changing any view.
    if ((dirtyFlags & 0x4L) != 0) {
      this.layoutContainer.setOnClickListener(this.clickListener);
    }
  }
}
