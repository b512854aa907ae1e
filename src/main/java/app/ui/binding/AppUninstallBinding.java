/*
 * Binds the uninstall screen: a constraint root, a coordinator layout that includes the
 * progress-button layout as appBar, a header toolbar and an app list. Its own binding work is the
 * appBar title, which is taken from the uninstall string resource on a full refresh. Every pass
 * then runs appBar's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner pass
 * through to appBar, which is also observed as local field 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class AppUninstallBinding extends UninstallAppsBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Size 5 matches mapBindings; setIncludes places component_progress_button inside the view
        // at index 1 (the coordinator layout) and its binding at index 2.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[] { "component_progress_button" }, new int[] { 2 }, new int[] { R.layout.component_progress_button });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.recApps, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    
    public AppUninstallBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private AppUninstallBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0, which onFieldChange maps to appBar.
        super(dataBindingComponent, root, 1
                , (app.ui.binding.ActionProgressBinding) bindings[2]
                , (landatro.device.manager.utils.SearchAnimationToolbar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit that executeBindings checks before setting the
                // title.
                mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((app.ui.binding.ActionProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(app.ui.binding.ActionProgressBinding AppBar, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so an appBar change does not reset the title; appBar is
                    // still run again by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The title is set only when the full-refresh bit is present, for example after
            // invalidateAll, and not when only bit 0x1 came from an appBar change.
            if ((dirtyFlags & 0x2L) != 0) {
                    appBar.setTitle(getRoot().getResources().getString(R.string.uninstall));
            }
        // Placed after setTitle so that the title just given to appBar is bound in this same pass.
        executeBindingsOn(appBar);
    }
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
