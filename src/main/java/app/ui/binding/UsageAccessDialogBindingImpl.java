/*
 * Binds a dialog layout holding a label, an hour number picker and two buttons. mapBindings fills
 * a five-slot array from sIdViewMap; the constructor passes slots 1 to 4 to the superclass and
 * keeps the root FrameLayout. No variables or observed fields exist, so the dirty flag only
 * records whether an invalidation is pending.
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

public class UsageAccessDialogBindingImpl extends DataLimitDialogBinding  {


    
    /**
     * Filled by the static block at the end of the class. Class initialization completes before
     * any constructor runs, so mapBindings never sees this map unset.
     */
    public static final SparseIntArray sIdViewMap;
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public UsageAccessDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, sIdViewMap));
    }

    private UsageAccessDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Order differs from slots: btnCancel in slot 4 is passed first and npHour in slot 2 last.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (NumberPicker) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Resets the flag only; no view is written.
     */
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Each slot number here must stay below the array size of 5 passed to mapBindings.
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.labelUsageAccess, 1);
        sIdViewMap.put(R.id.npHour, 2);
        sIdViewMap.put(R.id.btnOk, 3);
        sIdViewMap.put(R.id.btnCancel, 4);
    }
}
