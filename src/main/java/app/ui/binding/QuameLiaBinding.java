/*
 * Abstract data-binding base for the activity_review_apps layout: inflate builds it, and the
 * constructor keeps an included toolbar binding, registered as a child, and a RecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class QuameLiaBinding extends ViewDataBinding {

    @NonNull
    public final LayoutNewToolbarBinding toolbar;

    @NonNull
    public final RecyclerView appList;

    public QuameLiaBinding(Object l, View root0, int sdk, LayoutNewToolbarBinding toolbar, RecyclerView appList) {
        super(l, root0, sdk);
        this.toolbar = toolbar;
        // Contained, so the toolbar's rebinds go through this parent binding.
        setContainedBinding(this.toolbar);
        this.appList = appList;
    }

    /**
     * Inflated with no parent and not attached; the caller places the root view.
     */
    @NonNull
    public static QuameLiaBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<QuameLiaBinding>inflateInternal(inflater, R.layout.activity_review_apps, null, false, DataBindingUtil.getDefaultComponent());
    }
}
