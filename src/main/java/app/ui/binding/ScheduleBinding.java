/*
 * Binds a screen layout that includes a toolbar layout as a child binding, next to guidelines, a
 * barrier, two linear containers, two RecyclerViews, texts, a switch and an add button.
 * mapBindings fills 13 slots: the included layout sits in slot 1 as a NewToolbarBinding, and the
 * 11 id-mapped views sit in slots 2–12. The parent forwards invalidation, execution, pending
 * checks and the lifecycle owner to that child. It also watches the child as local field 0 and
 * raises its own bit 1 when the child reports field 0 changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ScheduleBinding extends FocusModeBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // 13 matches the slot count passed to mapBindings. setIncludes at index 0 states that the
        // root view holds the include inflated from layout_new_toolbar, whose binding goes into
        // slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0, new String[]{"layout_new_toolbar"}, new int[]{1}, new int[]{R.layout.layout_new_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guidelineStart, 2);
        viewIds.put(R.id.guidelineEnd, 3);
        viewIds.put(R.id.layoutNoSchedule, 4);
        viewIds.put(R.id.txtSchedule, 5);
        viewIds.put(R.id.layoutSchedule, 6);
        viewIds.put(R.id.recSchedules, 7);
        viewIds.put(R.id.btnAddSchedule, 8);
        viewIds.put(R.id.barrierSchedules, 9);
        viewIds.put(R.id.tvInfo, 10);
        viewIds.put(R.id.switchFocus, 11);
        viewIds.put(R.id.yourRecyclerView, 12);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public ScheduleBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    // Receives the views mapped from the layout and hands them to the base binding.
    private ScheduleBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            final Object[] bindings) {
        // One local field is declared for the included toolbar, which onFieldChange handles as
        // index 0.
        super(bindingComponent, root, 1, (Barrier) bindings[9], (AppCompatTextView) bindings[8],
                (Guideline) bindings[3], (Guideline) bindings[2], (NewToolbarBinding) bindings[1],
                (LinearLayout) bindings[4], (LinearLayout) bindings[6], (RecyclerView) bindings[7],
                (SwitchMaterial) bindings[11], (TextView) bindings[10], (TextView) bindings[5],
                (RecyclerView) bindings[12]);

        // -1 marks everything dirty until invalidateAll below narrows it to 2.
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The child's pending bindings run in the same pass, so the toolbar is up to date whenever
        // the parent is.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; the child keeps its own flags, so it is invalidated
            // separately.
            dirtyFlags = 2;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the parent report pending work even when the parent's own flags
        // are clear.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the included toolbar, is watched; any other index reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeContentBinding((NewToolbarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecyclerOwner) {
        super.setLifecycleOwner(lifecyclerOwner);
        // Passes the same owner down, so the child binding observes with the parent's lifecycle.
        contentBinding.setLifecycleOwner(lifecyclerOwner);
    }

    // Marks the included toolbar as changed when any of its fields changes.
    private boolean onChangeContentBinding(NewToolbarBinding childBinding, int fieldId) {
        // Only field id 0 sets bit 1 and returns true; every other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
