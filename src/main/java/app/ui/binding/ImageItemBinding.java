/*
 * Binding for an image item. It exposes the icon view and two bindable variables: a value listener
 * and a heading item.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnValueListener;
import app.model.HeadingItem;

public abstract class ImageItemBinding extends ViewDataBinding {

    @Bindable
    public OnValueListener options;

    @Bindable
    public HeadingItem choice;

    @NonNull
    public final AppCompatImageView icon;

    public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
