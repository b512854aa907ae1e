/*
 * Concrete binding for the options screen. mapBindings fills three slots, the root
 * ConstraintLayout at 0, the included toolbar binding at 1 and the recOptions RecyclerView at 2,
 * and the constructor gives slots 1 and 2 to the parent. The toolbar is the single observed local
 * field. Its whole-object changes set bit 0 of mDirtyFlags and invalidateAll sets bit 1;
 * executeBindings clears the flags and then runs the toolbar's bindings.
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

import landatro.device.manager.pro.BR;
import landatro.device.manager.pro.R;

public class RecOptionsBinding extends RecyclerContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A three-slot table matches the mapBindings count. Index 0 records the layout_toolbar
        // include, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[]{"layout_toolbar"},
            new int[]{1},
            new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recOptions, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RecOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens here because the views have to be ready as arguments before the super
        // call in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.ui.binding.ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 discards a pending bit 0, yet any nonzero value is enough for
                // hasPendingBindings and the rebind.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work also counts, so asking this binding covers both.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on means lifecycle-aware bindings in the toolbar follow the same
        // lifecycle as this one.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the toolbar, the one field counted by the 1 in the super call; other ids
                // fall through to false.
                return onChangeToolbarBinding((app.ui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.ui.binding.ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change sets bit 0 and returns true; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting under the lock before the toolbar pass means a change made during it sets
            // a new bit instead of being cleared.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
