/*
 * Builds the view bindings for a file-info row. The LinearLayout root at slot 0 is kept in
 * rootLayout, and seven id-mapped views at slots 1–7 go to the base class. The layout has no
 * variables or observed fields, so dirtyFlags alone records a pending rebind: invalidateAll sets
 * it during construction, hasPendingBindings reports it, and executeBindings zeroes it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class FileInfoBinding extends AdvanceSearchItemBinding {

    /**
     * Slots 1–7. Adding root slot 0 is why the constructor asks mapBindings for 8 slots.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imagesRel, 1);
        viewIds.put(R.id.appIconImg, 2);
        viewIds.put(R.id.appFolderTv, 3);
        viewIds.put(R.id.creationDateTv, 4);
        viewIds.put(R.id.fileSizeTv, 5);
        viewIds.put(R.id.dateTv, 6);
        viewIds.put(landatro.device.manager.pro.R.id.checkbox, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public FileInfoBinding(@Nullable DataBindingComponent component, @NonNull View rootView ) {
        this(component, rootView, mapBindings(component, rootView, 8, null, viewIds));
    }

    private FileInfoBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // The base parameter order differs from slot order: slots 3, 2 and 7 (the checkbox), then
        // 4, 6 and 5, and last the RelativeLayout at slot 1. A wrong index or cast throws at
        // construction.
        super(component, rootView, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        );
        // Assigned before setTag(null) on the next line dereferences it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the single pending rebind. It is written under the same lock that
                // hasPendingBindings and executeBindings use.
                this.dirtyFlags = 0x1L;
        }
        // Scheduling happens outside the lock, which avoids holding this monitor while the library
        // posts the rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value here, including -1L before the constructor finishes, means a rebind
            // is still due.
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
