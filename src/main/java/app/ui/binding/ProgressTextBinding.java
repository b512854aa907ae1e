/*
 * Abstract binding base for a progress layout; its constructor passes only the binding component,
 * root and field count up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding{
    public ProgressTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressbar
        , android.widget.TextView progressmessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
