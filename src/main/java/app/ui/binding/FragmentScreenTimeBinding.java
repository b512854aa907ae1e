/*
 * Abstract binding for the fragment_screen_time layout, exposing a bar chart, a list, a progress
 * bar, two icons and text views for the day, week, month and year labels, a summary and an empty
 * state. A concrete subclass supplies the views through the constructor, and inflate builds it
 * from that layout with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.github.mikephil.charting.charts.BarChart;

public abstract class FragmentScreenTimeBinding extends ViewDataBinding {
    @NonNull
    public final BarChart chart;

    @NonNull
    public final TextView dayLabel;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final TextView monthLabel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView weekLabel;

    @NonNull
    public final TextView yearLabel;
    /**
     * actionLayout and headerView are taken as arguments but not kept in fields, so they can only
     * be reached through the root view.
     */
    public FragmentScreenTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart chart,
                                     TextView emptyText, TextView summaryText, ConstraintLayout actionLayout,
                                     View headerView, AppCompatImageView iconFirst, AppCompatImageView iconSecond, ProgressBar progressBar,
                                     RecyclerView recyclerView, TextView dayLabel, TextView weekLabel, TextView monthLabel,
                                     TextView yearLabel)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.emptyText = emptyText;
        this.summaryText = summaryText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        // The four period labels share the TextView type and follow each other in the parameter
        // list; passing them in another order compiles but binds the wrong label.
        this.dayLabel = dayLabel;
        this.weekLabel = weekLabel;
        this.monthLabel = monthLabel;
        this.yearLabel = yearLabel;
    }

    @NonNull
    public static FragmentScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The cast relies on the binding mapper building a FragmentScreenTimeBinding subclass for
        // this layout id.
        return (FragmentScreenTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_screen_time, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
