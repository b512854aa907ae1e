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

/**
 * Base binding for the item_info_desc layout. The generated subclass TitleDescBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class ItemInfoDescBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    protected ItemInfoDescBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, TextView descriptionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemInfoDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_info_desc; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static ItemInfoDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemInfoDescBinding>inflateInternal(inflater, R.layout.item_info_desc, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInfoDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInfoDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemInfoDescBinding>inflateInternal(inflater, R.layout.item_info_desc, null, false, component);
    }

    public static ItemInfoDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInfoDescBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInfoDescBinding) ViewDataBinding.bind(component, view, R.layout.item_info_desc);
    }
}
