/*
 * Abstract binding base for a card item. It declares two bindable variables, a value listener and
 * an AppInfo item, and holds the icon and name views that a concrete subclass locates and passes
 * in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnValueListener;
import app.files.model.AppInfo;

public abstract class CardItemBinding extends ViewDataBinding{
    @Bindable
    public OnValueListener viewModel;
    @Bindable
    public AppInfo item;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView nameText;

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              landatro.device.manager.utils.MaskedCardView contentContainer,
                              android.widget.ImageView iconView,
                              android.widget.TextView subtitleText,
                              android.widget.TextView nameText) {
        // The base constructor records the binding component, the root view and the number of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
    }
}
