/*
 * Concrete data binding for a usage-limit dialog layout with no variables: the public constructor
 * maps the root and seven id-tagged views, two of them number pickers, into eight slots, and the
 * private one passes them to the base class. mDirtyFlags only records whether a rebind pass is
 * pending.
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

public class UsageAccessBinding extends UsageLimitDialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.labelUsageAccess, 1);
        sViewsWithIds.put(R.id.labelUsageAccessDesc, 2);
        sViewsWithIds.put(R.id.txtDesc, 3);
        sViewsWithIds.put(R.id.npHour, 4);
        sViewsWithIds.put(R.id.npMin, 5);
        sViewsWithIds.put(R.id.txtNo, 6);
        sViewsWithIds.put(R.id.txtYes, 7);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public UsageAccessBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The 8 slots are the root at 0 plus the seven ids above; a new id needs a new slot and a
        // higher count.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private UsageAccessBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] views) {
        // Order follows the base class parameters, not the slots: slot 3 (txtDesc) comes after
        // both pickers (slots 4 and 5). A cast that doesn't match the layout's widget throws
        // ClassCastException.
        super(component, view, 0, (TextView) views[1], (TextView) views[2], (NumberPicker) views[4],
                (NumberPicker) views[5], (TextView) views[3], (TextView) views[6], (TextView) views[7]);
        this.rootLayout = ((FrameLayout) views[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The root tag is cleared and this binding attached to the root before invalidateAll
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind schedules executeBindings, which resets this to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
