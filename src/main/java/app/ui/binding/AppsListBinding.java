/*
 * Binds the apps list layout: a root ConstraintLayout, an included toolbar layout and a
 * RecyclerView. One tree walk maps all three, the toolbar binding and list go to the superclass,
 * the root is tagged with this binding and a first rebind is scheduled. A long of dirty bits
 * tracks pending work. Executing clears the bits and then runs the toolbar's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.BR;
import landatro.device.manager.pro.R;

public class AppsListBinding extends QuameLiaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots in all. Index 0 is the root, and its include of layout_new_toolbar becomes
        // the child binding at index 1. recApps lands at index 2 through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_new_toolbar"}, new int[]{1}, new int[]{R.layout.layout_new_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recApps, 2);
    }

    @NonNull
    public final ConstraintLayout root;

    public long dirtyFlags;

    public AppsListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0) {
        // mapBindings walks the tree once and fills an array of 3, which the private constructor
        // then casts slot by slot.
        this(dataBindingComponent, root0, mapBindings(dataBindingComponent, root0, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views that mapBindings found in a single pass.
    private AppsListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks. Local id 0 is the one
        // onFieldChange handles.
        super(dataBindingComponent, root0, 1, (NewToolbarBinding) bindings[1],
                (RecyclerView) bindings[2]);
        dirtyFlags = -1L;
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation. The toolbar is invalidated too, so one
            // requestRebind covers both levels.
            dirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int Screen) {
        switch (i) {
            case 0: {
                return onChangeToolbar((NewToolbarBinding) obj, Screen);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private boolean onChangeToolbar(NewToolbarBinding newToolbarBinding, int Screen) {
        if (Screen != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
