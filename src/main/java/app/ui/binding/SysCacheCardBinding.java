/*
 * Binds a system cache card with a label, a size text, a separator and a clean text, without
 * variables. It maps those five ids into slots and hands them to the base class, keeps the root
 * ConstraintLayout, and uses mDirtyFlags only to report whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

public class SysCacheCardBinding extends CardBinding {

    /**
     * Slot numbers are card 1, label 2, size 3, separator 4 and clean text 5, with slot 0 as the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout container;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.caedSysCache, 1);
        sparseIntArray.put(R.id.txtSysCache, 2);
        sparseIntArray.put(R.id.txtSysCacheSize, 3);
        sparseIntArray.put(R.id.seperatorSys, 4);
        sparseIntArray.put(R.id.txtSysClean, 5);
    }

    public SysCacheCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root plus five mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private SysCacheCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The base order card, separator, label, size, clean takes slots 1, 4, 2, 3, 5; the
        // separator is passed as a plain View.
        super(dataBindingComponent, view, 0, (MaterialCardView) bindings[1], (View) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        // At -1 every bit is dirty until invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a scheduled rebind has not yet run.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit, then schedules a rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields exist, so no change is handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Any variable id is accepted and ignored.
        return true;
    }
}
