/*
 * Abstract data-binding base for a dashboard layout with horizontal bar, line and pie charts, plus
 * title, caption, value and footer texts; a concrete subclass finds those views and calls this
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartDashboardBinding2 extends ViewDataBinding {
  public ChartDashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView chartCaption, TextView chartTitle,
      HorizontalBarChart horizontalChartView, LineChart lineChartView, ConstraintLayout main,
      View midLine, AppCompatImageView miniIcon1, AppCompatImageView miniIcon2, PieChart pieList,
      TextView tvPercent, TextView txtFooter, TextView txtMainValue, TextView txtMiniSub2,
      TextView txtMiniTitle2) {
    // The local field count sizes the base class's table of observed objects, with one slot for
    // each watched field.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
