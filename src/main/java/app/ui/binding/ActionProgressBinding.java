package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.data.LoadState;

/**
 * Base binding for the component_progress_button layout. The generated subclass
 * LoadingButtonBindingImpl maps the views and hands them in; callers reach them through these
 * fields.
 */
public abstract class ActionProgressBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Loading state; the button hides while it is LOADING.
     */
    @Nullable
    protected LoadState model;

    /**
     * Text of the button.
     */
    @Nullable
    protected String title;

    protected ActionProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ConstraintLayout contentLayout, ProgressBar loadingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
    }

    public abstract void setTitle(@Nullable String title);
}
