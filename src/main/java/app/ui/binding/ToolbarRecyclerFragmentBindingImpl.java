/*
 * Concrete data binding, extending ToolbarRecyclerBinding, for a ConstraintLayout holding the
 * included toolbar layout and a RecyclerView. Construction maps three slots, wraps the include in
 * a toolbar binding observed as local field 0, and marks everything dirty. The two-bit mask
 * records a full invalidation (0x2) or a whole-object change from the toolbar (0x1). Each
 * invalidate, pending check, execute and lifecycle call is forwarded to the toolbar binding, so
 * both layouts stay in step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.BR;
import landatro.device.manager.pro.R;

public class ToolbarRecyclerFragmentBindingImpl extends ToolbarRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root containing the include, slot 1 the layout_toolbar binding, and slot 2
        // the RecyclerView found through its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 leaves every bit set until invalidateAll in the constructor narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ToolbarRecyclerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, making the toolbar binding local field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (app.ui.binding.ToolbarBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty means executeBindings runs for both layouts before the first frame after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Without this call a full rebind would leave the toolbar's own views stale.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock guards only this mask. The toolbar's pending state is checked afterwards,
            // and either source keeps the pair pending.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.ui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.ui.binding.ToolbarBinding ToolbarBinding, int fieldId) {
        // BR._all signals a change to the whole toolbar binding. Specific field ids are ignored
        // and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The reset comes before the child runs, so a flag set during the child's pass survives to
        // the next executeBindings call.
        executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): null
        flag mapping end*/

    /**
     * Also passes the lifecycle owner on to the included toolbar binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

}
