/*
 * Binding base type for a chart layout that exposes one nested binding, the left container, as
 * innerBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

public abstract class ChartContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintContainerBinding innerBinding;

  public ChartContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barchat, TextView tvFavoritesLabel, TextView tvVoicemailLabel,
      ConstraintContainerBinding leftContainer, View view3, ProgressBar progressBar2,
      RecyclerView recyclerView2, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerBinding = leftContainer;
    // Registering innerBinding as contained makes this binding its containing binding. A rebind
    // requested by innerBinding is then routed through this binding.
    setContainedBinding(this.innerBinding);
  }
}
