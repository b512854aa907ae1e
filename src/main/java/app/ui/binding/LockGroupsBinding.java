/*
 * Concrete binding for a layout that includes layout_new_toolbar. The public constructor maps the
 * root, the included toolbar binding and four views found by id into a six-slot array, and the
 * private one passes them to AppLockBinding. The toolbar binding is observed as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, so
 * both bindings are rebound together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class LockGroupsBinding extends AppLockBinding {

    // Binding Maps
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots, matching the count given to mapBindings. Slot 0, the root, includes the
        // toolbar layout, whose binding lands in slot 1. Slots 2 to 5 hold the views looked up by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_new_toolbar"}
                , new int[]{1}, new int[]{R.layout.layout_new_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggleButtons, 2);
        sViewsWithIds.put(R.id.btnAllApp, 3);
        sViewsWithIds.put(R.id.btnLockGroups, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
    }

    public long mDirtyFlags = -1L;

    // View Fields
    @NonNull
    public final ConstraintLayout rootLayout;

    // Constructor

    public LockGroupsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // The views are mapped first so they can be handed to the base binding
    private LockGroupsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used by the toolbar binding.
        // The arguments take slots 3, 4, 5, 1 and 2 in that order, and each cast must match the
        // view mapped there.
        super(bindingComponent, root, 1, (MaterialButton) bindings[3], (MaterialButton) bindings[4],
                (FrameLayout) bindings[5], (NewToolbarBinding) bindings[1],
                (MaterialButtonToggleGroup) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    // Virtual Methods

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, and bit 0x1 is set by changes of the toolbar binding.
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before the
        // pass is scheduled.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((LayoutNewToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's own pending pass as part of this one. For example, after
        // invalidateAll the flags here are 0x2 and the toolbar has work pending, and a single pass
        // clears these flags and executes the toolbar's pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // Observable Implementation

    private boolean onChangeToolbarBinding(LayoutNewToolbarBinding ToolbarBinding, int fieldId) {
        // Field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true tells the base class the change matters, so a rebind follows. The
                // flags go, for example, from 0 to 0x1, or from 0x2 to 0x3.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
