/*
 * Binds a storage guide layout with a heading, a feature list, two guidelines and an inner layout
 * that includes layout_storage_info. One tree walk fills seven slots. The superclass receives the
 * guidelines, the list, the heading and the included binding as ProgressCardBinding, while both
 * ConstraintLayouts stay here. Invalidation sets bit 1 and cascades to sectionBinding, and a
 * whole-object change of the child sets bit 0. Execution clears both bits before running the
 * child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.BR;
import landatro.device.manager.pro.R;

public class StorageGuideBinding extends RecyclerContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 1, the endRoot layout, and its binding takes slot 2. The
        // four ids fill slots 3 to 6, for 7 slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_storage_info"}, new int[]{2}, new int[]{R.layout.layout_storage_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtHeading, 3);
        sViewsWithIds.put(R.id.recFeatures, 4);
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
    }

    @NonNull
    public final ConstraintLayout endRoot;

    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout startRoot;

    public StorageGuideBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views that mapBindings found in a single pass.
    private StorageGuideBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        // The binding built from layout_storage_info is cast to ProgressCardBinding. That layout
        // must yield that binding class, or construction fails with a ClassCastException.
        super(dataBindingComponent, root, 1, (Guideline) bindings[6],
                (RecyclerView) bindings[4],
                (Guideline) bindings[5],
                (ProgressCardBinding) bindings[2],
                (TextView) bindings[3]);
        dirtyFlags = -1L;
        startRoot = (ConstraintLayout) bindings[0];
        startRoot.setTag(null);
        // endRoot has no entry in sViewsWithIds; it is the slot-1 view that sIncludes names as the
        // include's parent.
        endRoot = (ConstraintLayout) bindings[1];
        endRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Own bits are cleared first, then sectionBinding's pending work runs.
        executeBindingsOn(sectionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return sectionBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One call marks both levels dirty before the single rebind request.
            dirtyFlags = 2L;
        }
        sectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int Screen) {
        switch (i) {
            case 0: {
                return onChangeSectionBinding((ProgressCardBinding) obj, Screen);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private boolean onChangeSectionBinding(ProgressCardBinding progressCardBinding, int Screen) {
        // A notification for one property of the child returns false. Only BR._all sets bit 0 and
        // leads to a rebind.
        if (Screen != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
