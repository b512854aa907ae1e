/*
 * Binds a ConstraintLayout screen with an included layout_new_toolbar, an ivHardware image, two
 * text views and btnFail/btnPass image views, all passed to EarProximityBinding. The toolbar
 * binding is the one observed local field, and a change to it sets flag 0. invalidateAll sets flag
 * 1 and also invalidates the superclass's includedLayout. hasPendingBindings reports work if
 * either this binding or includedLayout is dirty. executeBindings clears this binding's flags
 * before running includedLayout's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public class SensorBinding extends EarProximityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root at 0, the included toolbar at 1, and six id-tagged views at 2 to 7.
        // setIncludes places the binding of the layout_new_toolbar include found under the root in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_new_toolbar"},
            new int[] {1},
            new int[] { R.layout.layout_new_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constLayout, 2);
        sViewsWithIds.put(R.id.ivHardware, 3);
        sViewsWithIds.put(R.id.txtSensorDesc, 4);
        sViewsWithIds.put(R.id.txtDesc, 5);
        sViewsWithIds.put(R.id.btnFail, 6);
        sViewsWithIds.put(R.id.btnPass, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public SensorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must equal the IncludedLayouts size; adding a mapped view raises both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * After the first two, the casts follow the superclass's parameter order: ConstraintLayout
     * slot 2, toolbar slot 1, ivHardware slot 3, then txtDesc (5) before txtSensorDesc (4). A cast
     * that does not match the layout's view type throws ClassCastException.
     */
    private SensorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the toolbar, matching the case in onFieldChange. Slots 7 and 6
        // (btnPass, btnFail) are passed first: iconEnd stores a pass, iconStart a fail.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6],
                (ConstraintLayout) bindings[2], (NewToolbarBinding) bindings[1],
                (AppCompatImageView) bindings[3], (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with mDirtyFlags at 0x2 and the included layout invalidated as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this call, a full invalidate would leave the included layout's bindings stale.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // For example, flags 0 here with a dirty includedLayout still returns true.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle as this
        // binding.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0, the toolbar binding, is the only observed field; any other id
                // returns false.
                return onChangeToolbar((NewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(NewToolbarBinding ToolbarObj, int fieldId) {
        // fieldId 0 stands for a change to the whole object. Other field ids return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs flag 0 onto what is set, keeping flag 1; for example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included layout's own pending bindings once this binding's flags are cleared.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
