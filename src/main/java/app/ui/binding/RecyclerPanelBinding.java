package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

/**
 * Binding for R.layout.recycler_panel: a title and subtitle over an app list, with a progress bar
 * and a footer line.
 */
public abstract class RecyclerPanelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView footerView;

    public RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout listContainer, TextView titleView, TextView subtitleView,
                                ProgressBar progressBar, RecyclerView recyclerView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_panel, parent, attach, DataBindingUtil.getDefaultComponent());
    }
}
