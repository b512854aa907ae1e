/*
 * Concrete binding for the icon-and-text layout. The public constructor maps the inflated views
 * into an array by slot, and the private one passes them to IconTextBaseBinding and keeps the
 * root. No field is observed and no view is updated in a pass, so the dirty flags only record
 * whether a pass is pending.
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

public class IconTextItemBinding extends IconTextBaseBinding {

    // Binding Maps
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to array slots: slot 1 receives the view with id icn and slot 2 the one
        // with id txt, while slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icn, 1);
        sViewsWithIds.put(R.id.txt, 2);
    }

    /**
     * Starts at -1, with every bit set, so a pass counts as pending even before invalidateAll
     * narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    // View Fields
    @NonNull
    public final ConstraintLayout rootLayout;

    // Constructor

    public IconTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The views are mapped first so they can be handed to the base binding
    private IconTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then records this binding on the
        // root view, so the binding can later be found from the view.
        this.rootLayout.setTag(null);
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
