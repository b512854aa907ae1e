package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the overlay_alert_app_stat layout. The generated subclass EmptyStateBinding maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class ConstraintIconBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtFind;

    protected ConstraintIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView iconView, TextView txtDesc, TextView txtFind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.txtDesc = txtDesc;
        this.txtFind = txtFind;
    }
}
