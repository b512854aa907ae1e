/*
 * Binds a grid item layout holding an icon, an overlay view and a text view. mapBindings fills
 * four slots from the id table, and the private constructor hands slots 1 to 3 to the parent in
 * the order overlay, icon, text. Slot 0 is kept here as the LinearLayout root. No data is bound,
 * so dirtyFlags, guarded by the object's lock, only tracks whether a rebind is pending.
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

public class IconOverlayBinding extends FileGridItemBinding2 {

    /**
     * The pending bindings.
     */
    public long dirtyFlags = -1;
    /**
     * View ids mapped to their binding indexes.
     */

    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * The root layout.
     */
    @NonNull
    public final LinearLayout root;
    /**
     * Instantiates a new Icon overlay binding.
     *
     * @param component the component.
     * @param view      the view.
     */
    public IconOverlayBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // The four slots are the root plus the three ids in viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    /**
     * Binds the views found by mapBindings.
     */
    private IconOverlayBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, 0, (View) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id while storing nothing, so every setVariable call
        // reports success.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind runs after the lock is released, and the later executeBindings just resets
        // dirtyFlags to 0 because there are no views to update.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icon, 1);
        viewIds.put(landatro.device.manager.pro.R.id.hiddenOverLay, 2);
        viewIds.put(landatro.device.manager.pro.R.id.primary_info, 3);
    }
}
