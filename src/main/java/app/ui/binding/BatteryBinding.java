/*
 * Binds a screen whose root is a NestedScrollView by mapping its id-tagged views into a five-slot
 * array and handing them to ToolsFragmentBinding. The layout has no variables or expressions, so
 * the dirty-flag cycle only tracks whether a rebind is pending. Construction sets flag 0 through
 * invalidateAll, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class BatteryBinding extends ToolsFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the array built by mapBindings. Slot 0 is the root, so
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTitle, 1);
        sViewsWithIds.put(R.id.constBattery, 2);
        sViewsWithIds.put(R.id.switchBattery, 3);
        sViewsWithIds.put(R.id.recTools, 4);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;

    public BatteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four mapped ids; a new mapped view needs both a map entry and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BatteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments are positional, not in slot order: constBattery (2), headerTitle
        // (1), recTools (4), then switchBattery (3).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (TextView) bindings[1],
                (RecyclerView) bindings[4], (SwitchCompat) bindings[3]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's plain tag after mapBindings has used it. setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every bit by this point, and this call lowers
        // mDirtyFlags to 0x1. hasPendingBindings therefore reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll and hasPendingBindings, so all three see a
            // consistent flag value across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
