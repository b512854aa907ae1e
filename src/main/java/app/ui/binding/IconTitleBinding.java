package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

/**
 * Static layout: the icon, title and subtitle are found by id and never written by this binding,
 * so callers set their content directly.
 */
public class IconTitleBinding extends IconRowBinding {

    // Root layout of the binding.
    public @NonNull final ConstraintLayout rootLayout;

    // Sparse array to efficiently map resource IDs to their respective views.
    public static final @Nullable SparseIntArray sViewsWithIds;

    static {
        // Initialization of the sparse array with view IDs mapped to their positions.
        sViewsWithIds = new SparseIntArray();
        // None of these views is tagged for binding. Indices 1 to 3 come only from these ids.
        sViewsWithIds.put(R.id.icn, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtSubTitle, 3);
    }

    // Bitmask flags to indicate which bindings have been invoked and are pending
    // Initial state where no data has been set (before rebinding)
    public long dirtyFlags = -1L;

    /**
     * Constructor for initializing the binding.
     *
     * @param bindingComponent injected dependency for view binding.
     * @param rawView the root view of the layout to be bound.
     */
    public IconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rawView) {
        // Initialize views with the provided root view and IDs
        this(bindingComponent, rawView, mapBindings(bindingComponent, rawView, 4, null, sViewsWithIds));
    }

    private IconTitleBinding(DataBindingComponent bindingComponent, View rawView, Object[] uiComponents) {
        // Index 1 is the icon. Index 3 is passed before index 2, and the order must stay aligned
        // with the superclass parameters.
        super(bindingComponent, rawView, 0, (AppCompatImageView) uiComponents[1],
                (TextView) uiComponents[3], (TextView) uiComponents[2]);

        this.rootLayout = (ConstraintLayout) uiComponents[0];
        this.rootLayout.setTag(null);

        setRootTag(rawView);
        // Sets the only bit and requests a rebind. The pass then just clears it.
        invalidateAll();
    }

    /**
     * This layout has no bindings to execute, so only the dirty flags are cleared.
     */
    @Override
    public void executeBindings() {
        // No view is written. Clearing the flags is what makes hasPendingBindings report false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Checks if there are any pending bindings that need to be processed.
     * Bindings are pending if 'dirtyFlags' is not set to 0.
     *
     * @return true if there are pending bindings, otherwise false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all bindings as invalid, so they will need to be re-executed.
     * This method should be called if you want to force a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only means "pending". No variable or field adds any other bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Called when an observed field changes. Always returns false,
     * as this layout observes no fields.
     *
     * @param localFieldId ID of the local field that was changed.
     * @param object new value of the field.
     * @param fieldId unique identifier for the field.
     * @return always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ignores the variable, as this layout declares none. Always returns true.
     *
     * @param variableId ID of the variable that is being set.
     * @param value new value of the variable.
     * @return always true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id, including ids this layout never uses, so callers cannot
        // detect a mistyped variable.
        return true;
    }
}
