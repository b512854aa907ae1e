/*
 * Binds a usage dashboard layout with period buttons, a pie chart, a line chart, a horizontal bar
 * chart, labels and a date row. mapBindings fills sixteen slots, and the private constructor
 * passes fifteen to the parent and keeps slot 0 as the ConstraintLayout root. The Barrier and the
 * plain View in slots 6 and 9 are handed over like the widgets. No data is bound, so dirtyFlags
 * alone tracks a pending rebind: invalidateAll sets it and executeBindings clears it, both under
 * the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class UnlockSessionsBinding extends ChartDashboardBinding2 {

    /**
     * The pending bindings.
     */
    public long dirtyFlags = -1;
    /**
     * View ids mapped to their binding indexes.
     */


    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * The root layout.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Instantiates a new Unlock sessions binding.
     *
     * @param component the component.
     * @param view      the view.
     */
    public UnlockSessionsBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Sixteen slots hold the root at 0 plus the fifteen ids from the static block, which fills
        // viewIds when the class is initialised.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, viewIds));
    }

    /**
     * Binds the views found by mapBindings.
     */
    private UnlockSessionsBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // For example, R.id.barrierUnlocksNotifs maps to slot 6 and becomes the first argument,
        // cast to Barrier, and R.id.chartSessions maps to slot 11, passed as the
        // HorizontalBarChart.
        super(component, view, 0, (Barrier) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (HorizontalBarChart) bindings[11], (LineChart) bindings[8], (ConstraintLayout) bindings[12], (View) bindings[9], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[14], (PieChart) bindings[3], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 1 under the lock marks the binding stale, and requestRebind follows outside the
        // lock so the scheduling call does not hold the monitor.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btnWeekly, 1);
        viewIds.put(R.id.btnDaily, 2);
        viewIds.put(R.id.pieChart, 3);
        viewIds.put(R.id.txtUnlocks, 4);
        viewIds.put(R.id.txtNotifications, 5);
        viewIds.put(R.id.barrierUnlocksNotifs, 6);
        viewIds.put(R.id.txtDeviceUnlocks, 7);
        viewIds.put(R.id.chartUnlocks, 8);
        viewIds.put(R.id.hr, 9);
        viewIds.put(R.id.txtSessionLength, 10);
        viewIds.put(R.id.chartSessions, 11);
        viewIds.put(R.id.constDates, 12);
        viewIds.put(R.id.txtDate, 13);
        viewIds.put(R.id.icnPrevDate, 14);
        viewIds.put(R.id.icnNextDate, 15);
    }
}
