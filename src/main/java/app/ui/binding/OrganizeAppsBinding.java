/*
 * Binds a media-type menu: a root ConstraintLayout holding nine pairs of a LinearLayout and a
 * card, arranged by a Flow helper. All twenty views are found once by mapBindings and handed to
 * MediaTypesBinding. It has no variables or observed fields, so invalidateAll only schedules a
 * pass and executeBindings only clears the dirty flag. The root is kept in this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class OrganizeAppsBinding extends MediaTypesBinding{
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Each id maps to its slot in the bindings array. The pairs alternate, for example
        // llImages at 1 with cardImages at 2, and the Flow takes 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llImages, 1);
        sViewsWithIds.put(R.id.cardImages, 2);
        sViewsWithIds.put(R.id.llAudio, 3);
        sViewsWithIds.put(R.id.cardAudios, 4);
        sViewsWithIds.put(R.id.llVideos, 5);
        sViewsWithIds.put(R.id.cardVideos, 6);
        sViewsWithIds.put(R.id.llDocuments, 7);
        sViewsWithIds.put(R.id.cardDocuments, 8);
        sViewsWithIds.put(R.id.llDownloads, 9);
        sViewsWithIds.put(R.id.cardDownloads, 10);
        sViewsWithIds.put(R.id.llCompressed, 11);
        sViewsWithIds.put(R.id.cardCompressed, 12);
        sViewsWithIds.put(R.id.llScreenshots, 13);
        sViewsWithIds.put(R.id.cardScreenshots, 14);
        sViewsWithIds.put(R.id.llInstaller, 15);
        sViewsWithIds.put(R.id.cardInstaller, 16);
        sViewsWithIds.put(R.id.llAnimatedGifs, 17);
        sViewsWithIds.put(R.id.cardGifs, 18);
        sViewsWithIds.put(R.id.flowOrganizeApps, 19);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    
    public OrganizeAppsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 20 is the root at index 0 plus the 19 id entries above; adding a view means adding an
        // entry and raising this count.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 20, null, sViewsWithIds));
    }

    private OrganizeAppsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the id names, not index order. cardAudios
        // (index 4) comes first, then cardCompressed (12), and the Flow sits between the cards and
        // the LinearLayouts. Each cast must stay paired with its id.
        super(dataBindingComponent, root, 0
                , (landatro.device.manager.utils.MaskedCardView) bindings[4]
                , (landatro.device.manager.utils.MaskedCardView) bindings[12]
                , (landatro.device.manager.utils.MaskedCardView) bindings[8]
                , (landatro.device.manager.utils.MaskedCardView) bindings[10]
                , (landatro.device.manager.utils.MaskedCardView) bindings[18]
                , (landatro.device.manager.utils.MaskedCardView) bindings[2]
                , (landatro.device.manager.utils.MaskedCardView) bindings[16]
                , (landatro.device.manager.utils.MaskedCardView) bindings[14]
                , (landatro.device.manager.utils.MaskedCardView) bindings[6]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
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
