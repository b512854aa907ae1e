/*
 * Binds an empty-state layout with two text views and an image, carrying no variables or
 * expressions. mapBindings fills four slots: slot 0 is the root ConstraintLayout and slots 1–3 are
 * the ids in viewIds. The private constructor passes them all to ConstraintIconBinding. The only
 * state is a dirty flag, which invalidateAll sets to 1 and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class EmptyStateBinding extends ConstraintIconBinding {

    /**
     * Slot numbers must match the indexes cast in the private constructor; three ids plus the root
     * make the four slots.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtFind, 1);
        viewIds.put(R.id.txtDesc, 2);
        viewIds.put(R.id.img, 3);
    }
    public long dirtyFlags;

    public EmptyStateBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views mapped from the layout and hands them to the base binding.
    private EmptyStateBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            final Object[] bindings) {
        // The root layout is passed to the base class, so this class keeps no separate root field
        // of its own.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);

        dirtyFlags = -1L;

        // Clears the tag that mapBindings used to find the root layout.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag and hasPendingBindings then returns
            // false.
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
