/*
 * Abstract data-binding holder for an app-uninstall screen. It keeps an included progress app-bar
 * binding, a search toolbar and the list RecyclerView. inflate builds it from
 * R.layout.activity_uninstall_apps without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.SearchAnimationToolbar;

public abstract class UninstallAppsBinding extends ViewDataBinding {
    @NonNull
    public final ActionProgressBinding appBar;
    @NonNull
    public final SearchAnimationToolbar searchToolbar;
    @NonNull
    public final RecyclerView listRecycler;

    public UninstallAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ActionProgressBinding appBar, SearchAnimationToolbar searchToolbar,
                                RecyclerView listRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // Registering appBar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.appBar);
        this.searchToolbar = searchToolbar;
        this.listRecycler = listRecycler;
    }

    @NonNull
    public static UninstallAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_uninstall_apps, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
