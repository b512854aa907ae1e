/*
 * Binds a toolbar layout made of a root ConstraintLayout, a Toolbar and a title TextView. Slot 0
 * of the mapped array is the root, and the id map supplies the other two. All three are handed to
 * ToolbarBinding, and this class keeps no root field of its own. No variables are bound, and the
 * dirty flag only tracks a pending invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class ToolbarLayoutBinding extends ToolbarBinding {
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.toolbarParent, 1);
        idMap.put(R.id.toolbarTitleTv, 2);
    }


    public ToolbarLayoutBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three slots: the root, toolbarParent and toolbarTitleTv.
        this(component, view, mapBindings(component, view, 3, null, idMap));
    }

    private ToolbarLayoutBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], (Toolbar) bindings[1], (TextView) bindings[2]);
        dirtyFlags = -1L;
        // rootLayout comes from ToolbarBinding, and its tag is cleared after the superclass has
        // captured the views.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requested after the flag is set to 1, so the next executeBindings finds work pending and
        // clears it.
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
        // Reports any id as set without storing it.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
