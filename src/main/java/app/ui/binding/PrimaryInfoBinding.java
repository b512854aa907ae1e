/*
 * Concrete SmallIconItemBinding for an item rooted in a LinearLayout, holding an icon, the
 * hiddenOverLay view and a primary_info text. mapBindings fills four slots from the root and
 * sViewIds, and the private constructor hands slots 2, 1 and 3 to the superclass. mDirtyFlags
 * alone tracks whether a rebind is pending.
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

public class PrimaryInfoBinding extends SmallIconItemBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags;

    static {
        // icon, hiddenOverLay and primary_info occupy slots 1, 2 and 3.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.icon, 1);
        sViewIds.put(landatro.device.manager.pro.R.id.hiddenOverLay, 2);
        sViewIds.put(landatro.device.manager.pro.R.id.primary_info, 3);

    }

    public PrimaryInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4,
                        null, sViewIds));
    }

    private PrimaryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The overlay is cast only to View, so any view type in the layout fits it. The icon must
        // be an AppCompatImageView and primary_info a TextView.
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[3]);
        mDirtyFlags = -1;

        // Slot 0 is the root, and it must be a LinearLayout for this cast to succeed.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step; no view values are set here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }
}
