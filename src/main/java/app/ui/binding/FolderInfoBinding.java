/*
 * Binds the folder info layout (an image, an info text, a progress bar and an open-folder button)
 * without any binding variables. The ids in sViewsWithIds are mapped into a bindings array and
 * passed to the base class, and the root ConstraintLayout is kept here. mDirtyFlags records
 * pending rebinds: invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without touching the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;

public class FolderInfoBinding extends BaseFolderInfoBinding {

    /**
     * Slot numbers for the id lookup are img 1, txtInfo 2, pg 3 and btnOpenFolder 4; slot 0 is the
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
        sparseIntArray.put(R.id.img, 1);
        sparseIntArray.put(R.id.txtInfo, 2);
        sparseIntArray.put(R.id.pg, 3);
        sparseIntArray.put(R.id.btnOpenFolder, 4);
    }

    public FolderInfoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root plus four mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private FolderInfoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The base parameters are ordered button, image, progress bar, text, so the slots are
        // passed as 4, 1, 3, 2 rather than in array order.
        super(dataBindingComponent, view, 0, (MaterialButton) bindings[4], (AppCompatImageView) bindings[1], (ProgressBar) bindings[3], (TextView) bindings[2]);
        // Starting at -1 leaves every bit dirty until invalidateAll narrows the flag to 1 and
        // requests the first rebind.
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
            // Nothing is bound, so running the bindings only marks them done.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the 1 that invalidateAll leaves before the rebind runs,
            // counts as pending work.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields are registered, so no field change is ever accepted.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
