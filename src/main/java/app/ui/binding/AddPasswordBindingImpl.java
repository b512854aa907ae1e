/*
 * Binds a form layout with title, password, email and URL lists, label, note, picture and save
 * controls. mapBindings walks the inflated tree once into a 26-slot array: slot 0 is the root,
 * slot 1 is the included toolbar, and slots 2 to 25 come from sViewsWithIds. The constructor hands
 * that array to the superclass in the superclass's parameter order. No variables are bound. The
 * only observed state is the included toolbar binding: its changes set a dirty bit that schedules
 * a rebind, and invalidation, pending checks, the lifecycle owner and each execute pass are all
 * forwarded to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class AddPasswordBindingImpl extends AddPasswordActivityBinding  {

    /**
     * Declares one include inside the root view (slot 0) whose binding is stored in slot 1, so
     * mapBindings creates a nested toolbar binding for those views. It is sized 26 to match the
     * binding array length.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the binding array; an id absent from this map leaves its
     * slot null.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[] {"layout_new_toolbar"},
                new int[] {1}, new int[] {R.layout.layout_new_toolbar});

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are positions, not argument order: R.id.btnSave lands in slot 25, and slot
        // 25 is the ninth view argument passed to the superclass below.
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);

        sViewsWithIds.put(R.id.labelTitle, 4);
        sViewsWithIds.put(R.id.etTitle, 5);

        sViewsWithIds.put(R.id.labelPassword, 6);
        sViewsWithIds.put(R.id.bgPassword, 7);
        sViewsWithIds.put(R.id.btnGenerate, 8);
        sViewsWithIds.put(R.id.btnPaste, 9);
        sViewsWithIds.put(R.id.etPassword, 10);

        sViewsWithIds.put(R.id.labelUsername, 11);
        sViewsWithIds.put(R.id.rvEmail, 12);
        sViewsWithIds.put(R.id.btnAddEmail, 13);

        sViewsWithIds.put(R.id.labelURL, 14);
        sViewsWithIds.put(R.id.rvUrl, 15);
        sViewsWithIds.put(R.id.btnAddUrl, 16);

        sViewsWithIds.put(R.id.label, 17);
        sViewsWithIds.put(R.id.spLabel, 18);
        sViewsWithIds.put(R.id.btnColor, 19);

        sViewsWithIds.put(R.id.btnAddNote, 20);

        sViewsWithIds.put(R.id.layoutPicture, 21);
        sViewsWithIds.put(R.id.btnPicture, 22);
        sViewsWithIds.put(R.id.ivPickedImage, 23);
        sViewsWithIds.put(R.id.flow, 24);

        sViewsWithIds.put(R.id.btnSave, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Builds the binding from an already inflated root; mapBindings fills the 26-element array
     * before the private constructor distributes it.
     */
    public AddPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private AddPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and local field 0 is the toolbar include
        // handled in onFieldChange. Each cast must match the type of the view actually found at
        // that slot.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (com.google.android.material.button.MaterialButton) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[22]
                , (com.google.android.material.button.MaterialButton) bindings[25]
                , (android.widget.EditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[5]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (NewToolbarBinding) bindings[1]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[23]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[18]
        );
        // Slot 0 is the root view itself, kept here as a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, so it does not stay on the view.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Runs last because it reaches toolbarInclude and schedules the first bind, which needs
        // every view handed over first.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind and bit 0x1 marks a toolbar change, so the flags read
            // 0x2 until executeBindings clears them.
            mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it must be invalidated separately to refresh along
        // with this binding.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the included toolbar still has work. For
     * example, own flags 0 with the toolbar dirty still returns true.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports every variable id as accepted without storing anything, so setting a variable never
     * changes the views.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Forwarded so the included toolbar observes with the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar include, is observed; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((LayoutNewToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the library request a rebind. Other field ids leave the flags unchanged
     * and return false.
     */
    private boolean onChangeToolbarInclude(LayoutNewToolbarBinding ToolbarInclude, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 and keeps any bits already set; the lock keeps this
                    // consistent with executeBindings clearing the flags on another thread.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags first, so changes that arrive during the pass mark new work, then runs the
     * toolbar's pending bindings. No view of this layout itself is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
