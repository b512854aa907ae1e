package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the activity_hardware_test layout. The generated subclass HardwareScreenBinding
 * maps the views and hands them in; callers reach them through these fields.
 */
public abstract class HardwareTestActivityBinding extends ViewDataBinding {

    @NonNull
    public final LayoutNewToolbarBinding toolbarInclude;

    @NonNull
    public final RecyclerView recHardware;

    protected HardwareTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutNewToolbarBinding toolbarInclude, RecyclerView recHardware) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.recHardware = recHardware;
    }
}
