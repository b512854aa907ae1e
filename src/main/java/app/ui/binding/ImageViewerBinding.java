package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import landatro.device.manager.custom_views.TouchImagesView;
import landatro.device.manager.pro.R;

/**
 * Media viewer screen with a pager, a thumbnail list, a full-size image view, progress and message
 * views, and an included toolbar binding.
 */
public class ImageViewerBinding extends MediaActivityBinding {

    // IncludedLayouts is initialized with a count of 13,
    public static final @Nullable ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * 13 is the length of the array mapBindings fills: root (0), container (1), included toolbar
     * (2), and ten views mapped by id (3 to 12).
     */
    public static final @Nullable SparseIntArray sViewsWithIds;

    static {
        // Defines the included layout that will be bound with the main layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        // Specifies that at index 1, there is an included layout called "fm_header_3"
        includedLayouts.setIncludes(1,
                new String[] {"fm_header_3"},
                new int[] {2},
                new int[] {R.layout.fm_header_3});
        // Maps specific IDs in the layout
        // for efficient access during view binding.
        sViewsWithIds = new SparseIntArray();
        // These views carry no binding tags, so mapBindings places them at indices 3 to 12 by
        // their ids.
        sViewsWithIds.put(R.id.Rv, 3);
        sViewsWithIds.put(R.id.imagePagerContainer, 4);
        sViewsWithIds.put(R.id.Imagepager, 5);
        sViewsWithIds.put(R.id.imageDetailsInfoTxt, 6);
        sViewsWithIds.put(R.id.fullImageViewRel, 7);
        sViewsWithIds.put(R.id.fullImageView, 8);
        sViewsWithIds.put(R.id.progressLin, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.messageTxt, 11);
        sViewsWithIds.put(R.id.pgBar, 12);
    }

    // A long variable to track which fields have changed.
    // -1 indicates that all bindings need to be refreshed.
    public long mDirtyFlags = -1L;

    /**
     * Constructor to initialize the binding.
     * It takes in a DataBindingComponent and the root View.
     *
     * @param bindingComponent: Component for binding data to UI.
     * @param rawView: The root View of the layout.
     */
    public ImageViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rawView) {
        // Map the views of the main layout and included layouts.
        this(bindingComponent, rawView, mapBindings(bindingComponent, rawView, 13, includedLayouts, sViewsWithIds));
    }

    private ImageViewerBinding(DataBindingComponent bindingComponent, View rawView, Object[] uiComponents) {
        // A localFieldCount of 1 reserves local field 0 for the included toolbar, which
        // onFieldChange relies on.
        super(bindingComponent, rawView, 1, (ViewPager2) uiComponents[5],
                (RecyclerView) uiComponents[3], (TouchImagesView) uiComponents[8],
                (RelativeLayout) uiComponents[7], (ButtonBarBinding) uiComponents[2],
                (RelativeLayout) uiComponents[1], (TextView) uiComponents[6],
                (RelativeLayout) uiComponents[4], (RelativeLayout) uiComponents[0],
                (TextView) uiComponents[11], (ProgressBar) uiComponents[12],
                (ProgressBar) uiComponents[10], (LinearLayout) uiComponents[9]);

        // Clear the binding tags and set the root tag
        this.emptyContainer.setTag(null);
        // Tags are cleared after mapping so only the root tag set next remains.
        this.mediaContainer.setTag(null);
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
        // Only this binding's flags are cleared. The toolbar keeps its own flags and runs its own
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Execute bindings on any included layouts.
        executeBindingsOn(this.toolbar);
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
            // This binding's flags are read under its lock. The toolbar is asked afterwards,
            // outside that lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
            // invalidated too, so both refresh together.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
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
            // Local field 0 is the included toolbar. No other field is observed, so other ids
            // return false.
            case 0:
                return onChangeToolbar((ButtonBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Handles field changes specifically for the included layout at index 0 (Toolbar).
     * This method updates dirty flags when the Toolbar field changes.
     *
     * @param Toolbar: The Toolbar binding object.
     * @param fieldId: The type of field change that occurred.
     * @return true if the change was handled, false otherwise.
     */
    private boolean onChangeToolbar(ButtonBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the toolbar bit. Any other id returns false and leaves the
            // flags unchanged.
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
        this.toolbar.setLifecycleOwner(owner);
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
        // Always true, even for ids this layout does not declare.
        return true;
    }
}
