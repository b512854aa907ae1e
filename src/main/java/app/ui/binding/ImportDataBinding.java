/*
 * Binds a screen of import texts and a recycler list, with no bound variables. The static id map
 * lets mapBindings find six views by id, and the superclass receives them. The dirty flag only
 * tracks whether an invalidation is pending, and executeBindings clears it without changing any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class ImportDataBinding extends ImportDataBase {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
     */
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout root;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.txtIM, 1);
        idMap.put(R.id.txtIMCount, 2);
        idMap.put(R.id.txtIMDesc, 3);
        idMap.put(R.id.txtIMSize, 4);
        idMap.put(R.id.recIMdata, 5);
        idMap.put(R.id.txtIMClean, 6);
    }


    public ImportDataBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Seven slots: the root plus the six mapped ids.
        this(component, view, mapBindings(component, view, 7, null, idMap));
    }

    private ImportDataBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not in slot order: 5, 1, 6, 2,
        // 3, 4.
        super(component, view, 0, (RecyclerView) bindings[5], (TextView) bindings[1], (TextView) bindings[6],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        dirtyFlags = -1L;
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 1 and requests a rebind.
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


    /**
     * Only resets the flag, so hasPendingBindings turns false after each pass.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
