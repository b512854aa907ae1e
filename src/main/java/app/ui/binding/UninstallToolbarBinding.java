/*
 * Concrete binding for an uninstall toolbar layout with texts, two image buttons and a sorting
 * layout under a relative layout root. mapBindings fills an 8-slot array from viewIds, and the
 * private constructor hands the views to PanelBinding in its parameter order. No variables or
 * observed fields exist, so the dirty word only records a pending pass: invalidateAll sets it to 1
 * and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class UninstallToolbarBinding extends PanelBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.backupApkTxt, 1);
        viewIds.put(R.id.uninstallCountTxt, 2);
        viewIds.put(R.id.sortingRel, 3);
        viewIds.put(R.id.sortImgBtn, 4);
        viewIds.put(R.id.freeMemoryTxt, 5);
        viewIds.put(R.id.uninstallCountTxtOld, 6);
        viewIds.put(R.id.selectAllChkBox, 7);
    }

    public UninstallToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root at 0 plus the seven ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // The views are looked up once and handed on to the superclass.
    private UninstallToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass order is slots 1, 5, 7, 4, 3, 2, 6. Slot 7 goes to an ImageButton
        // parameter, so the view with that id must be an ImageButton or the cast fails.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[5],
                (ImageButton) bindings[7],
                (ImageButton) bindings[4],
                (RelativeLayout) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[6]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the marker tag and then tagging the root lets DataBindingUtil.getBinding(root)
        // return this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since nothing is bound; requestRebind schedules the pass that
            // calls executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count of 0 leaves nothing observed, so no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }
}
