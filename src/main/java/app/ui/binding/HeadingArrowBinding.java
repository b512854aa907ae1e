/*
 * Binds a row with a heading, a description and an arrow image. It has no variables, so it only
 * maps those three views by id, keeps the root ConstraintLayout, and tracks a pending-rebind flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class HeadingArrowBinding extends IconTextBinding4 {

    /**
     * Slot numbers are txtHeading 1, txtDesc 2 and imgArrow 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout container;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.txtHeading, 1);
        sparseIntArray.put(R.id.txtDesc, 2);
        sparseIntArray.put(R.id.imgArrow, 3);
    }

    public HeadingArrowBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: the root plus three mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private HeadingArrowBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The base expects arrow, description, heading, so the slots go in reverse as 3, 2, 1.
        // Swapping the two TextView slots would still compile and silently exchange heading and
        // description.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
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
            // With nothing to bind, running the bindings only marks them done.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so the flag
        // stays 1 until that happens.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields exist, so field changes are never handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Any variable id is accepted and its value discarded.
        return true;
    }
}
