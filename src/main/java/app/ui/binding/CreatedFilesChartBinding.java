/*
 * Concrete binding for a created-files chart layout that binds no variables. The static viewIds
 * table gives each view id a slot, and mapBindings fills a 9-slot array with the root at slot 0.
 * The private constructor hands those slots to ChartBinding in its parameter order. Pending work
 * is one flag word guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.github.mikephil.charting.charts.BarChart;

public class CreatedFilesChartBinding extends ChartBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        // Slot 0 is kept for the root layout, so the view ids start at slot 1 and mapBindings
        // needs 9 slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btnDaily, 1);
        viewIds.put(R.id.btnHourly, 2);
        viewIds.put(R.id.txtInfo, 3);
        viewIds.put(R.id.barChartCreatedFiles, 4);
        viewIds.put(R.id.constDates, 5);
        viewIds.put(R.id.txtDate, 6);
        viewIds.put(R.id.icnPrevDate, 7);
        viewIds.put(R.id.icnNextDate, 8);
    }

    public CreatedFilesChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call because the views must be looked up before
        // the superclass constructor can receive them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // The views are looked up once and handed on to the superclass.
    private CreatedFilesChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow ChartBinding's parameter order, not slot order: the chart in slot 4
        // comes first, then slots 1 and 2.
        super(bindingComponent, root, 0,
                (BarChart) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[5],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[3]);
        // -1 marks every bit dirty until invalidateAll below narrows it to the single bit 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // This clears the marker tag that mapBindings used to find the root. setRootTag then tags
        // the root with this binding so DataBindingUtil.getBinding(root) can return it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Only the flag write needs the lock; requestRebind schedules a pass that ends in
        // executeBindings.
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
        // The local field count is 0, so no observed object exists and there is nothing to react
        // to.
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
