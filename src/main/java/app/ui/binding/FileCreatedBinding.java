/*
 * Binds a chart screen layout with period buttons, labels, two bar charts and a date row. The
 * public constructor gathers fourteen slots through mapBindings and the id table. The private
 * constructor passes thirteen of them to the parent and keeps slot 0 as the root. Nothing is bound
 * to data, so dirtyFlags only records whether a rebind is pending: invalidateAll sets it to 1 and
 * executeBindings clears it, both under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.github.mikephil.charting.charts.BarChart;

public class FileCreatedBinding extends CleanInsightBinding {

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
     * Instantiates a new File created binding.
     *
     * @param component the component.
     * @param view      the view.
     */
    public FileCreatedBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Fourteen slots hold index 0 for the root and 1 to 13 for the ids registered in the
        // static block, which runs at class initialisation so viewIds is filled before any
        // instance is built.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, viewIds));
    }

    /**
     * Binds the views found by mapBindings.
     */
    private FileCreatedBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // For example R.id.barChartCreatedFiles maps to slot 8, which becomes the first chart
        // argument, and R.id.chartFileCreated maps to slot 5, the second chart.
        super(component, view, 0, (BarChart) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (BarChart) bindings[5], (ConstraintLayout) bindings[10], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[12], (TextView) bindings[6], (TextView) bindings[9], (AppCompatTextView) bindings[7], (TextView) bindings[4], (TextView) bindings[11]);
        this.root = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag replaces the layout tag left by
        // inflation with this binding, so the binding can later be found from the view.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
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
        viewIds.put(R.id.btnHourly, 3);
        viewIds.put(R.id.labelSummary, 4);
        viewIds.put(R.id.chartFileCreated, 5);
        viewIds.put(R.id.labelDuplicateFiles, 6);
        viewIds.put(R.id.labelScreenTime, 7);
        viewIds.put(R.id.barChartCreatedFiles, 8);
        viewIds.put(R.id.labelJunkFiles, 9);
        viewIds.put(R.id.constDates, 10);
        viewIds.put(R.id.txtDate, 11);
        viewIds.put(R.id.icnPrevDate, 12);
        viewIds.put(R.id.icnNextDate, 13);
    }
}
