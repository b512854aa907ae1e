/*
 * Concrete binding for a list layout. The public constructor maps the root and three views found
 * by id into a four-slot array, and the private one passes them to HideFragmentBinding. No field
 * is observed and no view is updated in a pass, so the dirty flags only track whether a pass is
 * pending. invalidateAll sets bit 0x1 and schedules a pass, and executeBindings resets the flags
 * to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class SavedAppsBinding2 extends HideFragmentBinding {

    // Binding Maps
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 gets savedAppRel, slot 2 the savedAppRv RecyclerView and slot 3 messageTxt, while
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.savedAppRel, 1);
        sViewsWithIds.put(R.id.savedAppRv, 2);
        sViewsWithIds.put(R.id.messageTxt, 3);
    }

    public long mDirtyFlags = -1L;

    // Constructor

    public SavedAppsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped first so they can be handed to the base binding
    private SavedAppsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 holds the root, cast to LinearLayout. The views go to the base in the order 0, 3,
        // 1, 2, and a cast that does not match its slot fails at construction.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[3],
                (RelativeLayout) bindings[1], (RecyclerView) bindings[2]);
        this.listContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    // Virtual Methods

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
