/*
 * Concrete HeaderListBinding for a saved-apps list. mapBindings returns four slots: the
 * LinearLayout root, the savedAppRel container, the savedAppRv RecyclerView and messageTxt. The
 * private constructor passes these to the superclass. It keeps no root field of its own and
 * reaches the root through the inherited headerLayout, while mDirtyFlags records whether a rebind
 * is pending.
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

public class SavedAppBinding extends HeaderListBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.savedAppRel, 1);
        // Slots 1 to 3 follow the root in slot 0.
        sViewIds.put(R.id.savedAppRv, 2);
        sViewIds.put(R.id.messageTxt, 3);

    }

    public SavedAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4,
                        null, sViewIds));
    }

    private SavedAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes first, then messageTxt (slot 3), ahead of the container (slot
        // 1) and the list (slot 2).
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (TextView) bindings[3],
                (RelativeLayout) bindings[1],
                (RecyclerView) bindings[2]);
        mDirtyFlags = -1;

        // headerLayout is the root LinearLayout passed first to the superclass, so this clears the
        // root's mapping tag before setRootTag.
        headerLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Returns true from construction (flag -1) until executeBindings, and again after
                // any invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
