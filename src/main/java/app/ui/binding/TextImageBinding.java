package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item_feature layout. The generated subclass IconHeadingBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class TextImageBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, AppCompatImageView iconView, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
