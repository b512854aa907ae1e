package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item_my_app layout. The generated subclass AppItemBinding2 maps the views
 * and hands them in; callers reach them through these fields.
 */
public abstract class CheckItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView valueText;

    protected CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, AppCompatImageView icon, TextView labelText, TextView descText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.icon = icon;
        this.labelText = labelText;
        this.descText = descText;
        this.valueText = valueText;
    }
}
