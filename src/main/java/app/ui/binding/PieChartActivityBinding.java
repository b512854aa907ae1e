/*
 * Gives the pie chart screen a typed handle on its root LinearLayout and an inflate method that
 * builds activity_custom_pie_chart without attaching it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class PieChartActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public PieChartActivityBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.container = linearLayout;
    }

    @NonNull
    public static PieChartActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The cast holds because the runtime returns the subclass it maps to this layout id.
        return (PieChartActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_custom_pie_chart, null, false, DataBindingUtil.getDefaultComponent());
    }
}
