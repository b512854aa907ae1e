/*
 * Declares a binding base type for a bar chart layout whose constructor forwards the binding
 * component, root view and local field count to ViewDataBinding. It exposes no view fields of its
 * own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class ChartBinding extends ViewDataBinding {
  public ChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, TextView tvFavoritesLabel, TextView textView2,
      ConstraintLayout mainLarp, AppCompatImageView contactIcon, AppCompatImageView chartIcon,
      TextView tvTitle, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
