/*
 * Builds the view bindings for a list row. Three ids fill slots 1–3, and slot 0 holds the
 * RelativeLayout root, which is kept in rootLayout. The other three views go to the base class.
 * Construction calls invalidateAll, hasPendingBindings reports nonzero flags, and executeBindings
 * zeroes them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import landatro.device.manager.pro.R;

public class AppListItemBinding extends FmLargeListItemBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icon, 1);
        viewIds.put(landatro.device.manager.pro.R.id.hiddenOverLay, 2);
        viewIds.put(landatro.device.manager.pro.R.id.primary_info, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public AppListItemBinding(@Nullable DataBindingComponent component, @NonNull View rootView ) {
        // 4 slots: the root at 0 plus the three ids in viewIds.
        this(component, rootView, mapBindings(component, rootView, 4, null, viewIds));
    }

    /**
     * The base receives the overlay (slot 2), the icon (slot 1) and the text (slot 3) in the order
     * its constructor declares, which is not slot order.
     */
    private AppListItemBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
        // The root is assigned first because the next line calls setTag on it. The cast fails if
        // the layout root is not a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library; nothing is bound synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No local fields are observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
