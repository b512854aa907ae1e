/*
 * Binds a storage overview screen. It has an included toolbar, two MaterialCardView groups for
 * internal and external storage, each with guidelines, a ProgressBar, a percent text and free and
 * total texts, then a separator view and a RecyclerView. mapBindings collects 31 slots, and all of
 * them go to the superclass constructor. Every invalidate, pending check, execute and lifecycle
 * call is passed to the inherited searchBar binding. A change reported for local field 0 sets bit
 * 0x1 in dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

public class StorageInfoBinding2 extends ProgressListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root, slot 1 is the layout_toolbar include, and slots 2 to 30 are the ids
        // below; 31 must equal the size passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(31);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        // Each id must map to its own slot; putting a key a second time into the SparseIntArray
        // would replace the earlier slot.
        viewIds.put(R.id.txtHeading, 2);
        viewIds.put(R.id.cardInternalStorage, 3);
        viewIds.put(R.id.startGuideline1, 4);
        viewIds.put(R.id.endGuideline1, 5);
        viewIds.put(R.id.bottomGuideline1, 6);
        viewIds.put(R.id.topGuideline1, 7);
        viewIds.put(R.id.internalProgressBar, 8);
        viewIds.put(R.id.internalPercentText, 9);
        viewIds.put(R.id.txtInternal, 10);
        viewIds.put(R.id.txtFree, 11);
        viewIds.put(R.id.txtFreeValue, 12);
        viewIds.put(R.id.txtTotal, 13);
        viewIds.put(R.id.txtTotalValue, 14);
        viewIds.put(R.id.cardExternalStorage, 15);
        viewIds.put(R.id.startGuideline1Ext, 16);
        viewIds.put(R.id.endGuideline1Ext, 17);
        viewIds.put(R.id.bottomGuideline1Ext, 18);
        viewIds.put(R.id.topGuideline1Ext, 19);
        viewIds.put(R.id.externalProgressBar, 20);
        viewIds.put(R.id.externalPercentText, 21);
        viewIds.put(R.id.txtExternalExt, 22);
        viewIds.put(R.id.txtFreeExt, 23);
        viewIds.put(R.id.txtFreeValueExt, 24);
        viewIds.put(R.id.txtTotalExt, 25);
        viewIds.put(R.id.txtTotalValueExt, 26);
        viewIds.put(R.id.seperator, 27);
        viewIds.put(R.id.recFilesCount, 28);
        viewIds.put(R.id.startGuideline, 29);
        viewIds.put(R.id.endGuideline, 30);
    }
    public long dirtyFlags = -1;

    public StorageInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includedLayouts, viewIds));
    }

    private StorageInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 31 casts follow the superclass parameter order, not the slot order; for example
        // bindings[6] and bindings[18] come first. Guidelines, TextViews and ProgressBars share
        // casts, so swapping two of the same type compiles but binds the wrong view.
        super(bindingComponent, root, 1
                , (Guideline) bindings[6]
                , (Guideline) bindings[18]
                , (MaterialCardView) bindings[15]
                , (MaterialCardView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[30]
                , (Guideline) bindings[5]
                , (Guideline) bindings[17]
                , (TextView) bindings[21]
                , (ProgressBar) bindings[20]
                , (ToolbarBinding) bindings[1]
                , (TextView) bindings[9]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[28]
                , (View) bindings[27]
                , (Guideline) bindings[29]
                , (Guideline) bindings[4]
                , (Guideline) bindings[16]
                , (Guideline) bindings[7]
                , (Guideline) bindings[19]
                , (TextView) bindings[22]
                , (TextView) bindings[11]
                , (TextView) bindings[23]
                , (TextView) bindings[12]
                , (TextView) bindings[24]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[25]
                , (TextView) bindings[14]
                , (TextView) bindings[26]
        );
        // Clears the tag of the inherited container view once mapping is done, before setRootTag
        // links this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs searchBar's pending bindings immediately, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(searchBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending, even with dirtyFlags at zero.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and leaves bit 0x1 for toolbar changes; the child is
            // invalidated as well, so both rebind.
            dirtyFlags = 2;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count 1 passed to the superclass.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty; returning true lets the framework request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its observers follow this screen's lifecycle.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }
}
