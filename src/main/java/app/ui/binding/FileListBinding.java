/*
 * Binds a file-list screen. The constructor finds 28 views by id, plus the root in slot 0, and
 * passes them to the parent binding in that constructor's order. It then marks the binding dirty.
 * The binding stores no variables and watches no fields, so a bind pass only resets the dirty
 * mask. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * binding's own lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class FileListBinding extends FileLogsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.headerRel, 1);
        viewIdMap.put(R.id.backImgBtn, 2);
        viewIdMap.put(R.id.titleTxt, 3);
        viewIdMap.put(R.id.optionLin, 4);
        viewIdMap.put(R.id.toggleLin, 5);
        viewIdMap.put(R.id.dateRel, 6);
        viewIdMap.put(R.id.dateLin, 7);
        viewIdMap.put(R.id.dateImg, 8);
        viewIdMap.put(R.id.dateWiseTxt, 9);
        viewIdMap.put(R.id.folderRel, 10);
        viewIdMap.put(R.id.folderLin, 11);
        viewIdMap.put(R.id.folderImg, 12);
        viewIdMap.put(R.id.folderWiseTxt, 13);
        viewIdMap.put(R.id.gridListImgBtn, 14);
        viewIdMap.put(R.id.gridListSearchBtn, 15);
        viewIdMap.put(R.id.viewAnchor, 16);
        viewIdMap.put(R.id.mediaBtnLin, 17);
        viewIdMap.put(R.id.shareImgBtn, 18);
        viewIdMap.put(R.id.deleteImgBtn, 19);
        viewIdMap.put(R.id.selectDeselectAllImgBtn, 20);
        viewIdMap.put(R.id.threeOptionLin, 21);
        viewIdMap.put(R.id.thisTodayTxt, 22);
        viewIdMap.put(R.id.thisWeekTxt, 23);
        viewIdMap.put(R.id.thisMonthTxt, 24);
        viewIdMap.put(R.id.viewLine, 25);
        viewIdMap.put(R.id.Rv, 26);
        viewIdMap.put(R.id.progressBar, 27);
        viewIdMap.put(R.id.messageTxt, 28);
    }

    public FileListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[29] that is indexed by the numbers in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, viewIdMap));
    }
    private FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example, slot 26 (Rv)
        // is passed first and slot 0, the root, is passed fifteenth. Each cast must match the view
        // type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[25]
            );
        this.bottomRow.setTag(null);
        // Links the root view to this binding so the runtime can find the binding from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // read or write, and which may be touched from different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables to push to views, a bind pass consists only of clearing the mask under
        // the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
