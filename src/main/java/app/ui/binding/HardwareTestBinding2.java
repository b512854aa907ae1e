/*
 * Binds a screen that embeds a toolbar layout and passes its fail and pass buttons, an image, two
 * texts and a container to the superclass. The toolbar binding is handled as a child:
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner all forward to it, and
 * its change notices arrive as local field 0. The class binds no data itself, so its own flags
 * only record that a pass is due.
 */
package app.ui.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.R;

public class HardwareTestBinding2 extends FingerPrintBinding {


    @Nullable
    public static final SparseIntArray viewsWithIds;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts
            = new ViewDataBinding.IncludedLayouts(8);

    static {
        // Slot 0 (the root) includes layout_new_toolbar, whose binding goes into slot 1 of the
        // eight-slot array; slots 2 to 7 come from the ids below.
        includedLayouts.setIncludes( 0, new String[]{"layout_new_toolbar"}, new int[]{1},
                new int[]{R.layout.layout_new_toolbar});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.constLayout, 2);
        viewsWithIds.put(R.id.ivHardware, 3);
        viewsWithIds.put(R.id.txtDesc, 4);
        viewsWithIds.put(R.id.txtFingerprintResult, 5);
        viewsWithIds.put(R.id.btnFail, 6);
        viewsWithIds.put(R.id.btnPass, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public HardwareTestBinding2(@Nullable DataBindingComponent ylc, @NonNull android.view.View root) {
        this(ylc, root, ViewDataBinding.mapBindings(ylc, root, 8, includedLayouts, viewsWithIds));
    }

    private HardwareTestBinding2(@Nullable DataBindingComponent ylc, @NonNull android.view.View root,
                                 Object[] bindings) {

        // A local field count of 1 gives the included toolbar local id 0, which onFieldChange
        // handles. The fail and pass buttons are slots 6 and 7.
        super(ylc, root, 1, (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (NewToolbarBinding) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (com.google.android.material.textview.MaterialTextView) bindings[4],
                (com.google.android.material.textview.MaterialTextView) bindings[5]);

        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Runs the toolbar's pending bindings in the same pass, so the child is up to date
        // whenever this binding is.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Marking the toolbar dirty as well makes a full refresh cover the included layout.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a caller that waits for this
        // binding also waits for the child.
        if (contentBinding.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((app.ui.binding.NewToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(app.ui.binding.NewToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData inside the toolbar layout be observed with the same
        // lifecycle as this screen.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
