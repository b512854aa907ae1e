/*
 * Concrete binding for the memory-boost screen. mapBindings fills eighteen slots, the root
 * RelativeLayout in slot 0 and the seventeen id'd views in slots 1 to 17, and the constructor
 * casts them into the parent's fields. There are no includes or observed fields, so dirty tracking
 * is one bit set by invalidateAll and cleared by executeBindings, which does nothing else.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class MemoryBoostBinding extends CommonLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from cloudBgImg at 1 to usedTxt at 17. With the root at 0, the array
        // needs 18 entries, which is the count given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloudBgImg, 1);
        sViewsWithIds.put(R.id.freedMemoryTxt, 2);
        sViewsWithIds.put(R.id.pgBoostRel, 3);
        sViewsWithIds.put(R.id.boosterProgress, 4);
        sViewsWithIds.put(R.id.mainRel, 5);
        sViewsWithIds.put(R.id.progressRel, 6);
        sViewsWithIds.put(R.id.pg, 7);
        sViewsWithIds.put(R.id.perTxt, 8);
        sViewsWithIds.put(R.id.cloudBottomImg, 9);
        sViewsWithIds.put(R.id.detailsOfMemoryLin, 10);
        sViewsWithIds.put(R.id.internalProgressBarRel, 11);
        sViewsWithIds.put(R.id.storagePercentText, 12);
        sViewsWithIds.put(R.id.ProgressBar, 13);
        sViewsWithIds.put(R.id.storageTypeTxt, 14);
        sViewsWithIds.put(R.id.totalTxt, 15);
        sViewsWithIds.put(R.id.freeTxt, 16);
        sViewsWithIds.put(R.id.usedTxt, 17);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public MemoryBoostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private MemoryBoostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The view with id
        // ProgressBar from slot 13 goes first, boosterProgress from slot 4 second, and usedTxt
        // from slot 17 last. Changing a slot number above means changing the matching index here.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero while the initial invalidation, or any later one, is still unapplied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no listener is registered, so false is the only answer.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so clearing the flag is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
