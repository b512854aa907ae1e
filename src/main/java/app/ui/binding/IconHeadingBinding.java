/*
 * Concrete binding for an icon-and-heading item. mapBindings fills five slots, the root
 * ConstraintLayout in slot 0 and the icon, heading, description and dotApps views in slots 1 to 4,
 * and the constructor passes them to the parent. There are no includes and no observed fields, so
 * dirty tracking is a single bit that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class IconHeadingBinding extends TextImageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icn, 1);
        sViewsWithIds.put(R.id.txtHeading, 2);
        sViewsWithIds.put(R.id.txtDesc, 3);
        sViewsWithIds.put(R.id.dotApps, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IconHeadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null is passed for includes because this layout embeds no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private IconHeadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: dotApps from slot 4 comes
        // first, then the icon from slot 1, the description from slot 3 and the heading from slot
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // No local fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens here, because there are no binding expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
