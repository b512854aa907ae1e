/*
 * Data binding for a mode-picker screen whose root includes an app logo layout. It has no
 * variables or expressions of its own, so each lifecycle step is forwarded to the included header
 * binding. A change reported by the header sets bit 0x1 and invalidateAll sets 0x2;
 * executeBindings clears both before running the header's bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;

import landatro.device.manager.pro.R;

public class ModeSelectBinding extends FocusModeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // The root (slot 0) includes layout_app_logo into slot 1, and viewIdMap fills slots 2 to
        // 14, giving the 15 slots that mapBindings allocates.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0
            , new String[] {"layout_app_logo"}
            , new int[] {1}
            , new int[] {R.layout.layout_app_logo});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.txtTitle, 2);
        viewIdMap.put(R.id.imgAppIcon, 3);
        viewIdMap.put(R.id.txtSubTitle, 4);
        viewIdMap.put(R.id.txtDesc, 5);
        viewIdMap.put(R.id.llStudy, 6);
        viewIdMap.put(R.id.llWork, 7);
        viewIdMap.put(R.id.llMeditate, 8);
        viewIdMap.put(R.id.llRelax, 9);
        viewIdMap.put(R.id.llExercise, 10);
        viewIdMap.put(R.id.llYoga, 11);
        viewIdMap.put(R.id.flowMain, 12);
        viewIdMap.put(R.id.txtDisable, 13);
        viewIdMap.put(R.id.btnOk, 14);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModeSelectBinding(
        @Nullable final androidx.databinding.DataBindingComponent bindingComponent
        , @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    private ModeSelectBinding(
        androidx.databinding.DataBindingComponent bindingComponent
        , View root
        , Object[] bindings
    ) {

        // One local field slot, used by case 0 of onFieldChange for the header binding;
        // bindings[1] is passed as that IconRowBinding.
        super(bindingComponent, root, 1
            , (Button) bindings[14]
                , (Flow) bindings[12]
                , (app.ui.binding.IconRowBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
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
        // Invalidating the header as well makes a full rebind refresh both bindings.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header makes this binding pending too.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, as no expression here reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.ui.binding.IconRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.ui.binding.IconRowBinding Header, int fieldId) {
        // Only fieldId 0 marks bit 0x1; a true result has the base class schedule a rebind.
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
        // The flags are dropped unread, and the header's pending bindings are then run from here.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedHeader);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header gets the same lifecycle owner so that its observations follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }
}
