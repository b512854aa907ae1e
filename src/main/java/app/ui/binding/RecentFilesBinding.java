/*
 * Binds a recent files group: a circle view, a title text and a recycler list, found by id through
 * the static map and handed to the superclass. No variables are bound. The dirty flag only marks a
 * pending invalidation, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public class RecentFilesBinding extends RecentFileGroupBinding {
    /**
     * Slot numbers: circle 1, txtTitle 2, recRecentFiles 3; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout root;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.circle, 1);
        idMap.put(R.id.txtTitle, 2);
        idMap.put(R.id.recRecentFiles, 3);
    }


    public RecentFilesBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, null, idMap));
    }

    private RecentFilesBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Passed in the superclass order circle, list, title, which is slots 1, 3, 2. Changing the
        // map without updating this line makes the casts throw ClassCastException.
        super(component, view, 0, (View) bindings[1], (RecyclerView) bindings[3], (MaterialTextView) bindings[2]);
        dirtyFlags = -1L;
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);
        // The initial -1 is replaced by 1 here, and then a rebind is requested.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind step, since no view depends on a variable.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
