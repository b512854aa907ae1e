/*
 * Binds the contacts list layout: an index fast-scroll recycler view, a progress bar and a message
 * text view, plus the root RelativeLayout kept in this class. The static map assigns view ids to
 * slots, the public constructor maps the tree once, and the private one forwards slots 1 to 3 to
 * the base class. With no variables, rebinding only sets and clears one dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class ContactsBindingImpl extends ContactFragmentBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root, so the list, progress bar and message take slots 1 to 3 of the 4.
        viewIdMap.put(R.id.contacRv, 1);
        viewIdMap.put(R.id.pgBar, 2);
        viewIdMap.put(R.id.messageTxt, 3);
    }


    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public ContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private ContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is list (slot 1), message (3), progress bar (2).
        super(bindingComponent, root,
                0, (IndexFastScrollRecyclerView) bindings[1],
                (TextView) bindings[3],
                (ProgressBar) bindings[2]);
        // All bits set means pending until the first run; invalidateAll below replaces the value
        // with 1.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties this binding to the view.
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
        // Requested outside the lock so the scheduled executeBindings can take the lock itself.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled; nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
