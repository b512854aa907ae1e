package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

/**
 * Hardware screen: a RecyclerView and an included toolbar binding. This layout declares no data
 * variables of its own.
 */
public class HardwareScreenBinding extends HardwareTestActivityBinding {

    // IncludedLayouts is initialized with a count of 3,
    public static final @Nullable ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * mapBindings fills three slots: root (0), included toolbar (1), and recHardware (2), found by
     * id.
     */
    public static final @Nullable SparseIntArray sViewsWithIds;

    static {
        // Defines the included layout that will be bound with the main layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // Specifies that at index 0, there is an included layout called "layout_new_toolbar"
        includedLayouts.setIncludes(0,
                new String[] {"layout_new_toolbar"},
                new int[] {1},
                new int[] {R.layout.layout_new_toolbar});
        // Maps specific IDs in the layout
        // for efficient access during view binding.
        sViewsWithIds = new SparseIntArray();
        // recHardware has no binding tag, so it is placed at index 2 through its id.
        sViewsWithIds.put(R.id.recHardware, 2);
    }

    // A long variable to track which fields have changed.
    // -1 indicates that all bindings need to be refreshed.
    public long mDirtyFlags = -1L;

    // Root layout of the binding.
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Constructor to initialize the binding.
     * It takes in a DataBindingComponent and the root View.
     *
     * @param bindingComponent: Component for binding data to UI.
     * @param rawView: The root View of the layout.
     */
    public HardwareScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rawView) {
        // Map the views of the main layout and included layouts.
        this(bindingComponent, rawView, mapBindings(bindingComponent, rawView, 3, includedLayouts, sViewsWithIds));
    }

    private HardwareScreenBinding(DataBindingComponent bindingComponent, View rawView, Object[] uiComponents) {
        // A localFieldCount of 1 reserves local field 0 for the included toolbar, matching the
        // case in onFieldChange.
        super(bindingComponent, rawView, 1, (LayoutNewToolbarBinding) uiComponents[1],
                (RecyclerView) uiComponents[2]);

        // Clear the binding tag of the root layout and set the root tag
        this.rootLayout = (ConstraintLayout) uiComponents[0];
        this.rootLayout.setTag(null);
        // The root keeps only this tag once the mapped views have been cleared.
        setRootTag(rawView);
        // Invalidate all bindings to ensure UI is in sync with data.
        invalidateAll();
    }

    /**
     * Executes the bindings. This layout has no own bindings, so it clears
     * the dirty flags and runs the bindings of the included toolbar.
     */
    @Override
    public void executeBindings() {
        // Only this binding's flags are cleared. The toolbar runs its own pass with its own flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Execute bindings on any included layouts.
        executeBindingsOn(this.toolbarInclude);
    }

    /**
     * Checks if the binding has pending updates that need to be applied to the UI.
     * This ensures that any needed updates are handled.
     *
     * @return true if there are any pending bindings to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's flags are read under its lock, and the toolbar is asked afterwards,
            // outside that lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates all bindings so that they can be re-executed on the next frame.
     * This ensures that the UI is up to date with the latest data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and 0x1 is left for toolbar changes. The toolbar is
            // invalidated as well, so both refresh together.
            mDirtyFlags = 0x2L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Called when a field in one of the included layouts changes.
     * It marks the corresponding change in the dirty flags.
     *
     * @param localFieldId: The field ID that changed.
     * @param object: The layout binding object.
     * @param fieldId: The type of field change.
     * @return true if the change was handled, false otherwise.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included toolbar. Other ids are not observed and return false.
            case 0:
                return onChangeToolbarInclude((LayoutNewToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Handles field changes specifically for the included layout at index 0 (Toolbar).
     * This method updates dirty flags when the Toolbar field changes.
     *
     * @param ToolbarInclude: The Toolbar binding object.
     * @param fieldId: The type of field change that occurred.
     * @return true if the change was handled, false otherwise.
     */
    private boolean onChangeToolbarInclude(LayoutNewToolbarBinding ToolbarInclude, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1. Other ids return false and leave the flags unchanged.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the lifecycle owner for the binding, enabling the UI to observe changes
     * in LiveData or other observable objects.
     *
     * @param owner: The lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwarded so the included toolbar observes LiveData with the same owner as this screen.
        super.setLifecycleOwner(owner);
        this.toolbarInclude.setLifecycleOwner(owner);
    }

    /**
     * Ignores the variable, as this layout declares none.
     *
     * @param variableId: The ID of the variable to be set.
     * @param variable: The variable value.
     * @return always true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always true, even though this layout declares no variables.
        return true;
    }
}
