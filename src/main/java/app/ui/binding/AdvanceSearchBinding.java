/*
 * Abstract data-binding holder for the advanced search results layout, created through inflate. It
 * keeps a recycler, title and subtitle texts, a count text, a footer text, a progress bar, a
 * content container, the root layout and the binding of an included toolbar section. The included
 * binding is registered as contained, so its rebinds are driven from this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class AdvanceSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ToolbarActionBinding sectionBinding;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    public AdvanceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recycler, TextView titleText, TextView subtitleText,
                                LinearLayout listRecycler, TextView loadingText,
                                ToolbarActionBinding sectionBinding, RelativeLayout contentLayout,
                                TextView promptText, ProgressBar progressBar,
                                ConstraintLayout rootLayout, View root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The view passed as loadingText is stored as countText, and promptText below is stored as
        // footerText, so field names do not match parameter names.
        this.countText = loadingText;
        this.sectionBinding = sectionBinding;
        // setContainedBinding makes sectionBinding ask this binding to rebind instead of
        // scheduling a pass of its own.
        setContainedBinding(this.sectionBinding);
        this.contentLayout = contentLayout;
        this.footerText = promptText;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static AdvanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the root gets no layout params from
        // a container. DataBindingUtil maps the layout id to the concrete binding class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.advance_searched_data_activity, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
