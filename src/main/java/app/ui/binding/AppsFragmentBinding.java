package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_apps layout. The generated subclass NavHostBinding maps the views
 * and hands them in; callers reach them through these fields.
 */
public abstract class AppsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout navHostApps;

    protected AppsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout navHostApps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostApps = navHostApps;
    }
}
