/*
 * Binds the sort dialog layout. mapBindings collects the root and 20 id-mapped views into a
 * 21-slot array. The constructor hands them to the superclass in its parameter order and keeps the
 * root as rootLayout. The views form two sides: ascSideLin holds the A-Z, small, recent and
 * low-cache rows, and descSideLin holds the Z-A, large, older and high-cache rows. No variables or
 * observed fields exist, so the dirty flag only records whether an invalidation is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class SortDialogBindingImpl extends AppRowHolder  {

    /**
     * Slots come in row pairs, a row container at n and its text at n + 1 (for example azRel at 4
     * and sortAZTxt at 5). The two side containers take slots 3 and 12.
     */
    @Nullable
    public static final SparseIntArray sIdViewMap;
    /**
     * Starts at -1, so the binding reads as pending before the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.triangleView, 1);
        sIdViewMap.put(R.id.sortTitleTxt, 2);
        sIdViewMap.put(R.id.ascSideLin, 3);
        sIdViewMap.put(R.id.azRel, 4);
        sIdViewMap.put(R.id.sortAZTxt, 5);
        sIdViewMap.put(R.id.smallRel, 6);
        sIdViewMap.put(R.id.sortSLTxt, 7);
        sIdViewMap.put(R.id.recentRel, 8);
        sIdViewMap.put(R.id.sortRecentTxt, 9);
        sIdViewMap.put(R.id.lowCacheRel, 10);
        sIdViewMap.put(R.id.sortLowCacheTxt, 11);
        sIdViewMap.put(R.id.descSideLin, 12);
        sIdViewMap.put(R.id.zaRel, 13);
        sIdViewMap.put(R.id.sortZATxt, 14);
        sIdViewMap.put(R.id.largeRel, 15);
        sIdViewMap.put(R.id.sortLSTxt, 16);
        sIdViewMap.put(R.id.olderRel, 17);
        sIdViewMap.put(R.id.sortOlderTxt, 18);
        sIdViewMap.put(R.id.HighCacheRel, 19);
        sIdViewMap.put(R.id.sortHighCacheTxt, 20);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public SortDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, (ViewDataBinding.IncludedLayouts)null, sIdViewMap));
    }

    private SortDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order differs from slot order: HighCacheRel in slot 19 is passed first and
        // zaRel in slot 13 last. Changing either order changes which view each superclass field
        // holds.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[19]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[20]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[18]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[13]);
        // Slot 0 is the root, kept here in addition to the views the superclass receives.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings matched on, before the root is tagged with this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding pending and schedules its first execution.
        this.invalidateAll();
    }

    /**
     * Only resets the flag; nothing is written to the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }


    /**
     * True from an invalidation until the next executeBindings, including right after
     * construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * With a local field count of 0, no field change ever needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id without storing it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
