/*
 * Binds a large detail row. The constructor finds an icon, an overlay view and three info text
 * views by id, takes the RelativeLayout root from slot 0, and passes the five views to the parent
 * binding. It then marks the binding dirty. No variables or fields are watched, so executeBindings
 * only clears the mask.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import landatro.device.manager.pro.R;

public class LargeDetailsItemBindingImpl extends LargeDetailsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(landatro.device.manager.pro.R.id.hiddenOverLay, 2);
        viewIdMap.put(landatro.device.manager.pro.R.id.primary_info, 3);
        viewIdMap.put(landatro.device.manager.pro.R.id.secondary_info, 4);
        viewIdMap.put(landatro.device.manager.pro.R.id.tertiary_info, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public LargeDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root in slot 0 plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }
    private LargeDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: the overlay (slot 2) comes first, then the
        // icon (slot 1), then slots 3, 4 and 5. A cast that does not match the layout's view type
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the layout's root RelativeLayout, kept here because the parent constructor
        // does not take it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag links the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only one. Setting it keeps hasPendingBindings true until the next
                // executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no values to write to views, so a bind pass only resets the mask under the
        // lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
