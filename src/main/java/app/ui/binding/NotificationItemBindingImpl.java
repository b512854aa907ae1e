/*
 * Binds a list item with a medium-size icon, a hidden overlay view and a primary info text under a
 * LinearLayout root. Views are mapped into four slots by the static id map and forwarded to the
 * base binding, and the root is kept here. The item binds no variables: invalidateAll sets the
 * dirty flag and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import landatro.device.manager.pro.R;

public class NotificationItemBindingImpl extends MediumIconItemBinding{

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Built in the static block so it exists before any constructor reads it; slot 0 stays
        // free for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(landatro.device.manager.pro.R.id.hiddenOverLay, 2);
        viewIdMap.put(landatro.device.manager.pro.R.id.primary_info, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is overlay (slot 2), icon (slot 1), info text (slot 3).
        super(bindingComponent, root,
                0, (View) bindings[2],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[3]);
        // All bits set means pending until the first run; invalidateAll below replaces the value
        // with 1.
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag links this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
