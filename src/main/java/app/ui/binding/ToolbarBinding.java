/*
 * Gives typed access to a toolbar and its ConstraintLayout root. The static bind attaches a
 * binding to a view that has already been inflated from R.layout.layout_toolbar, using the default
 * data-binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ToolbarBinding(
            Object bindingComponent,
            View view,
            int dataBindingReactor,
            ConstraintLayout rootLayout,
            Toolbar toolbar,
            TextView titleView) {
        // The third argument is passed as ViewDataBinding's local field count, which sets how many
        // observable-field slots to reserve.
        super(bindingComponent, view, dataBindingReactor);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(@NonNull View view) {
        // This is null unless a default component has been set through DataBindingUtil.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Calls ViewDataBinding's static bind, which looks up the binding class registered for
        // layout_toolbar and builds it over view. If that class is not a ToolbarBinding, the cast
        // throws ClassCastException.
        return (ToolbarBinding) bind(component, view, R.layout.layout_toolbar);
    }
}
