/*
 * Wraps one large-icon item made of a divider, an icon and a label, exposed as non-null fields
 * that the binding subclass fills through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class LargeIconItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView labelText;

    /**
     * The positional order divider, icon, label must match how the subclass passes the views.
     */
    public LargeIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , AppCompatImageView iconView
            , TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    /**
     * With a parent and attachToRoot false, the item gets the parent's layout params but is left
     * for the caller to add, as a RecyclerView adapter requires.
     */
    @NonNull
    public static LargeIconItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (LargeIconItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_large_icon_item,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
