/*
 * Binds a settings row with an icon, a title, a description and a switch. mapBindings fills five
 * slots from the id table. The private constructor passes the icon, the switch and the two texts
 * to the parent and keeps the ConstraintLayout root. Nothing is bound to data, so dirtyFlags,
 * under the object's lock, only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class SwitchItemBinding3 extends ItemAdvanceLockBinding {

    /**
     * The pending bindings.
     */
    public long dirtyFlags = -1;
    /**
     * View ids mapped to their binding indexes.
     */

    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * The root layout.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Instantiates a new Switch item binding.
     *
     * @param component the component.
     * @param view      the view.
     */
    public SwitchItemBinding3(@Nullable final DataBindingComponent component, @NonNull final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    /**
     * Binds the views found by mapBindings.
     */
    private SwitchItemBinding3(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Slot 4, R.id.switchh, is passed second, before the two texts in slots 2 and 3, because
        // argument order follows the parent's parameters rather than slot numbers.
        super(component, view, 0, (AppCompatImageView) bindings[1], (Switch) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * True from construction, since the constructor calls invalidateAll, until executeBindings
     * sets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Clears the flags and touches no view, because no variable or field feeds this layout.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icn, 1);
        viewIds.put(R.id.txt, 2);
        viewIds.put(R.id.txtDesc, 3);
        viewIds.put(R.id.switchh, 4);
    }
}
