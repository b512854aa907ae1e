/*
 * Abstract data-binding base for a chart insight layout. Its constructor takes text views, two
 * icons, a pie chart and a list, but keeps none of them as fields. Those views are reachable only
 * through the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class InsightChartsBaseBinding
        extends ViewDataBinding {

    public InsightChartsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView textView,
                                       TextView textView2,
                                       ConstraintLayout constraintLayout,
                                       AppCompatImageView appCompatImageView,
                                       AppCompatImageView appCompatImageView2,
                                       PieChart pieChart, RecyclerView recyclerView,
                                       TextView textView3,
                                       TextView textView4) {
        // Only the component, the root and the observed-field count reach the superclass. Every
        // view argument is discarded.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
