/*
 * Binds a hardware test screen: an included new-toolbar layout, an image, description and
 * sensor-value texts, and pass and fail icons. mapBindings fills an eight-slot array, which is
 * split between the superclass and rootLayout. Every invalidate, pending check, execute and
 * lifecycle-owner call is passed on to the inherited child binding sensorInfo. A change reported
 * for local field 0 marks bit 0x1 in dirtyFlags, and executeBindings itself writes no view values.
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

public class HardwareTestBinding extends LightSensorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root, slot 1 is the include from layout_new_toolbar, and slots 2 to 7 are
        // the ids below; the count 8 must match the size given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"layout_new_toolbar"}, new int[]{1}, new int[]{R.layout.layout_new_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.constLayout, 2);
        viewIds.put(R.id.ivHardware, 3);
        viewIds.put(R.id.txtDesc, 4);
        viewIds.put(R.id.txtSensorValues, 5);
        viewIds.put(R.id.btnFail, 6);
        viewIds.put(R.id.btnPass, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public HardwareTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private HardwareTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes btnFail (slot 6) and btnPass (slot 7) first. The three
        // AppCompatImageView casts accept each other's slots, so reordering them would still
        // compile.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (NewToolbarBinding) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs sensorInfo's pending bindings synchronously, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(sensorInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child binding counts as pending here as well.
        if (sensorInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 rather than 1 keeps bit 0x1 for toolbar changes; the child is invalidated
            // as well, so both rebind.
            dirtyFlags = 2;
        }
        sensorInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((NewToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id changes nothing.
     */
    private boolean onChangeToolbar(NewToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's observers stop and start with this screen.
        sensorInfo.setLifecycleOwner(lifecycleOwner);
    }
}
