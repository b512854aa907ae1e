package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import landatro.device.manager.pro.R;

/**
 * Binding for R.layout.fragment_app_screen_time: range switches, totals, the launch/time line
 * chart, the time bar chart, the pie chart container and the per-app usage list.
 */
public abstract class ScreenTimeBinding extends ViewDataBinding {
    @NonNull
    public final TextView rangeDay;
    @NonNull
    public final TextView rangeWeek;
    @NonNull
    public final TextView rangeHour;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final LinearLayout pieChartContainer;
    @NonNull
    public final ContentLoadingProgressBar loadingView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView appsRecyclerView;

    public ScreenTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView rangeDay, TextView rangeWeek, TextView rangeHour,
                             TextView titleText, TextView totalText, LineChart lineChart,
                             BarChart barChart, LinearLayout pieChartContainer,
                             ContentLoadingProgressBar loadingView, TextView emptyView,
                             RecyclerView appsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rangeDay = rangeDay;
        this.rangeWeek = rangeWeek;
        this.rangeHour = rangeHour;
        this.titleText = titleText;
        this.totalText = totalText;
        this.lineChart = lineChart;
        this.barChart = barChart;
        this.pieChartContainer = pieChartContainer;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.appsRecyclerView = appsRecyclerView;
    }

    @NonNull
    public static ScreenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_screen_time, parent, attach, DataBindingUtil.getDefaultComponent());
    }
}
