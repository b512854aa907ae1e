/*
 * Binds the app insight dashboard: a date-range header with previous and next image controls, a
 * line chart with trend texts, a pie chart, a list, a progress bar and a shimmer container.
 * inflate builds the views and this binding together and can attach them to a parent. No variables
 * are bound and no listeners are attached, so callers feed the charts, fill the texts, wire the
 * date controls and switch between the shimmer, progress and content states themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class UserAppInsightDashboardBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtDateRange;
    @NonNull
    public final TextView txtLine1;
    @NonNull
    public final TextView txtLine2;
    /**
     * A line chart from the charting library; it draws only after data is set on it and it is
     * invalidated.
     */
    @NonNull
    public final LineChart lineChart;
    /**
     * Previous and next controls for the date range; this class gives them no click handling.
     */
    @NonNull
    public final AppCompatImageView dateRangePrevBtn;
    @NonNull
    public final AppCompatImageView dateRangeNextBtn;
    @NonNull
    public final AppCompatTextView titleDateRange;
    @NonNull
    public final AppCompatTextView trendLegend;
    /**
     * Container for the charts; its children follow the layout's order.
     */
    @NonNull
    public final LinearLayout chartContainer;
    /**
     * Starts in whatever visibility the layout gives it; callers change it to show loading.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A pie chart from the same charting library, with the same set-data-then-invalidate rule.
     */
    @NonNull
    public final PieChart pieChart;
    /**
     * The name differs from the constructor parameter: this field holds the view passed as
     * recyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView2;
    /**
     * A shimmer container whose animation runs between startShimmer and stopShimmer calls.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtTitle2;

    public UserAppInsightDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView txtDateRange,
                                             TextView txtLine1,
                                             TextView txtLine2,
                                             LineChart lineChart,
                                             ConstraintLayout lineChartLayout,
                                             AppCompatImageView dateRangePrevBtn,
                                             AppCompatImageView dateRangeNextBtn,
                                             TextView barTitle,
                                             AppCompatTextView titleDateRange,
                                             TextView barTitlePrev1,
                                             TextView barTitlePrev2,
                                             AppCompatTextView trendLegend,
                                             TextView barTitlePrev3,
                                             AppCompatTextView trendTitle,
                                             LinearLayout chartContainer,
                                             ProgressBar progressBar,
                                             PieChart pieChart,
                                             RecyclerView recyclerView,
                                             ShimmerFrameLayout shimmerLayout,
                                             TextView barTitleNext,
                                             TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtDateRange = txtDateRange;
        this.txtLine1 = txtLine1;
        this.txtLine2 = txtLine2;
        this.lineChart = lineChart;
        this.dateRangePrevBtn = dateRangePrevBtn;
        this.dateRangeNextBtn = dateRangeNextBtn;
        this.titleDateRange = titleDateRange;
        this.trendLegend = trendTitle;
        this.chartContainer = chartContainer;
        this.progressBar = progressBar;
        this.pieChart = pieChart;
        this.recyclerView2 = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.txtTitle = barTitleNext;
        this.txtTitle2 = txtTitle;
    }

    @NonNull
    public static UserAppInsightDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // With a null parent the attach flag is ignored and the dashboard is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_app_insight_dashboard, parent, attach, DataBindingUtil.getDefaultComponent());
    }
}
