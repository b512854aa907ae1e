/*
 * Binds an advanced-search layout that includes a header layout, bound as sectionBinding, and has
 * no variables of its own. invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * through to sectionBinding. sectionBinding is also observed as local field 0, so a whole-object
 * change sets bit 0x1. executeBindings clears the flags and runs the header's pending bindings on
 * every pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class AdvanceSearchBinding2 extends AdvanceSearchBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Size 11 matches the count given to mapBindings; setIncludes puts advance_search_header
        // inside the view at index 0 and its binding at index 1.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[] { "advance_search_header" }, new int[] { 1 }, new int[] { R.layout.advance_search_header });
        // Views that have ids but no expressions, each mapped to its slot in the bindings array, 2
        // through 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fileFoundCountTxt, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.advanceSearchRv, 4);
        sViewsWithIds.put(R.id.noDataFoundTxt, 5);
        sViewsWithIds.put(R.id.pgBar, 6);
        sViewsWithIds.put(R.id.relBottomOptions, 7);
        sViewsWithIds.put(R.id.deleteExportLin, 8);
        sViewsWithIds.put(R.id.btnDelete, 9);
        sViewsWithIds.put(R.id.btnShare, 10);
    }
    public long mDirtyFlags = -1L;
    
    public AdvanceSearchBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    private AdvanceSearchBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, slot 0, which onFieldChange maps to
        // sectionBinding.
        super(dataBindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (app.ui.binding.ToolbarActionBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.view.View) bindings[3]
        );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascading the invalidation makes the next pass refresh the header fully as well.
        sectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionBinding((app.ui.binding.ToolbarActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionBinding(app.ui.binding.ToolbarActionBinding SectionBinding, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change needs a rebind; any other field
            // id is ignored.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because whichever bit is set, the only
            // work is the header's pass below.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sectionBinding);
    }
    /* flag mapping
        flag 0 (0x1L): sectionBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
