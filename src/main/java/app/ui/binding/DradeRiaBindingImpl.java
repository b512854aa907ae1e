/*
 * Concrete data binding for a layout whose root ConstraintLayout holds an included new-toolbar
 * layout and a RecyclerView. The public constructor walks the view tree once with mapBindings, and
 * the private one casts the array slots into the superclass fields. pendingFlags tracks whether a
 * rebind is due: it starts at -1, invalidateAll sets it, and changes in the toolbar OR in bit 0.
 * executeBindings clears it and then runs the toolbar's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class DradeRiaBindingImpl extends DradeRiaBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts =
            new IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The root, slot 0, holds one include, layout_new_toolbar, whose binding is stored in slot
        // 1 of the mapped array.
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_new_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_new_toolbar}
        );
        viewIdMap = new SparseIntArray();
        // recDataBreach goes to slot 2, so mapBindings fills 3 slots: root, toolbar binding and
        // recycler.
        viewIdMap.put(R.id.recDataBreach, 2);
    }

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public DradeRiaBindingImpl(
            @Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewIdMap));
    }

    // The views are mapped once and then handed to the superclass
    private DradeRiaBindingImpl(
            @Nullable DataBindingComponent component,
            @NonNull View view,
            Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that onFieldChange sees as
        // localFieldId 0, the toolbar binding.
        super(component, view, 1,
                (NewToolbarBinding) bindings[1],
                (RecyclerView) bindings[2]
        );

        // Map view references
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this){
            pendingFlags = 0;
        }
        // The flags are cleared under the lock before the child runs, so a change that arrives
        // afterwards marks the binding dirty again.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Any nonzero value makes hasPendingBindings true. 2 is kept apart from bit 0, which
            // onFieldChange sets.
            pendingFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // For included layout
                return onFieldChange(localFieldId, (NewToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(int localFieldId,
                                  NewToolbarBinding object,
                                  int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // For fieldId 0 this ORs in 1L << 0 = 1. Returning true tells ViewDataBinding
                    // to request a rebind.
                    pendingFlags |= (1L << fieldId);
                }
                return true;
        }
        return false;
    }

}
