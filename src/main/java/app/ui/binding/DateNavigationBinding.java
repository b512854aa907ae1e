/*
 * Binds a date-navigation layout made of a text view and two icons, and writes no data into them.
 * The public constructor collects the views with mapBindings. The private one passes them to the
 * superclass and schedules a first pass. After that, invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and read dirtyFlags under the object's lock.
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

public class DateNavigationBinding extends ConstraintContainerBinding {

    /**
     * Maps each view resource id to its slot in the array that mapBindings fills; the ids start at
     * 1 because slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtDate, 1);
        viewIds.put(R.id.icnPrevDate, 2);
        viewIds.put(R.id.icnNextDate, 3);
    }
    public long dirtyFlags = -1;

    public DateNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 gives one root slot plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private DateNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order, so slot 3
        // (icnNextDate) is passed before slot 2 (icnPrevDate).
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; with no variables there is nothing to write
            // into the views.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
