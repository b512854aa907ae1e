/*
 * Base binding type for a bar chart layout. Its constructor receives a chart, text views, images
 * and a container, but passes only the binding component, root and local field count to
 * ViewDataBinding and exposes no view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartLayoutBinding extends ViewDataBinding {
  public BarChartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, TextView deviceInfoTxt, TextView idTxt, ConstraintLayout userLayout,
      AppCompatImageView batteryImg, AppCompatImageView cpuImg, TextView titleTxt,
      TextView viewDetailTxt) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
