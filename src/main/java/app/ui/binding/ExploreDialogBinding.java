package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_button_loader layout. The generated subclass ExploreDialogBindingImpl
 * maps the views and hands them in; callers reach them through these fields.
 */
public abstract class ExploreDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btnExplore;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtViewMsg;

    protected ExploreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnExplore, ProgressBar progressBar, TextView txtViewMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExplore = btnExplore;
        this.progressBar = progressBar;
        this.txtViewMsg = txtViewMsg;
    }
}
