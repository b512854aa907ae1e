/*
 * Binds a layout whose only bound view is its root LinearLayout. mapBindings fills a one-slot
 * array with no id map, and slot 0 becomes the superclass container. The dirty flag only records
 * whether an invalidation is still pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlainLinearBindingImpl extends PieChartActivityBinding  {

    public long mDirtyFlags = -1L;

    public PlainLinearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statement before super, so the mapping and cast happen inside the
        // argument; a root that is not a LinearLayout fails this cast.
        super(bindingComponent, root, 0
                , (LinearLayout) mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, null)[0]
          );
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Clears the flag only; with no variables there is nothing to write to the view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
