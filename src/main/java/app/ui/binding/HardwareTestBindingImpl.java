/*
 * Concrete binding for the hardware-test layout, extending BluetoothActivityBinding and nesting an
 * included toolbar binding. It maps eight slots, observes the toolbar as local field 0, and
 * forwards invalidation, pending checks, execution and the lifecycle owner to that child, so both
 * rebind together. Bit 0x1 marks a toolbar change and bit 0x2 a full invalidation.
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

public class HardwareTestBindingImpl extends BluetoothActivityBinding {

    /**
     * Records that, under the root at slot 0, the layout_new_toolbar include is placed in slot 1.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public HardwareTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the toolbar include, and 2 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HardwareTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the toolbar as observed field 0. Example: btnPass maps to
        // 7, so bindings[7] becomes the second image view argument; btnFail at 6 is the first.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[2]
                , (NewToolbarBinding) bindings[1], (AppCompatImageView) bindings[3]
                , (MaterialTextView) bindings[5], (MaterialTextView) bindings[4]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        // Only index 0, the toolbar child, is observed; every other index returns false.
        switch (i) {
            case 0: {
                return onChangeToolbarContainer((NewToolbarBinding) obj, j);
            }
        }
        return false;
    }

    /**
     * The int parameter shadows the field and carries the changed property id; only id 0, a change
     * of the whole child, sets bit 0x1 on the field through this.
     */
    private boolean onChangeToolbarContainer(NewToolbarBinding toolbarContainer, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding needs the same owner so that any LiveData it observes follows the same
        // lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding pending too.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the toolbar's pending bindings run as part of this pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag; the toolbar bit is left clear because the child
                // is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    static {

        // Size 8 matches the slot count passed to mapBindings.
        IncludedLayouts localIncludes = new IncludedLayouts(8);
        sIncludes = localIncludes;
            localIncludes.setIncludes(0, 
            new String[] {"layout_new_toolbar"},
            new int[] {1}, 
            new int[] {R.layout.layout_new_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Ids are listed out of slot order; only the slot numbers matter to mapBindings.
        sViewsWithIds.put(R.id.txtDesc, 4);
        sViewsWithIds.put(R.id.btnPass, 7);
        sViewsWithIds.put(R.id.btnFail, 6);
        sViewsWithIds.put(R.id.constLayout, 2);
        sViewsWithIds.put(R.id.ivHardware, 3);
        sViewsWithIds.put(R.id.txtBluetoothResult, 5);
    }
}
