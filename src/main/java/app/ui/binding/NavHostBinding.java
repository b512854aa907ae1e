/*
 * Builds the view bindings for a layout that holds the FrameLayout with id nav_host_apps. That
 * container at slot 1 goes to the base class, and the ConstraintLayout root at slot 0 is kept in
 * rootLayout. No variables are bound, so after construction the only work is the dirtyFlags cycle
 * of invalidateAll, hasPendingBindings and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class NavHostBinding extends AppsFragmentBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.nav_host_apps, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public NavHostBinding(@Nullable DataBindingComponent component, @NonNull View rootView ) {
        // 2 slots: root 0 and container 1.
        this(component, rootView, mapBindings(component, rootView, 2, null, viewIds));
    }

    /**
     * 0 observed fields. The cast throws if nav_host_apps is not a FrameLayout.
     */
    private NavHostBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0
        , (android.widget.FrameLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag must be cleared after mapBindings has finished with it. setRootTag lets
        // DataBindingUtil.getBinding return this instance for the root.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the -1L start value, with the one rebind
                // bit.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Checked under the lock because invalidateAll and executeBindings write this
                // field.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every call returns false and no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
