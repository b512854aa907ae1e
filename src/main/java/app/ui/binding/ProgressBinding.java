/*
 * Binds a layout that holds only a progress bar inside a root ConstraintLayout. The id map finds
 * the bar and the superclass receives it. The single dirty flag records a pending invalidation,
 * which executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class ProgressBinding extends GoogleDriveLoginBinding {
    /**
     * Only the progress bar id is mapped, to slot 1; slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout root;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.progressBar, 1);
    }


    public ProgressBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two slots: the root and the progress bar.
        this(component, view, mapBindings(component, view, 2, null, idMap));
    }

    private ProgressBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (ProgressBar) bindings[1]);
        dirtyFlags = -1L;
        root = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once it is captured, and setRootTag then ties the view to this
        // binding.
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set under the lock before the rebind is requested, so hasPendingBindings
        // already reports true when the rebind is scheduled.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id; there is no variable to store.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
