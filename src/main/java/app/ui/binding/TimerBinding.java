/*
 * Concrete binding for a timer bottom sheet: a title, a circular progress indicator, a count text
 * and a seconds text under a constraint layout root. mapBindings fills a 5-slot array from
 * viewIds, and the private constructor hands the views to AlertTimerBottomSheetBinding. The dirty
 * word only tracks whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class TimerBinding extends AlertTimerBottomSheetBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtTitle, 1);
        viewIds.put(R.id.progressCircular, 2);
        viewIds.put(R.id.txtTimerCount, 3);
        viewIds.put(R.id.txtSeconds, 4);
    }

    public TimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root at 0 plus the four ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // The views are looked up once and handed on to the superclass.
    private TimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass takes the progress indicator first, then the texts from slots 4, 3 and 1.
        super(bindingComponent, root, 0,
                (CircularProgressIndicator) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // This clears the marker tag mapBindings used; setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because nothing is bound; requestRebind then schedules
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }
}
