/*
 * Binds a single RecyclerView inside a root ConstraintLayout. The id map sends recItems to slot 1,
 * and the constructor passes it on to the superclass. The lone dirty flag is set by invalidateAll
 * and cleared by executeBindings, which updates nothing.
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

public class RecyclerListBinding extends RecyclerBinding {
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout root;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.recItems, 1);
    }


    public RecyclerListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array size 2 covers slot 0 for the root and slot 1 for recItems, and it must exceed
        // the highest slot in idMap.
        this(component, view, mapBindings(component, view, 2, null, idMap));
    }

    private RecyclerListBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[1]);
        dirtyFlags = -1L;
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);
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
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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
        // Returns true for any id; nothing is stored.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
