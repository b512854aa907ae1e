/*
 * Gives typed access to an item row's icon, title and subtitle. It also holds two @Bindable
 * variables, a FileItem and an OnSingleValueListener, for the layout's binding expressions to
 * read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnSingleValueListener;
import app.model.FileItem;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    @Bindable
    public FileItem viewModel;
    @Bindable
    public OnSingleValueListener dataModel;

    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, TextView titleView, TextView subtitleView) {
        // The local field count sets how many observable-field slots ViewDataBinding reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
