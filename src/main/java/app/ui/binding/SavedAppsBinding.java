/*
 * Binds a saved-apps layout: a root RelativeLayout with a sub-header, a list area with two
 * progress bars, a message text and a drive button group. Views are found once by mapBindings and
 * passed to GoogleDriveAppsBinding. There are no variables or observed fields, so a binding pass
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class SavedAppsBinding extends GoogleDriveAppsBinding{
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Ids map to slots 1 through 8; the root takes index 0, so mapBindings is given 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subHeaderRel, 1);
        sViewsWithIds.put(R.id.savedAppRel, 2);
        sViewsWithIds.put(R.id.progressBar1, 3);
        sViewsWithIds.put(R.id.savedAppRv, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.messageTxt, 6);
        sViewsWithIds.put(R.id.googleDriveLin, 7);
        sViewsWithIds.put(R.id.googleDriveFb, 8);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    
    public SavedAppsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, null, sViewsWithIds));
    }

    private SavedAppsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the id names, not index order:
        // googleDriveFb (index 8) comes first, and progressBar (5) comes before progressBar1 (3).
        super(dataBindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single full-refresh bit; with no expressions it only leads to an empty pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
