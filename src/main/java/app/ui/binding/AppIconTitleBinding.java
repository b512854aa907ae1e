/*
 * Binds the app icon and title layout, which has no binding variables. It maps the title and icon
 * views by id into the base binding and keeps its own reference to the root ConstraintLayout. The
 * dirty flag records whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * and executeBindings only clears it, because nothing is written to the views.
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

public class AppIconTitleBinding extends BaseAppIconTitleBinding {

    /**
     * Assigns view ids to slots in the bindings array: titleTxt goes to slot 1 and appIconImg to
     * slot 2, while slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Any nonzero value means a rebind is pending. The constructor starts it at -1 (every bit set)
     * before invalidateAll narrows it to 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleTxt, 1);
        sparseIntArray.put(R.id.appIconImg, 2);
    }

    public AppIconTitleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 3 covers the root plus the two mapped ids, so mapBindings returns an array of
        // that length.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private AppIconTitleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.container = constraintLayout;
        // Resets the root's tag once mapBindings has located the views.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // The lock is shared with hasPendingBindings and invalidateAll, so reading and writing the
        // flag never interleave.
        synchronized (this) {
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
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // The local field count is 0, so no observable is registered and no change can be
        // reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Accepts any variable id and ignores the value, reporting true.
        return true;
    }
}
