/*
 * Abstract data-binding holder for a layout with a title, an action button and a ConstraintLayout
 * root. It keeps those three views as final fields and exposes a message string and a click
 * listener as bindable values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @Bindable
    public String message;
    @Bindable
    public View.OnClickListener clickHandler;

    public ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button actionButton, ConstraintLayout rootLayout, TextView titleText) {
        // super must run first: it records the root view and how many local fields are observed,
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout   = rootLayout;
        this.titleText    = titleText;
    }
}
