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
 * Base binding for the fm_large_list_item layout. The generated subclass AppListItemBinding maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class FmLargeListItemBinding extends ViewDataBinding {

    @NonNull
    public final View hiddenOverLay;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView primaryInfo;

    protected FmLargeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View hiddenOverLay, AppCompatImageView icon, TextView primaryInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hiddenOverLay = hiddenOverLay;
        this.icon = icon;
        this.primaryInfo = primaryInfo;
    }

    @NonNull
    public static FmLargeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fm_large_list_item; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static FmLargeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FmLargeListItemBinding>inflateInternal(inflater, R.layout.fm_large_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static FmLargeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmLargeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FmLargeListItemBinding>inflateInternal(inflater, R.layout.fm_large_list_item, null, false, component);
    }

    public static FmLargeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FmLargeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FmLargeListItemBinding) ViewDataBinding.bind(component, view, R.layout.fm_large_list_item);
    }
}
