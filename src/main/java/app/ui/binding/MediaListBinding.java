/*
 * Binds a RelativeLayout screen whose 25 id-tagged views, among them a RecyclerView, a
 * ProgressBar, several ImageButtons and nested layouts, are mapped to fixed slots. The resolved
 * views are handed to ScanResultBinding in that class's parameter order. Because there are no
 * variables, the dirty flag only records a pending rebind. invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

/**
 * Binding with no variables. Its 26 slots are the root at 0 plus 25 id-tagged views at 1–25.
 */
public class MediaListBinding extends ScanResultBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each number is an array index read by a cast in the constructor below. Changing or
        // removing an entry here means updating the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerRel, 1);
        sViewsWithIds.put(R.id.backImgBtn, 2);
        sViewsWithIds.put(R.id.titleTxt, 3);
        sViewsWithIds.put(R.id.optionLin, 4);
        sViewsWithIds.put(R.id.toggleLin, 5);
        sViewsWithIds.put(R.id.dateRel, 6);
        sViewsWithIds.put(R.id.dateLin, 7);
        sViewsWithIds.put(R.id.dateImg, 8);
        sViewsWithIds.put(R.id.dateWiseTxt, 9);
        sViewsWithIds.put(R.id.folderRel, 10);
        sViewsWithIds.put(R.id.folderLin, 11);
        sViewsWithIds.put(R.id.folderImg, 12);
        sViewsWithIds.put(R.id.folderWiseTxt, 13);
        sViewsWithIds.put(R.id.gridListImgBtn, 14);
        sViewsWithIds.put(R.id.gridListSearchBtn, 15);
        sViewsWithIds.put(R.id.viewAnchor, 16);
        sViewsWithIds.put(R.id.mediaBtnLin, 17);
        sViewsWithIds.put(R.id.shareImgBtn, 18);
        sViewsWithIds.put(R.id.deleteImgBtn, 19);
        sViewsWithIds.put(R.id.selectDeselectAllImgBtn, 20);
        sViewsWithIds.put(R.id.viewLine, 21);
        sViewsWithIds.put(R.id.Rv, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
        sViewsWithIds.put(R.id.messageTxt, 24);
        sViewsWithIds.put(R.id.parentBannerLay, 25);
    }

    public MediaListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root plus the 25 entries above. Adding a view to the map means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private MediaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ScanResultBinding's parameter order, not slot order. For example, slot
        // 22, the RecyclerView, comes first, and slot 0, the root RelativeLayout, is fifteenth.
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[22], (ImageButton) bindings[2],
                (AppCompatImageView) bindings[8], (LinearLayout) bindings[7], (RelativeLayout) bindings[6],
                (TextView) bindings[9], (ImageButton) bindings[19], (AppCompatImageView) bindings[12],
                (LinearLayout) bindings[11], (RelativeLayout) bindings[10], (TextView) bindings[13],
                (ImageButton) bindings[14], (ImageButton) bindings[15], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[0], (LinearLayout) bindings[17], (TextView) bindings[24],
                (LinearLayout) bindings[4], (ProgressBar) bindings[23], (ImageButton) bindings[20],
                (ImageButton) bindings[18], (TextView) bindings[3], (LinearLayout) bindings[5],
                (RelativeLayout) bindings[16], (View) bindings[21], (LinearLayout) bindings[25]);
        // Clears the plain tag of thirdCardBody, a superclass field, once mapping is done.
        // setRootTag then attaches this binding to the root for later lookup.
        this.thirdCardBody.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so a rebind is pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Only this binding's own flags are checked; there are no included layouts to ask.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
