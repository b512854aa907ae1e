package core.device.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the fragment_apps_options layout: a line of information about the apps and the
 * list of app features. The generated subclass maps the views and hands them in.
 */
public abstract class FragmentAppsOptionsBinding extends ViewDataBinding {

    @NonNull
    public final LayoutAppsInfoBinding appsInfo;

    @NonNull
    public final RecyclerView recFeatures;

    protected FragmentAppsOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutAppsInfoBinding appsInfo, RecyclerView recFeatures) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsInfo = appsInfo;
        this.recFeatures = recFeatures;
    }
}
