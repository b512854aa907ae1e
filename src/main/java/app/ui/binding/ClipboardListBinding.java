/*
 * Binds a list screen whose root is a ViewFlipper holding a list container with a recycler list,
 * an empty view, and a clipboard info row with content, separator and action texts. There are no
 * included layouts and no observed fields, so the dirty state is one bit. Invalidation sets it and
 * requests a rebind, and execution just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.filemanager.view.ListRecyclerView;
import landatro.device.manager.pro.R;

public class ClipboardListBinding extends FlipperListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the flipper itself, so the seven ids take slots 1 to 7 and mapBindings is
        // asked for 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_container, 1);
        sViewsWithIds.put(R.id.rvlist, 2);
        // This entry uses the platform's android.R.id.empty, not an app id, so the empty view must
        // carry that framework id in the layout.
        sViewsWithIds.put(android.R.id.empty, 3);
        sViewsWithIds.put(R.id.clipboard_info, 4);
        sViewsWithIds.put(R.id.clipboard_content, 5);
        sViewsWithIds.put(R.id.clipboard_separator, 6);
        sViewsWithIds.put(R.id.clipboard_action, 7);
    }

    public long dirtyFlags;

    public ClipboardListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0) {
        this(dataBindingComponent, root0, mapBindings(dataBindingComponent, root0, 8, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in a single pass.
    private ClipboardListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange rejecting
        // every id.
        super(dataBindingComponent, root0, 0, (TextView) bindings[7],
                (TextView) bindings[5],
                (RelativeLayout) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (ViewFlipper) bindings[0],
                (FrameLayout) bindings[1],
                (ListRecyclerView) bindings[2]);
        dirtyFlags = -1L;
        // The flipper is the slot-0 root. Its marker tag is cleared once mapping is done, and
        // setRootTag then attaches this binding to the same view.
        viewFlipper.setTag(null);
        setRootTag(root0);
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
            // Bit 0 is the only flag here because there is no child binding to track.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int Screen) {
        switch (i) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports success for any id without storing the value.
        return true;
    }
}
