/*
 * Base binding type for a bar chart screen. The constructor takes the chart, labels, images and
 * user container, but hands only the binding component, root and local field count to
 * ViewDataBinding and keeps no view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartScreenBinding extends ViewDataBinding {
  public BarChartScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, TextView deviceInfoTxt, TextView idTxt, ConstraintLayout userLayout,
      AppCompatImageView batteryImg, AppCompatImageView cpuImg, TextView titleTxt,
      TextView viewDetailTxt) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
