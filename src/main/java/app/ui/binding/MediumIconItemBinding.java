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
 * Base binding for the fm_medium_icon_item layout. The generated subclass
 * NotificationItemBindingImpl maps the views and hands them in; callers reach them through these
 * fields.
 */
public abstract class MediumIconItemBinding extends ViewDataBinding {

    @NonNull
    public final View hiddenOverLay;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView primaryInfo;

    protected MediumIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View hiddenOverLay, AppCompatImageView icon, TextView primaryInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hiddenOverLay = hiddenOverLay;
        this.icon = icon;
        this.primaryInfo = primaryInfo;
    }

    @NonNull
    public static MediumIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fm_medium_icon_item; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static MediumIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MediumIconItemBinding>inflateInternal(inflater, R.layout.fm_medium_icon_item, root, attachToRoot, component);
    }

    @NonNull
    public static MediumIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediumIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MediumIconItemBinding>inflateInternal(inflater, R.layout.fm_medium_icon_item, null, false, component);
    }

    public static MediumIconItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MediumIconItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MediumIconItemBinding) ViewDataBinding.bind(component, view, R.layout.fm_medium_icon_item);
    }
}
