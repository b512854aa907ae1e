/*
 * Binds the schedule edit screen. Twenty-one views are found by id, and the included
 * layout_new_toolbar binding sits in slot 1; all are handed to FocusModeCreateScheduleBinding. It
 * binds no data of its own. Its work is keeping the toolbar in step: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the toolbar. The
 * toolbar is local field 0, and its full change sets bit 1 through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ScheduleEditBinding extends FocusModeCreateScheduleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        // Sized to the 23 slots. setIncludes records that the root, index 0, includes
        // layout_new_toolbar, whose binding goes into slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        includedLayouts.setIncludes(0, new String[]{"layout_new_toolbar"}, new int[]{1}, new int[]{R.layout.layout_new_toolbar});
        viewIndexMap = new SparseIntArray();
        // Ids fill slots 2 to 22. Slot 0 is the root and slot 1 is the toolbar, so the total is
        // 23.
        viewIndexMap.put(R.id.guidelineStart, 2);
        viewIndexMap.put(R.id.guidelineEnd, 3);
        viewIndexMap.put(R.id.scheduleName, 4);
        viewIndexMap.put(R.id.etMySchedule, 5);
        viewIndexMap.put(R.id.sep1, 6);
        viewIndexMap.put(R.id.labelDays, 7);
        viewIndexMap.put(R.id.tvDays, 8);
        viewIndexMap.put(R.id.sep2, 9);
        viewIndexMap.put(R.id.labelAllDay, 10);
        viewIndexMap.put(R.id.switchAllDay, 11);
        viewIndexMap.put(R.id.labelStartTime, 12);
        viewIndexMap.put(R.id.tvStartTime, 13);
        viewIndexMap.put(R.id.labelEndTime, 14);
        viewIndexMap.put(R.id.tvEndTime, 15);
        viewIndexMap.put(R.id.sep3, 16);
        viewIndexMap.put(R.id.ivExclamination, 17);
        viewIndexMap.put(R.id.labelDefaultFocusMode, 18);
        viewIndexMap.put(R.id.tvDefaultAppName, 19);
        viewIndexMap.put(R.id.switchFocusMode, 20);
        viewIndexMap.put(R.id.recGroups, 21);
        viewIndexMap.put(R.id.btnAddNewGroup, 22);
    }

    public ScheduleEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, the toolbar and 21 views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIndexMap));
    }

    private ScheduleEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local field, the toolbar, which onFieldChange handles as local id 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[22]
                , (AppCompatEditText) bindings[5]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (NewToolbarBinding) bindings[1]
                , (ImageView) bindings[17]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (RecyclerView) bindings[21]
                , (TextView) bindings[4]
                , (View) bindings[6]
                , (View) bindings[9]
                , (View) bindings[16]
                , (SwitchMaterial) bindings[11]
                , (SwitchMaterial) bindings[20]
                , (TextView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh and bit 1 means the toolbar changed. The toolbar is
            // invalidated too, so its own views refresh.
            this.dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar is dirty.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, although nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar. Any other id reports no change.
                return onChangeToolbarLayout((NewToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(NewToolbarBinding ToolbarLayout, int fieldId) {
        // field id 0 means every property of the included toolbar changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            // Returning true reports the change as handled, so the binding rebinds.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no views of its own to write, the flags are cleared and then the toolbar's
            // pending bindings are executed.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
