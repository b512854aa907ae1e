/*
 * Concrete binding for the group-name dialog layout, which extends AddLockGroupBinding. The public
 * constructor lets mapBindings walk the view tree into a seven-slot array, and the private one
 * casts those slots into the base constructor. No observable fields are registered, so the dirty
 * flags only record one whole-binding invalidation, which executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class GroupNameDialogBindingImpl extends AddLockGroupBinding {

    /**
     * Maps each view id in the layout to its slot in the bindings array; it is filled once in the
     * static block.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public GroupNameDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root and indices 1 to 6 come from sViewsWithIds; null means
        // the layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GroupNameDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Casts follow the slot numbers: btnNeg
        // maps to 5, so bindings[5] is the first MaterialTextView argument, and btnPos at 6 is the
        // second.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[6], (TextInputEditText) bindings[3]
                , (Space) bindings[4], (TextInputLayout) bindings[2]
                , (TextView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root, then setRootTag attaches this binding to
        // the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        // Returns false for any index because no fields are registered for observation.
        switch (i) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flags is all that makes
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it at once.
        requestRebind();
    }

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.tilGroupName, 2);
        sViewsWithIds.put(R.id.etGroupName, 3);
        sViewsWithIds.put(R.id.lockGroupSpace, 4);
        sViewsWithIds.put(R.id.btnNeg, 5);
        sViewsWithIds.put(R.id.btnPos, 6);
    }
}
