/*
 * Binds the storage usage layout, which shows an internal and an external storage card, each with
 * a progress bar, a percent text, a label, and used and free texts. It has no variables: the
 * twelve ids in sViewsWithIds are mapped into slots and passed to the base in its own parameter
 * order, and the root ConstraintLayout is kept here. mDirtyFlags only records whether a rebind is
 * pending; executeBindings clears it without writing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class StorageUsageBinding extends ProgressCardBinding {

    /**
     * Internal card views take slots 1 to 6 and external card views slots 7 to 12, in the same
     * order within each card.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout container;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cardInternalStorage, 1);
        sparseIntArray.put(R.id.internalProgressBar, 2);
        sparseIntArray.put(R.id.internalPercentText, 3);
        sparseIntArray.put(R.id.txtInternal, 4);
        sparseIntArray.put(R.id.txtInternalUsed, 5);
        sparseIntArray.put(R.id.txtInternalFree, 6);
        sparseIntArray.put(R.id.cardExternalStorage, 7);
        sparseIntArray.put(R.id.externalProgressBar, 8);
        sparseIntArray.put(R.id.externalPercentText, 9);
        sparseIntArray.put(R.id.txtExternal, 10);
        sparseIntArray.put(R.id.txtExternalUsed, 11);
        sparseIntArray.put(R.id.txtExternalFree, 12);
    }

    public StorageUsageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Thirteen slots: the root plus twelve mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private StorageUsageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The base lists the external views first, so the cards arrive as slots 7 then 1 and the
        // percent and progress pairs as 9, 8 then 3, 2. The used and free texts come as 12 and 11
        // for external, and 6 and 5 for internal. Swapping a slot between the two cards would
        // still compile and hand the base the other card's view.
        super(dataBindingComponent, view, 0, (MaterialCardView) bindings[7], (MaterialCardView) bindings[1], (TextView) bindings[9], (ProgressBar) bindings[8], (TextView) bindings[3], (ProgressBar) bindings[2], (TextView) bindings[10], (MaterialTextView) bindings[12], (MaterialTextView) bindings[11], (MaterialTextView) bindings[4], (TextView) bindings[6], (MaterialTextView) bindings[5]);
        // At -1 every bit is dirty until invalidateAll resets the flag to 1.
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
            // Nothing is bound, so the pass only marks the bindings done.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run and the scheduled pass has not yet cleared the
            // flag.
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
        // No observable fields are registered, so no change is handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Any variable id is accepted and ignored.
        return true;
    }
}
