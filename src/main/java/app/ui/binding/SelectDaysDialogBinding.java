/*
 * Declares the binding for the day-selection dialog layout, holding the title and subtitle text
 * views and the RecyclerView of days. inflate creates it through the data binding runtime with the
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class SelectDaysDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView daysList;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Parameters map in order to title, subtitle and list; the AppCompatTextView argument is
     * accepted but not kept.
     */
    public SelectDaysDialogBinding(Object obj, View view, int i, TextView textView, TextView textView2, AppCompatTextView appCompatTextView, RecyclerView recyclerView) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.daysList = recyclerView;
    }

    @NonNull
    public static SelectDaysDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (SelectDaysDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_select_days, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
