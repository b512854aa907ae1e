/*
 * Holds the views of an app statistics summary layout that has no data variables. The constructor
 * fills a 19-slot view array through bindingIds, hands slots 1 to 18 to the parent binding and
 * keeps slot 0 as the root layout. setVariable stores nothing, and executeBindings only clears the
 * dirty flags. As a result, no view content is written by this class; the views are reached
 * through the public fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

public class AppStatsBinding extends SummaryBinding {
  @Nullable
  public static final SparseIntArray bindingIds;

  static {
    // Every slot from 1 to 18 is found by id; slot 0 is the root layout. The constructor casts by
    // these numbers: for example, slots 3 and 12 are the two Barriers and slots 2 and 11 are the
    // two cards.
    bindingIds = new SparseIntArray();
    bindingIds.put(R.id.txtAppStat,  1);
    bindingIds.put(R.id.cardAppStats,  2);
    bindingIds.put(R.id.barrierStats,  3);
    bindingIds.put(R.id.txtInstalled,  4);
    bindingIds.put(R.id.txtSystem,  5);
    bindingIds.put(R.id.txtHidden,  6);
    bindingIds.put(R.id.txtInstalledApps,  7);
    bindingIds.put(R.id.txtSystemApps,  8);
    bindingIds.put(R.id.txtHiddenApps,  9);
    bindingIds.put(R.id.txtVulnerableApps,  10);
    bindingIds.put(R.id.cardVulnarableApps,  11);
    bindingIds.put(R.id.barrierVulnerable,  12);
    bindingIds.put(R.id.txtSmsAccess,  13);
    bindingIds.put(R.id.txtSecurity,  14);
    bindingIds.put(R.id.txtDangerousPermission,  15);
    bindingIds.put(R.id.txtCallSmsApps,  16);
    bindingIds.put(R.id.txtSecurityStatus,  17);
    bindingIds.put(R.id.txtDanPermission,  18);
  }

  /**
   * -1 keeps every bit pending until invalidateAll sets it to 0x1.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AppStatsBinding(@Nullable final androidx.databinding.DataBindingComponent _bindingComponent, @NonNull final View _root) {
    // 19 is the array length, one past the highest slot index 18.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 19, null, bindingIds));
  }

  private AppStatsBinding(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] _bindingComponents) {
    // Arguments follow the parent constructor's parameter order, not slot order, and the last two
    // parent parameters receive null.
    super( _bindingComponent, _root, 0, (Barrier) _bindingComponents[3],
        (Barrier) _bindingComponents[12], (MaterialCardView) _bindingComponents[2],
        (MaterialCardView) _bindingComponents[11], (TextView) _bindingComponents[1],
        (TextView) _bindingComponents[16], (TextView) _bindingComponents[18], (TextView) _bindingComponents[15],
        (TextView) _bindingComponents[6], (TextView) _bindingComponents[9], (TextView) _bindingComponents[4],
        (TextView) _bindingComponents[7], (TextView) _bindingComponents[14], (TextView) _bindingComponents[17],
        (TextView) _bindingComponents[13], (TextView) _bindingComponents[5], (TextView) _bindingComponents[8],
        (TextView) _bindingComponents[10], null, null);

    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindingComponents[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from invalidateAll until executeBindings runs.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
      // Returns true for every id, even ids this layout does not use, and keeps no value.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // The local field count passed to the parent is 0, so no observed field can report a change
    // here.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 only keeps hasPendingBindings true until the next bind; no view depends on it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind, because no view is updated.
      dirtyFlags = 0;
    }
  }
}
