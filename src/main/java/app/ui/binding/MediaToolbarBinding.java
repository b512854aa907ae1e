/*
 * Concrete binding for a media toolbar layout. A static table maps eleven view ids to array slots,
 * mapBindings collects the matching views from the inflated root, and the private constructor
 * hands them to ButtonBarBinding in that class's parameter order. The binding state is the single
 * mDirtyFlags value: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class MediaToolbarBinding extends ButtonBarBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so these slots run from 1 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending. It is -1 during construction, 1 after invalidateAll and 0
     * after executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.backImgBtn, 1);
        sViewIds.put(R.id.titleTxt, 2);
        sViewIds.put(R.id.optionLin, 3);
        sViewIds.put(R.id.mediaBtnLin, 4);
        sViewIds.put(R.id.copyImgBtn, 5);
        sViewIds.put(R.id.cutImgBtn, 6);
        sViewIds.put(R.id.deleteImgBtn, 7);
        sViewIds.put(R.id.shareImgBtn, 8);
        sViewIds.put(R.id.selectDeselectAllImgBtn, 9);
        sViewIds.put(R.id.gridListImgBtn, 10);
        sViewIds.put(R.id.viewAnchor, 11);

    }

    public MediaToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root slot plus the eleven ids in sViewIds, and it must cover every
        // slot index used by the constructor below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12,
                        null, sViewIds));
    }

    private MediaToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 5
        // (copyImgBtn) goes second and slot 2 (titleTxt) goes tenth.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[1],
                (ImageButton) bindings[5],
                (ImageButton) bindings[6],
                (ImageButton) bindings[7],
                (ImageButton) bindings[10],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[3],
                (ImageButton) bindings[9],
                (ImageButton) bindings[8],
                (TextView) bindings[2],
                (RelativeLayout) bindings[11]);
        mDirtyFlags = -1;

        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then tags the root with this
        // binding so the binding can be found from the view.
        rootLayout.setTag(null);

        setRootTag(root);

        // Sets the dirty flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Locks on this, the same monitor used by hasPendingBindings and invalidateAll, so the
            // flag is always read and written under one lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the lock is released. requestRebind schedules executeBindings rather than
        // running it at once.
        requestRebind();
    }

}
