/*
 * Builds the view bindings for a usage-statistics layout. The btnDaily and btnHourly text views,
 * an unlocks BarChart, a sessions HorizontalBarChart, the date row with previous and next icons,
 * and several labels map to slots 1–12. The ConstraintLayout root at slot 0 becomes rootLayout.
 * This class writes no data to the charts; its only state is dirtyFlags, which invalidateAll sets
 * and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class UsageStatsBinding extends BarChartsBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    
    static {
        // Twelve ids at slots 1–12, which is why the constructor asks mapBindings for 13 slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btnDaily, 1);
        viewIds.put(R.id.btnHourly, 2);
        viewIds.put(R.id.txtDeviceUnlocks, 3);
        viewIds.put(R.id.chartUnlocks, 4);
        viewIds.put(R.id.txtDeviceUnlocksWeekly, 5);
        viewIds.put(R.id.viewSeperator, 6);
        viewIds.put(R.id.txtSessionLength, 7);
        viewIds.put(R.id.chartSessions, 8);
        viewIds.put(R.id.constDates, 9);
        viewIds.put(R.id.txtDate, 10);
        viewIds.put(R.id.icnPrevDate, 11);
        viewIds.put(R.id.icnNextDate, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public UsageStatsBinding(@Nullable DataBindingComponent component, @NonNull View rootView ) {
        this(component, rootView, mapBindings(component, rootView, 13, null, viewIds));
    }

    private UsageStatsBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: slots 1 and 2, the sessions chart
        // at 8 before the unlocks chart at 4, the date row (9, 12, 11, 10), labels 3, 5 and 7, and
        // separator 6. A view type that differs at any slot throws ClassCastException.
        super(component, rootView, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[8]
        , (com.github.mikephil.charting.charts.BarChart) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared only after mapping, then replaced by this binding through
        // setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the pending rebind; it is written under the lock shared with the
                // read and the reset.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the next executeBindings.
            if (dirtyFlags != 0) {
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
        // The constructor declares 0 observed fields, so false is returned and no rebind is
        // requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state. This method updates no view.
            this.dirtyFlags = 0;
        }
    }
}
