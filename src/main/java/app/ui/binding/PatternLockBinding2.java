/*
 * Binds a pattern lock layout: a root RelativeLayout with a title, a pattern lock view and an
 * option row with cancel and OK texts. With no variables and no child bindings, it keeps one dirty
 * bit. Invalidation sets the bit before requesting a rebind, and execution clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

import com.andrognito.patternlockview.PatternLockView;

public class PatternLockBinding2 extends PatternLockBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTxt, 1);
        sViewsWithIds.put(R.id.pattern_lock_view, 2);
        sViewsWithIds.put(R.id.optionLin, 3);
        sViewsWithIds.put(R.id.cancelTxt, 4);
        sViewsWithIds.put(R.id.okTxt, 5);
    }

    public long dirtyFlags;

    public PatternLockBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // There are six slots: the root at 0 and the five ids at 1 to 5. There are no included
        // layouts, so null is passed for includes.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in a single pass.
    private PatternLockBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        // The root RelativeLayout from slot 0 is passed second, after the cancel text from slot 4.
        // The order follows the superclass constructor.
        super(dataBindingComponent, root, 0, (TextView) bindings[4],
                (RelativeLayout) bindings[0],
                (TextView) bindings[5],
                (LinearLayout) bindings[3],
                (PatternLockView) bindings[2],
                (TextView) bindings[1]);
        dirtyFlags = -1L;
        // container is inherited. Its marker tag is cleared before setRootTag attaches this
        // binding to the root.
        container.setTag(null);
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
        // With nothing included, only this binding's own bit decides the answer.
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
        // Any id is reported as set, and the value is dropped.
        return true;
    }
}
