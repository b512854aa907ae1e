/*
 * Binds an AppLockGroup item and an OnValueChangedListener to a row with a label and a switch, and
 * routes clicks back to the listener. The constructor maps four view slots, clears their tags and
 * creates two ClickListener objects. Source id 1 belongs to the row and id 2 to the switch, and
 * these ids select the branch in onListenerClick. setVariable stores the item (id 6, bit 0x1) or
 * the listener (id 3, bit 0x2) and requests a rebind. executeBindings attaches the click listeners
 * only on bit 0x4 from invalidateAll, and writes the group name and selected state when bit 0x1 or
 * 0x4 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import landatro.device.manager.pro.R;

import app.callback.listener.ClickListener;
import app.lock.model.AppLockGroup;
import app.files.listeners.OnValueChangedListener;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class AppToggleBinding extends SwitchItemBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray bindingIds;

  static {
    bindingIds = new SparseIntArray();
    // Only slot 3 is found by this id. Slots 0 to 2 are the root, the label and the switch, cast
    // in the private constructor.
    bindingIds.put(R.id.txtDays, 3);
  }

  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final View.OnClickListener enableClickListener;

  @Nullable
  public final View.OnClickListener toggleClickListener;

  public AppToggleBinding(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, bindingIds));
  }

  private AppToggleBinding(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] _bindingComponents) {
    super( _bindingComponent, _root, 0, (SwitchMaterial) _bindingComponents[2],
        (TextView) _bindingComponents[1], (TextView) _bindingComponents[3]);

    this.rootLayout = (ConstraintLayout) _bindingComponents[0];
    this.rootLayout.setTag(null);
    this.switchView.setTag(null);
    this.label.setTag(null);
    setRootTag(_root);
    // listeners
    this.enableClickListener = new ClickListener(this, 2);
    this.toggleClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onListenerClick(final int sourceId,
      final View callbackArg_0) {
      AppLockGroup item;
      OnValueChangedListener listener;
      boolean listenerNotNull;
      boolean itemNotNull;
    // The item and listener are read from the fields at click time, so the values current at the
    // click are used, not those from the last bind.
    switch(sourceId) {
      case 1: {
        listener = this.mViewState;
        item = this.mItem;

        listenerNotNull = listener != null;
        if (listenerNotNull) {
          // A row click passes the item even when it is null; only a null listener skips the call.
          listener.onValueSet(item);
        }
        break;
      }
      case 2: {
        listener = this.mViewState;
        item = this.mItem;

        listenerNotNull = listener != null;
        itemNotNull = item != null;

        if (itemNotNull) {

          if (listenerNotNull) {
            // Passes the inverse of item.selected: for example, a group with selected false asks
            // for true. The item itself is not changed here.
            listener.onValueToggled(item, !item.selected);
            break;
          }
        }
        break;
      }
    }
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
    // Id 6 is the item and id 3 is the listener; any other id returns false without storing
    // anything.
    if (6 == variableId) {
      this.mItem = (AppLockGroup) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    }
    else if (3 == variableId) {
      this.mViewState = (OnValueChangedListener) variable;
      synchronized (this) {
        // Bit 0x2 is not tested in executeBindings, since the listener is only read when a click
        // happens.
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
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the only bit that attaches click listeners. It also lies inside mask 0x5, so
      // the label and switch are refreshed too.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      String itemGroupName = null;
      boolean itemSelect = false;
      final AppLockGroup item = this.mItem;

      // Example: after setVariable(6, item) the flags are 0x1, and 0x1 & 0x5 is nonzero, so text
      // and checked state refresh but listeners are not set again. A null item writes a null label
      // and an unchecked switch.
      if ((dirtyFlags & 0x5L) != 0) {
          if(item != null) {
              itemGroupName = item.groupName;
              itemSelect= item.selected;
          }
      }
      if ((dirtyFlags & 0x4L) != 0) {
          // The click listeners are final fields, so attaching them once per invalidation is
          // enough.
          this.rootLayout.setOnClickListener(this.toggleClickListener);
          this.switchView.setOnClickListener(this.enableClickListener);
      }
      if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.label, itemGroupName);
        CompoundButtonBindingAdapter.setChecked(this.switchView, itemSelect);
      }
  }

}
