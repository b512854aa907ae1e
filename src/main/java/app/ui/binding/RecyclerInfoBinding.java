/*
 * Builds the view bindings for a layout with a RecyclerView and an info MaterialTextView. The ids
 * recyclerView and txtInfo fill slots 1 and 2 and go to the base class, and the ConstraintLayout
 * root at slot 0 becomes rootLayout. No variables or observed fields exist: invalidateAll sets
 * dirtyFlags during construction, executeBindings zeroes it, and hasPendingBindings reports which
 * of the two happened last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class RecyclerInfoBinding extends TextListBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.txtInfo, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public RecyclerInfoBinding(@Nullable DataBindingComponent component, @NonNull View rootView ) {
        // 3 slots: the root plus the two ids.
        this(component, rootView, mapBindings(component, rootView, 3, null, viewIds));
    }

    private RecyclerInfoBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot 1 must be a RecyclerView and slot 2 a MaterialTextView, or the casts throw.
        super(component, rootView, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root, then stores this binding on the root so it can be
        // looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier value is overwritten by the one rebind bit.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
