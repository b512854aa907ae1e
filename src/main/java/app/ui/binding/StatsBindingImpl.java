package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding for the fragment_user_app_insight_dashboard layout (app insight dashboard). It has no
 * variables: the views are found by id and handed to UserAppInsightDashboardBinding, and a binding
 * pass only clears the dirty flags.
 */
public class StatsBindingImpl extends UserAppInsightDashboardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDateRange, 1);
        sViewsWithIds.put(R.id.txtLine1, 2);
        sViewsWithIds.put(R.id.txtLine2, 3);
        sViewsWithIds.put(R.id.lineChart, 4);
        sViewsWithIds.put(R.id.lineChartLayout, 5);
        sViewsWithIds.put(R.id.dateRangePrevBtn, 6);
        sViewsWithIds.put(R.id.dateRangeNextBtn, 7);
        sViewsWithIds.put(R.id.barTitle, 8);
        sViewsWithIds.put(R.id.titleDateRange, 9);
        sViewsWithIds.put(R.id.barTitlePrev1, 10);
        sViewsWithIds.put(R.id.barTitlePrev2, 11);
        sViewsWithIds.put(R.id.trendLegend, 12);
        sViewsWithIds.put(R.id.barTitlePrev3, 13);
        sViewsWithIds.put(R.id.trendTitle, 14);
        sViewsWithIds.put(R.id.chartContainer, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.pieChart, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.shimmerLayout, 19);
        sViewsWithIds.put(R.id.barTitleNext, 20);
        sViewsWithIds.put(R.id.txtTitle, 21);
    }

    /**
     * The root view; it carries the layout tag until the views are mapped.
     */
    @NonNull
    private final View mboundView0;

    /**
     * All bits start set, so the first pass always runs.
     */
    private long mDirtyFlags = -1L;

    public StatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private StatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LineChart) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (TextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (LinearLayout) bindings[15]
                , (ProgressBar) bindings[16]
                , (PieChart) bindings[17]
                , (RecyclerView) bindings[18]
                , (ShimmerFrameLayout) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
