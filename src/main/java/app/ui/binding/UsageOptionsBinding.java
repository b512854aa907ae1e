/*
 * Concrete binding whose base is UnusedContactPopupBinding. The public constructor maps the root
 * and six views found by id into a seven-slot array, and the private one passes them to the base
 * and keeps the root layout. No field is observed and no view is updated in a pass, so the dirty
 * flags only record whether a pass is pending. invalidateAll sets bit 0x1 and schedules a pass,
 * and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class UsageOptionsBinding extends UnusedContactPopupBinding {

    // Binding Maps
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is triangleView, slot 2 the optionLin layout, and slots 3 to 6 the
        // threeMonthsTxt, sixMonthTxt, twelveMonthTxt and neverUsedTxt views. Slot 0 is left for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.triangleView, 1);
        sViewsWithIds.put(R.id.optionLin, 2);
        sViewsWithIds.put(R.id.threeMonthsTxt, 3);
        sViewsWithIds.put(R.id.sixMonthTxt, 4);
        sViewsWithIds.put(R.id.twelveMonthTxt, 5);
        sViewsWithIds.put(R.id.neverUsedTxt, 6);
    }

    public long mDirtyFlags = -1L;

    // View Fields
    @NonNull
    public final RelativeLayout rootLayout;

    // Constructor

    public UsageOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are mapped first so they can be handed to the base binding
    private UsageOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base receives slots 6, 2, 4, 3, 1 and 5 in that order. Each cast must match the view
        // mapped there; for example, slot 1 must be an AppCompatImageView, or construction fails.
        super(bindingComponent, root, 0, (TextView) bindings[6], (LinearLayout) bindings[2],
                (TextView) bindings[4], (TextView) bindings[3], (AppCompatImageView) bindings[1],
                (TextView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
