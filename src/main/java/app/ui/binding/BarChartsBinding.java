package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * Base binding for the fragment_insight_screen_lock layout. The generated subclass
 * UsageStatsBinding maps the views and hands them in; callers reach them through these fields.
 */
public abstract class BarChartsBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnDaily;

    @NonNull
    public final TextView btnHourly;

    @NonNull
    public final HorizontalBarChart chartSessions;

    @NonNull
    public final BarChart chartUnlocks;

    @NonNull
    public final ConstraintLayout constDates;

    @NonNull
    public final AppCompatImageView icnNextDate;

    @NonNull
    public final AppCompatImageView icnPrevDate;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDeviceUnlocks;

    @NonNull
    public final TextView txtDeviceUnlocksWeekly;

    @NonNull
    public final TextView txtSessionLength;

    @NonNull
    public final View viewSeperator;

    protected BarChartsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDaily, TextView btnHourly, HorizontalBarChart chartSessions, BarChart chartUnlocks, ConstraintLayout constDates, AppCompatImageView icnNextDate, AppCompatImageView icnPrevDate, TextView txtDate, TextView txtDeviceUnlocks, TextView txtDeviceUnlocksWeekly, TextView txtSessionLength, View viewSeperator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDaily = btnDaily;
        this.btnHourly = btnHourly;
        this.chartSessions = chartSessions;
        this.chartUnlocks = chartUnlocks;
        this.constDates = constDates;
        this.icnNextDate = icnNextDate;
        this.icnPrevDate = icnPrevDate;
        this.txtDate = txtDate;
        this.txtDeviceUnlocks = txtDeviceUnlocks;
        this.txtDeviceUnlocksWeekly = txtDeviceUnlocksWeekly;
        this.txtSessionLength = txtSessionLength;
        this.viewSeperator = viewSeperator;
    }
}
