/*
 * Binds a file list item: a root RelativeLayout with an icon, a hiddenOverLay view and three text
 * lines. No variables or child bindings exist, so the dirty state is one bit. Invalidation sets it
 * and requests a rebind, and executing bindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import landatro.device.manager.pro.R;

public class FileItemBinding extends FileDetailsItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold the icon, hiddenOverLay and the primary, secondary and tertiary texts.
        // Slot 0 is the root, for 6 slots in all.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(landatro.device.manager.pro.R.id.hiddenOverLay, 2);
        sViewsWithIds.put(landatro.device.manager.pro.R.id.primary_info, 3);
        sViewsWithIds.put(landatro.device.manager.pro.R.id.secondary_info, 4);
        sViewsWithIds.put(landatro.device.manager.pro.R.id.tertiary_info, 5);
    }

    @NonNull
    public final RelativeLayout root;

    public long dirtyFlags;

    public FileItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0) {
        this(dataBindingComponent, root0, mapBindings(dataBindingComponent, root0, 6, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in a single pass.
    private FileItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0, Object[] bindings) {
        // The overlay from slot 2 is passed first, as a plain View, ahead of the icon from slot 1.
        // The argument order follows the superclass constructor, not the slot numbers.
        super(dataBindingComponent, root0, 0, (View) bindings[2],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        dirtyFlags = -1L;
        // root is kept in this class rather than the superclass, and its marker tag is cleared
        // once mapping has used it.
        root = (RelativeLayout) bindings[0];
        root.setTag(null);
        setRootTag(root0);
        // Schedules the first rebind, which runs on a later frame unless executePendingBindings is
        // called sooner.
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
        // With no child binding, the answer depends only on the dirty bit.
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
    public boolean onFieldChange(int i, Object obj, int Screen) {
        switch (i) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
