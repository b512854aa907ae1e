/*
 * Binds a ConstraintLayout screen with two guidelines, a RecyclerView and an included
 * layout_new_toolbar, passing them to PausedAppBinding. The toolbar binding is the one observed
 * local field: a change reported through onFieldChange sets flag 0. invalidateAll sets flag 1 and
 * also invalidates the superclass's includedLayout. executeBindings clears both flags and then
 * runs includedLayout's pending bindings, so the nested layout stays in step with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class GuidelineListBinding extends PausedAppBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root at 0, the included toolbar at 1, then the three id-tagged views at 2 to
        // 4. setIncludes records that the view at index 0 contains the layout_new_toolbar include,
        // whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_new_toolbar"},
            new int[] {1},
            new int[] { R.layout.layout_new_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.yourRecyclerView, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public GuidelineListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must equal the IncludedLayouts size and cover every index used in the maps
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GuidelineListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is for the toolbar binding. Guidelines go in as end (slot 3)
        // then start (slot 2), so the superclass parameter order, not slot order, decides the
        // pairing.
        super(bindingComponent, root, 1, (Guideline) bindings[3], (Guideline) bindings[2],
                (NewToolbarBinding) bindings[1], (RecyclerView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings is done with the root's plain tag, so it is cleared before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this call, a full invalidate would change only this binding's flags and leave
        // the included layout's bindings stale.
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
        // A rebind is pending if either side is dirty. For example, flags 0 here with a dirty
        // includedLayout still returns true.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; any id and value are ignored and true is returned.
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
                // Local field 0 is the only observed field, the toolbar binding; any other id
                // returns false.
                return onChangeToolbar((NewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(NewToolbarBinding ToolbarObj, int fieldId) {
        // fieldId 0 stands for a change to the whole object. Any other field id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs flag 0 onto any flags already set; for example, 0x2 after invalidateAll
                    // becomes 0x3.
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
        // Runs the included layout's own pending bindings after this binding's flags are cleared.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
