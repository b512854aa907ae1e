/*
 * Abstract data-binding base for the user-files insight screen. It holds two bar charts, a pie
 * chart, a file list, filter and sort icons and several text views. The constructor receives
 * fifteen views in layout order and keeps eleven under descriptive names. The constraint layout,
 * the AppCompatTextView and the textView4 and textView5 arguments are discarded. inflate leaves
 * the parent and attach choice to the caller, as a fragment's view creation needs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class UserFilesInsightBinding
        extends ViewDataBinding {

    /**
     * From the first BarChart argument. typeBarChart takes the second, so swapping those arguments
     * swaps the charts.
     */
    @NonNull
    public final BarChart storageBarChart;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final BarChart typeBarChart;
    /**
     * The two AppCompatImageViews become filterIcon then sortIcon, in argument order.
     */
    @NonNull
    public final AppCompatImageView filterIcon;
    @NonNull
    public final AppCompatImageView sortIcon;
    /**
     * Comes from textView6, skipping textView4, the AppCompatTextView and textView5 before it.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final RecyclerView filesList;
    /**
     * From textView7, the last constructor argument.
     */
    @NonNull
    public final TextView summaryText;

    /**
     * Seven plain TextViews and two charts share a type, so a misordered call compiles but binds
     * the wrong views.
     */
    public UserFilesInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      BarChart barChart,
                                      TextView textView,
                                      TextView textView2,
                                      TextView textView3,
                                      BarChart barChart2,
                                      ConstraintLayout constraintLayout,
                                      AppCompatImageView appCompatImageView,
                                      AppCompatImageView appCompatImageView2,
                                      TextView textView4,
                                      AppCompatTextView appCompatTextView,
                                      TextView textView5,
                                      TextView textView6,
                                      PieChart pieChart,
                                      RecyclerView recyclerView,
                                      TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storageBarChart = barChart;
        this.totalText = textView;
        this.countText = textView2;
        this.percentText = textView3;
        this.typeBarChart = barChart2;
        this.filterIcon = appCompatImageView;
        this.sortIcon = appCompatImageView2;
        this.emptyText = textView6;
        this.pieChart = pieChart;
        this.filesList = recyclerView;
        this.summaryText = textView7;
    }

    @NonNull
    public static UserFilesInsightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToRoot) {
        // From a fragment, pass the container with attachToRoot false, since the fragment manager
        // adds the view itself.
        return (UserFilesInsightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_files_insight, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
