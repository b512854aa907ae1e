/*
 * Concrete ToolbarListBinding for a ConstraintLayout root that includes layout_toolbar and holds a
 * ListView. mapBindings uses sIncludes to place the included toolbar's binding in slot 1, and
 * sViewIds to place the ListView in slot 2. The toolbar binding is the one observed local field
 * (id 0), so its changes set value 1 in mDirtyFlags. Invalidation, execution, pending checks and
 * the lifecycle owner are all passed on to contentBinding, so parent and child rebind together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.R;

public class ToolbarListBinding2 extends ToolbarListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    static {
        // Sized to the three binding slots.
        sIncludes = new IncludedLayouts(3);
        // Root slot 0 includes one layout, layout_toolbar, whose binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});

        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.listView, 2);

    }

    public ToolbarListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewIds));
    }

    private ToolbarListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1,
                (ToolbarBinding) bindings[1], (ListView) bindings[2]);
        mDirtyFlags = -1;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested toolbar binding gets the same owner, so its deferred rebinds are tied to the
        // same lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int fieldId) {
        // Only field id 0 marks this binding dirty. Other field ids return false and leave the
        // flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                // Sets value 1, which is distinct from the value 2 that invalidateAll writes.
                mDirtyFlags |= 1;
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

        // This binding's flags are cleared first, then the toolbar's pending bindings run in the
        // same pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar binding also counts as pending for this binding.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with 2, then invalidates the toolbar before scheduling
            // the rebind.
            mDirtyFlags = 2;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }
}
