/*
 * Binds a settings layout made of one included toolbar, a checkbox, two text views, a text input
 * layout and an auto-complete field. A single view scan fills seven slots, and the private
 * constructor hands them to the superclass by position. A 64-bit dirty mask is guarded by the
 * instance lock. invalidateAll and toolbar notifications set bits in it, and hasPendingBindings
 * reads it together with the toolbar's own state. executeBindings clears it and then runs the
 * toolbar's pending work. No variables are bound, so all of the work is keeping the nested toolbar
 * in step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class AlarmSettingsBinding extends FenreMexBindingImpl {

    /**
     * Describes the include: in slot 0 (the root), the layout_new_toolbar include is stored at
     * slot 1. The 7 must match the slot count given to mapBindings.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIndexMap;
    /**
     * Starts as -1, with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout5;

    static {
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0
                , new String[]{"layout_new_toolbar"}
                , new int[]{1}
                , new int[]{R.layout.layout_new_toolbar});
        // Views that have ids but no expressions get fixed slots 2 to 6. The constructor casts by
        // these numbers, so the two places must change together.
        viewIndexMap = new android.util.SparseIntArray() {{
            put(R.id.txtRingAlarm, 2);
            put(R.id.cbRingAlarm, 3);
            put(R.id.txtAlarmAttempts, 4);
            put(R.id.tilAttempts, 5);
            put(R.id.txtAttempts, 6);
        }};
    }

    public AlarmSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }

    private AlarmSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; that single field, id 0, is the included
        // toolbar handled in onFieldChange.
        super(bindingComponent, root, 1
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
                , (NewToolbarBinding) bindings[1]
                ,(com.google.android.material.textfield.TextInputLayout) bindings[5]
               , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        // Drops the root's layout tag and tags the root with this binding; invalidateAll comes
        // last so the first pass runs with the full-refresh bit set.
        this.rootLayout5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, which is separate from the toolbar's 0x1 bit; either non-zero value makes
            // hasPendingBindings true.
            dirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted, the value is ignored and true is
        // returned.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask before the nested pass means a toolbar change arriving during that
            // pass sets a bit again instead of being lost.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((LayoutNewToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedToolbar(LayoutNewToolbarBinding toolbar, int fieldId) {
        // 0 is the id for "all fields"
        if (fieldId == 0) {
            synchronized (this) {
                    // Only a whole-object notification sets bit 0x1; a change to a single field id
                    // returns false and leaves the mask unchanged.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
