/*
 * Builds the view bindings for a section heading. One MaterialTextView at slot 1 goes to the base
 * class, and the ConstraintLayout root at slot 0 is kept in rootLayout. Construction tags the root
 * with this binding and requests one rebind, and executeBindings later only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class HeadingBinding extends FilesSectionHeadingBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtHeading, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public HeadingBinding(@Nullable DataBindingComponent component, @NonNull View rootView ) {
        // 2 slots: the root plus txtHeading. Adding ids to viewIds requires raising this count to
        // the largest slot number plus one.
        this(component, rootView, mapBindings(component, rootView, 2, null, viewIds));
    }

    private HeadingBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to find the root, then registers this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing else is tracked.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Nonzero means invalidateAll has run since the last executeBindings.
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
        // Returns false because the constructor declares 0 observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
