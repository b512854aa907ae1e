/*
 * Binds a toolbar layout of a root ConstraintLayout, a MaterialToolbar and a title TextView,
 * handing all three to NewToolbarBinding with no variables or expressions. mapBindings fills three
 * slots: the root plus the two ids in viewIds. The only state is a dirty flag. invalidateAll sets
 * it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.appbar.MaterialToolbar;

public class ToolbarBinding2 extends NewToolbarBinding {

    /**
     * Two ids at slots 1 and 2; with the root at slot 0 this makes the three slots requested from
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarParent, 1);
        viewIds.put(R.id.toolbarTitleTv, 2);
    }

    public long dirtyFlags;

    public ToolbarBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped from the layout and hands them to the base binding.
    private ToolbarBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MaterialToolbar) bindings[1],
                (TextView) bindings[2]);

        // -1 marks everything dirty until invalidateAll below narrows it to 1.
        dirtyFlags = -1L;

        // Clears the tag that mapBindings used to find the root, which the base class now holds.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
