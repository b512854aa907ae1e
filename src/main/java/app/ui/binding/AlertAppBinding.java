/*
 * Binds a row layout of two image views and three text views without data variables or binding
 * expressions, so its only state is one dirty flag. The public constructor asks
 * ViewDataBinding.mapBindings for six slots: slot 0 is the root ConstraintLayout and slots 1–5 are
 * the ids in viewIds. The private constructor casts those slots into IconTextBinding2's fields and
 * schedules one rebind, and that rebind only clears the flag.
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

public class AlertAppBinding extends IconTextBinding2 {

    /**
     * Maps each layout view id to its slot in the array from mapBindings; these slot numbers must
     * match the indexes cast in the private constructor.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icnApp, 1);
        viewIds.put(R.id.txtAppName, 2);
        viewIds.put(R.id.icnAlert, 3);
        viewIds.put(R.id.txtAppVer, 4);
        viewIds.put(R.id.txtSize, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public AlertAppBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Receives the views mapped from the layout and hands them to the base binding.
    private AlertAppBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            final Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order (slot 3 comes
        // before slot 1), and each cast must match the view's class in the layout or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);

        // -1 marks everything dirty until invalidateAll below narrows it to 1.
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag, after which hasPendingBindings
            // returns false.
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
