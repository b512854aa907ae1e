/*
 * Binds a layout made of a NestedScrollView root and one RecyclerView. mapBindings fills a
 * two-slot array: slot 1 holds the view with R.id.recMain, which goes to the parent, and slot 0
 * holds the root kept here. There is no bound data, so the binding's only state is dirtyFlags, set
 * to 1 by invalidateAll, reset to 0 by executeBindings and read by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class MainListBinding extends FilesFragmentBinding {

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
    public final NestedScrollView root;
    /**
     * Instantiates a new Main list binding.
     *
     * @param component the component.
     * @param view      the view.
     */
    public MainListBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIds));
    }

    /**
     * Binds the views found by mapBindings.
     */
    private MainListBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[1]);
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        // Called last so the new binding starts with dirtyFlags at 1 and reports a pending rebind
        // until executeBindings runs.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the parent is given a local field count of 0, so there are no
        // observed fields whose change could trigger a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
        viewIds.put(R.id.recMain, 1);
    }
}
