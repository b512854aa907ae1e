/*
 * Data binding for a file-search form whose root includes a toolbar layout. It owns no variables
 * and binds no expressions, so its work is keeping the included toolbar binding in step:
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each forward to
 * includedPanel. A change reported by the toolbar sets bit 0x1 here. The constructor maps 25 view
 * slots, passes them to the parent form binding and requests the first rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

public class FileSearchBinding extends SettingsFormBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // The root (slot 0) includes layout_toolbar and its binding goes in slot 1; viewIdMap
        // fills slots 2 to 24, so together they cover all 25 slots.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        includedLayouts.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.layout_toolbar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.txtKeyword, 2);
        viewIdMap.put(R.id.cardKeyword, 3);
        viewIdMap.put(R.id.etKeyword, 4);
        viewIdMap.put(R.id.txtFileSize, 5);
        viewIdMap.put(R.id.cardSizeType, 6);
        viewIdMap.put(R.id.etType, 7);
        viewIdMap.put(R.id.cardFileSize, 8);
        viewIdMap.put(R.id.etSize, 9);
        viewIdMap.put(R.id.cardFileSizeType, 10);
        viewIdMap.put(R.id.etSizeType, 11);
        viewIdMap.put(R.id.txtFileType, 12);
        viewIdMap.put(R.id.cardFiltType, 13);
        viewIdMap.put(R.id.spinnerFileType, 14);
        viewIdMap.put(R.id.checkInsideLin, 15);
        viewIdMap.put(R.id.checkInsideChckBox, 16);
        viewIdMap.put(R.id.txtDates, 17);
        viewIdMap.put(R.id.cardDateFrom, 18);
        viewIdMap.put(R.id.etDateFrom, 19);
        viewIdMap.put(R.id.cardDateTo, 20);
        viewIdMap.put(R.id.etDateTo, 21);
        viewIdMap.put(R.id.btnSearch, 22);
        viewIdMap.put(R.id.startGuideline, 23);
        viewIdMap.put(R.id.endGuideline, 24);
    }

    /**
     * Bit 0x1 is set when the toolbar binding reports a change and 0x2 by invalidateAll; the
     * initial -1 is replaced by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FileSearchBinding(
        @Nullable final androidx.databinding.DataBindingComponent bindingComponent
        , @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap));
    }

    private FileSearchBinding(
        androidx.databinding.DataBindingComponent bindingComponent
        , View root
        , Object[] bindings
    ) {

        // One local field slot, matching case 0 in onFieldChange for the toolbar binding passed
        // from bindings[1].
        super(bindingComponent, root, 1
            , (Button) bindings[22]
                , (MaterialCardView) bindings[18]
                , (MaterialCardView) bindings[20]
                , (MaterialCardView) bindings[8]
                , (MaterialCardView) bindings[10]
                , (MaterialCardView) bindings[13]
                , (MaterialCardView) bindings[3]
                , (MaterialCardView) bindings[6]
                , (CheckBox) bindings[16]
                , (LinearLayout) bindings[15]
                , (Guideline) bindings[24]
                , (EditText) bindings[19]
                , (EditText) bindings[21]
                , (EditText) bindings[4]
                , (EditText) bindings[9]
                , (AppCompatSpinner) bindings[11]
                , (Spinner) bindings[7]
                , (app.ui.binding.ToolbarBinding) bindings[1]
                , (AppCompatSpinner) bindings[14]
                , (Guideline) bindings[23]
                , (TextView) bindings[17]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so a full rebind refreshes both layouts.
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value, as no bound expression here reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanel((app.ui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanel(app.ui.binding.ToolbarBinding Panel, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true has the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being inspected because this binding has no expressions of
        // its own; the only work is running the toolbar's pending bindings.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedPanel);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar binding gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }
}
