/*
 * Abstract data-binding holder for the clean-insight fragment. inflate builds that layout and
 * returns it as this type. The constructor keeps the views callers touch: two bar charts, the
 * chart title, caption and footer, two small icons, a mini title and subtitle, and a status text.
 * Code that fills the screen reads these final fields, and none of them is reassigned after
 * construction.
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

import landatro.device.manager.pro.R;

import com.github.mikephil.charting.charts.BarChart;

public abstract class CleanInsightBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChartView;

  @NonNull
  public final TextView chartCaption;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final TextView txtFooter;

  /**
   * Holds a BarChart, the second chart on this screen, so chart APIs apply to it.
   */
  @NonNull
  public final BarChart barListRecyclerView;

  @NonNull
  public final AppCompatImageView miniIcon1;

  @NonNull
  public final AppCompatImageView miniIcon2;

  @NonNull
  public final TextView txtMiniSub2;

  @NonNull
  public final TextView txtMiniTitle2;

  @NonNull
  public final TextView txtStatus;

  public CleanInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChartView, TextView chartCaption, TextView chartTitle, TextView txtFooter,
      BarChart barListRecyclerView, ConstraintLayout main, AppCompatImageView miniIcon1,
      AppCompatImageView miniIcon2, TextView txtMiniSub2, TextView txtMiniTitle2,
      AppCompatTextView txtWifiState, TextView txtMainValue, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartView = barChartView;
    this.chartCaption = chartCaption;
    this.chartTitle = chartTitle;
    this.txtFooter = txtFooter;
    this.barListRecyclerView = barListRecyclerView;
    this.miniIcon1 = miniIcon1;
    this.miniIcon2 = miniIcon2;
    this.txtMiniSub2 = txtMiniSub2;
    this.txtMiniTitle2 = txtMiniTitle2;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static CleanInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // later, as a fragment's onCreateView must; with true the tree is added to root at once.
    return (CleanInsightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_clean_insight, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
