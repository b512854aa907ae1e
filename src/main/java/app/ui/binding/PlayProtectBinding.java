/*
 * Builds the view bindings for a screen that embeds an included toolbar layout. The static tables
 * put the include at slot 1 and eleven id-mapped views at slots 2–12, so mapBindings fills 13
 * slots with the root at 0. The nested ToolbarBinding is observed as local field 0: its changes
 * set a dirty bit here. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also reach the include, so both bindings are refreshed and reported together.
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

import landatro.device.manager.pro.R;

public class PlayProtectBinding extends DetailCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    
    static {
        // 13 equals the bindings array length. setIncludes says the view at slot 0 (the root)
        // contains one include tagged layout_toolbar, built from R.layout.layout_toolbar and
        // stored at slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardPlayProtect, 2);
        viewIds.put(R.id.txtPlayProtect, 3);
        viewIds.put(R.id.txtDanger, 4);
        viewIds.put(R.id.recDangeriousApps, 5);
        viewIds.put(R.id.txtInfoDanger, 6);
        viewIds.put(R.id.barrierDanger, 7);
        viewIds.put(R.id.txtMayBeDanger, 8);
        viewIds.put(R.id.recMaybeDangeriousApps, 9);
        viewIds.put(R.id.divider, 10);
        viewIds.put(R.id.txtHelp, 11);
        viewIds.put(R.id.txtAdmin, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag: bit 0 is set when the included toolbar changes, bit 1 requests a full rebind
    public long dirtyFlags = -1L;

    public PlayProtectBinding(@Nullable DataBindingComponent component, @NonNull View rootView ) {
        // Passing includedLayouts makes mapBindings create the toolbar's binding and place it in
        // slot 1.
        this(component, rootView, mapBindings(component, rootView, 13, includedLayouts, viewIds));
    }

    private PlayProtectBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Field count 1 reserves local field id 0 for the included toolbar. Slot 1 can be cast to
        // ToolbarBinding because mapBindings stored a binding there, not a view.
        super(component, rootView, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (android.view.View) bindings[10]
        , (ToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 only, leaving bit 0x1 for toolbar changes. The include is
                // invalidated next, so both bindings rebind.
                this.dirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work of this binding, so one check covers
        // the whole screen.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes LiveData with the same owner as this binding.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only one registered, so other ids fall through to false.
                return onChangeHeaderInclude((app.ui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(app.ui.binding.ToolbarBinding HeaderInclude, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the toolbar bit. Returning true makes the library schedule a rebind of
                    // this binding.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other property ids are ignored, so a change to a single toolbar property does not dirty
        // this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Clears this binding's flags first, then lets the library run the toolbar's
        // executeBindings when that binding reports pending work.
        executeBindingsOn(headerInclude);
    }
}
