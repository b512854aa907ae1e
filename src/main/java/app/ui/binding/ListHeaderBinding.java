/*
 * Concrete data binding for a list header layout with no variables or observed fields: the public
 * constructor maps the root and 30 id-tagged views into an array in one tree walk, and the private
 * constructor casts those slots into the base class's fields. mDirtyFlags is the only state;
 * invalidateAll sets it and schedules a rebind, and executeBindings just clears it, since there
 * are no expressions to evaluate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class ListHeaderBinding extends ListHeaderBaseBinding {

    /**
     * Static and shared by every instance; filled once in the static block before any constructor
     * can read it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so ids
        // start at 1 and every slot must be unique and below 31.
        sViewsWithIds.put(R.id.topHeaderRel, 1);
        sViewsWithIds.put(R.id.lin, 2);
        sViewsWithIds.put(R.id.searchImg, 3);
        sViewsWithIds.put(R.id.listGridImgBtn, 4);
        sViewsWithIds.put(R.id.sortImg, 5);
        sViewsWithIds.put(R.id.menuImg, 6);
        sViewsWithIds.put(R.id.memoryCleanImg, 7);
        sViewsWithIds.put(R.id.premiumImg, 8);
        sViewsWithIds.put(R.id.viewAnchor, 9);
        sViewsWithIds.put(R.id.freeMemoryTxt, 10);
        sViewsWithIds.put(R.id.delSendSelectLin, 11);
        sViewsWithIds.put(R.id.deleteImgBtn, 12);
        sViewsWithIds.put(R.id.memoryCleanAppImg, 13);
        sViewsWithIds.put(R.id.sendImgBtn, 14);
        sViewsWithIds.put(R.id.selectAllChkBox, 15);
        sViewsWithIds.put(R.id.backImgBtn, 16);
        sViewsWithIds.put(R.id.titleTxt, 17);
        sViewsWithIds.put(R.id.searchPanel, 18);
        sViewsWithIds.put(R.id.closeImgBtn, 19);
        sViewsWithIds.put(R.id.searchTxtHeader, 20);
        sViewsWithIds.put(R.id.subHeaderRel, 21);
        sViewsWithIds.put(R.id.groupSelectImg, 22);
        sViewsWithIds.put(R.id.backupApkTxt, 23);
        sViewsWithIds.put(R.id.selectedCountTxt, 24);
        sViewsWithIds.put(R.id.uninstallCountTxt, 25);
        sViewsWithIds.put(R.id.moreImgBtn, 26);
        sViewsWithIds.put(R.id.refreshImgBtn, 27);
        sViewsWithIds.put(R.id.shareImgBtn, 28);
        sViewsWithIds.put(R.id.filterImgBtn, 29);
        sViewsWithIds.put(R.id.optionsImgBtn, 30);
    }

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs; every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ListHeaderBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 31 is the slot count: the root at 0 plus the 30 ids above. Adding an id means raising
        // it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 31, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private ListHeaderBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] views) {
        // Argument order follows the base class's parameter list, not the slot numbers: the first
        // argument is slot 16 (backImgBtn), the second slot 19 (closeImgBtn). Each cast must match
        // the widget type at that id, or construction throws ClassCastException.
        super(component, view, 0, (ImageButton) views[16], (ImageButton) views[19], (LinearLayout) views[11],
                (AppCompatImageView) views[12], (TextView) views[10], (LinearLayout) views[2], (ImageButton) views[4],
                (ImageButton) views[13], (ImageButton) views[7], (ImageButton) views[6], (ImageButton) views[8],
                (ImageButton) views[3], (LinearLayout) views[18], (EditText) views[20], (ImageButton) views[15],
                (ImageButton) views[14], (ImageButton) views[5], (RelativeLayout) views[21], (TextView) views[17],
                (RelativeLayout) views[1], (RelativeLayout) views[9], (ImageButton) views[22], (TextView) views[23], (TextView) views[24], (TextView) views[25], (ImageButton) views[26], (ImageButton) views[27], (ImageButton) views[28], (ImageButton) views[29], (ImageButton) views[30]);
        // Slot 0 is the root view, kept here rather than passed to the base; its tag is cleared
        // after mapping, and setRootTag ties this binding to the root so
        // DataBindingUtil.getBinding can find it.
        this.rootLayout = ((LinearLayout) views[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so no field change can be reported; every id
        // returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any variable id and value without storing it.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks one pending pass; requestRebind schedules executeBindings, which
            // sets it back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
