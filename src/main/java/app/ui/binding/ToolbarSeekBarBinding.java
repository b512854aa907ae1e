/*
 * Binds a screen made of an included toolbar, a seek bar and a text label; the binding itself sets
 * no view properties. Its work is keeping the included toolbar binding in step: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to includedBinding. Bit
 * 0x1 records a change reported by the include and bit 0x2 a full invalidation. executeBindings
 * clears both before running the include's pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public class ToolbarSeekBarBinding extends MelraRelActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mRoot;
    public long mDirtyFlags;

    static {
        // Four slots: the root at 0, the toolbar include at 1 placed directly under the root, and
        // two views found by id at 2 and 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{"layout_new_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_new_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtSensitivityValue, 2);
        sViewsWithIds.put(R.id.seekBar, 3);
    }

    public ToolbarSeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private ToolbarSeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the include watched through onFieldChange.
        super(bindingComponent, root, 1
                , (NewToolbarBinding) bindings[1]
                , (AppCompatSeekBar) bindings[3]
                , (MaterialTextView) bindings[2]
        );
        // The binding starts fully dirty; invalidateAll then sets 0x2 and schedules the first
        // pass.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((LayoutNewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(LayoutNewToolbarBinding IncludedBinding, int fieldId) {
        // Field id 0, any change in the include, sets 0x1 and returns true to request a rebind;
        // other field ids are ignored.
        switch (fieldId) {
            // any change of the included binding
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    /* flag mapping
        flag 0 (0x1L): _all
        flag 1 (0x2L): null
    flag mapping end*/
}
