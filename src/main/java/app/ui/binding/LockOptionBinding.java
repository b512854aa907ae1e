/*
 * Binds a screen that includes a toolbar layout above a list and an options row with select and
 * lock images. sIncludes tells mapBindings to bind the included layout_toolbar in slot 1, so the
 * toolbar arrives as its own ToolbarBinding. This binding forwards invalidation, pending checks,
 * execution and the lifecycle owner to it. The toolbar is observed as local field 0: a reported
 * change sets dirty bit 1 through onChangeToolbar, while invalidateAll sets bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class LockOptionBinding extends ToolbarImagesBinding {

    /**
     * Sized for the six slots, so include entries can be recorded against any of them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout container;

    static {
        // Declares that the root view (index 0) includes layout_toolbar, whose binding goes into
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 5 hold recyclerView, llOption, imgSelect and imgLock.
        sparseIntArray.put(R.id.recyclerView, 2);
        sparseIntArray.put(R.id.llOption, 3);
        sparseIntArray.put(R.id.imgSelect, 4);
        sparseIntArray.put(R.id.imgLock, 5);
    }

    public LockOptionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots (the root, the toolbar include and four mapped views), with sIncludes so the
        // include is bound.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private LockOptionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // Local field count 1 covers the toolbar binding. The base order toolbar, lock image,
        // select image, options row, list takes slots 1, 5, 4, 3, 2.
        super(dataBindingComponent, view, 1, (ToolbarBinding) bindings[1], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (LinearLayout) bindings[3], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings right after this binding clears its own, so one pass
        // updates both.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated as well, so a full refresh reaches the included layout.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the toolbar, is observed; any other field id is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding follows the same lifecycle as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any variable id is accepted and ignored.
        return true;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int i) {
        // Only property id 0 sets dirty bit 1; other property ids return false without marking
        // anything.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
