/*
 * Concrete data binding for a duplicate-files screen, extending HomeScreenBinding. mapBindings
 * collects 13 slots from the view tree: the root RelativeLayout, a ConstraintLayout that holds an
 * included toolbar, that toolbar's binding, and ten views found by id. The private constructor
 * casts the slots into the superclass constructor's arguments. pendingFlags holds the rebind
 * state: invalidateAll and toolbar changes set it, and executeBindings clears it before running
 * the toolbar's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.custom_views.CustomRecyclerView;
import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

public class DuplicateFilesBinding extends HomeScreenBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts =
            new IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The include is registered on slot 1, the ConstraintLayout that contains it, not on the
        // root; its binding lands in slot 2.
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_toolbar}
        );
        viewIdMap = new SparseIntArray();
        // These ids fill slots 3 to 12. With the root, the container and the include, that makes
        // the 13 passed to mapBindings.
        viewIdMap.put(R.id.bg, 3);
        viewIdMap.put(R.id.cardInfo, 4);
        viewIdMap.put(R.id.txtItems, 5);
        viewIdMap.put(R.id.txtItemCount, 6);
        viewIdMap.put(R.id.txtOcc, 7);
        viewIdMap.put(R.id.txtOccCount, 8);
        viewIdMap.put(R.id.progressBar, 9);
        viewIdMap.put(R.id.recDuplicateFiles, 10);
        viewIdMap.put(R.id.txtInfo, 11);
        viewIdMap.put(R.id.btnCleaner, 12);
    }

    /**
     * Starts at -1, so the binding reports pending work until executeBindings first runs.
     */
    public long pendingFlags = -1L;

    public DuplicateFilesBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 13, includedLayouts, viewIdMap));
    }

    // The views are mapped once and then handed to the superclass
    private DuplicateFilesBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example, slot
        // 12 (btnCleaner) is passed second and slot 0, the root, eighth.
        super(component, view, 1,
                (View) bindings[3],
                (Button) bindings[12],
                (MaterialCardView) bindings[4],
                (ConstraintLayout) bindings[1],
                (ToolbarBinding) bindings[2],
                (ProgressBar) bindings[9],
                (CustomRecyclerView) bindings[10],
                (RelativeLayout) bindings[0],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[8]
        );

        // Map view references

        rootLayout.setTag(null);
        // mapBindings read these tags to place the views in the array, so they are cleared once
        // mapping is done.
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this){
            pendingFlags = 0;
        }
        // Runs the included toolbar's pending bindings in the same pass, after this binding's
        // flags are reset.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either its own flags or the included toolbar still hold
        // unexecuted changes.
        if (headerBinding.hasPendingBindings()) {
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
        // Forwards the owner so the included toolbar observes under the same lifecycle as this
        // binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Sets a nonzero value and also invalidates the toolbar, so the next pass reruns both.
            pendingFlags = 2;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // For included layout
                return onFieldChange(localFieldId, (ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(int localFieldId,
                                  ToolbarBinding object,
                                  int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // For fieldId 0, pendingFlags |= 1. Returning true lets ViewDataBinding
                    // schedule the rebind.
                    pendingFlags |= (1L << fieldId);
                }
                return true;
        }
        return false;
    }
}
