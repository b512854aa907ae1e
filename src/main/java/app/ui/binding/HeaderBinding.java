/*
 * Binds a header layout made of a top bar, back and menu image buttons, a title and two divider
 * views. A single view scan fills seven slots, which the constructor passes to ActionBarBinding by
 * position. There are no variables and no observed fields, so the dirty mask only records whether
 * a full refresh was asked for. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class HeaderBinding extends ActionBarBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    static {
        // Fixed slots 1 to 6; slot 0 is the root RelativeLayout, and the constructor's casts rely
        // on these indices.
        viewIndexMap = new android.util.SparseIntArray() {{
            put(R.id.topHeaderRel, 1);
            put(R.id.backImgBtn, 2);
            put(R.id.titleTxt, 3);
            put(R.id.viewLine, 4);
            put(R.id.viewLine2, 5);
            put(R.id.meImgBtn, 6);
        }};
    }

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null because there are no included layouts; 7 is the six mapped ids plus the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false for every id.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Replaces the root's layout tag with this binding, then requests the first full refresh.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id is accepted and ignored with a true result.
        return true;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, executing only clears the mask.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
