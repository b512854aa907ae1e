/*
 * Concrete binding for a dialog layout with an app image, a label and two number pickers. The
 * public constructor maps the root and seven views found by id into an eight-slot array, and the
 * private one passes them to DialogUsageLimitBinding and keeps the root as rootFrame. No field is
 * observed and no view is updated in a pass, so the dirty flags only record whether a pass is
 * pending. invalidateAll sets them and schedules a pass, and executeBindings clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class UsageLimitDialogBinding2 extends DialogUsageLimitBinding {

    // Binding Maps
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 hold ivApp, labelUsageAccess, the npHour and npMin pickers, and the views
        // with ids btnOk, btnCancel and btnRemoveLimit. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivApp, 1);
        sViewsWithIds.put(R.id.labelUsageAccess, 2);
        sViewsWithIds.put(R.id.npHour, 3);
        sViewsWithIds.put(R.id.npMin, 4);
        sViewsWithIds.put(R.id.btnOk, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnRemoveLimit, 7);
    }

    public long mDirtyFlags = -1L;

    // View Fields
    @NonNull
    public final FrameLayout rootFrame;

    // Constructor

    public UsageLimitDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The views are mapped first so they can be handed to the base binding
    private UsageLimitDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base takes slots 6, 5, 7, 1, 2, 3 and 4 in that order. Slot 3, for example, holds
        // the npHour view and must cast to NumberPicker, so moving an index makes construction
        // fail with a ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7],
                (RoundedImageView) bindings[1], (TextView) bindings[2], (NumberPicker) bindings[3],
                (NumberPicker) bindings[4]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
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
