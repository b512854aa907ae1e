/*
 * Binds an insight statistics screen with a pie chart, two bar charts, period buttons, labels, a
 * RecyclerView and a date row with previous and next icons. The constructor finds 15 views by id,
 * passes them to the parent binding and takes the root from slot 0. It then marks the binding
 * dirty. No variables or fields are tracked, so executeBindings only clears the mask.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class StatsChartBinding extends UserFilesInsightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.btnWeekly, 1);
        viewIdMap.put(R.id.btnDaily, 2);
        viewIdMap.put(R.id.btnHourly, 3);
        viewIdMap.put(R.id.labelSummary, 4);
        viewIdMap.put(R.id.pieChart, 5);
        viewIdMap.put(R.id.labelTotalFiles, 6);
        viewIdMap.put(R.id.rec, 7);
        viewIdMap.put(R.id.labelFileSize, 8);
        viewIdMap.put(R.id.chartFileSize, 9);
        viewIdMap.put(R.id.labelScreenTime, 10);
        viewIdMap.put(R.id.barChartCreatedFiles, 11);
        viewIdMap.put(R.id.constDates, 12);
        viewIdMap.put(R.id.txtDate, 13);
        viewIdMap.put(R.id.icnPrevDate, 14);
        viewIdMap.put(R.id.icnNextDate, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatsChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[16] that is indexed by the numbers in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, viewIdMap));
    }
    private StatsChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order. barChartCreatedFiles (slot 11) comes first,
        // then btnDaily (2), btnHourly (3) and btnWeekly (1). Slot 10 is cast to AppCompatTextView
        // while the other labels are cast to TextView; any cast that does not match the layout
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.github.mikephil.charting.charts.BarChart) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.github.mikephil.charting.charts.PieChart) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root ConstraintLayout, which the parent constructor does not take.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root, before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag. hasPendingBindings then returns true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll and executeBindings also change.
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
        // A bind pass only resets the mask, because no view values depend on variables here.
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
