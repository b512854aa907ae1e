package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

/**
 * Base binding for the grid_item_cell layout: one installed app as a grid cell with its icon, name,
 * version and size; contentLayout is selected while the app is flagged. The generated subclass maps
 * the views and hands them in.
 */
public abstract class AppGridItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView sizeText;

    protected AppGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, AppCompatImageView icon, TextView titleText, TextView subtitleText, TextView sizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sizeText = sizeText;
    }

    @NonNull
    public static AppGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates grid_item_cell; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static AppGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppGridItemBinding>inflateInternal(inflater, R.layout.grid_item_cell, root, attachToRoot, component);
    }

    @NonNull
    public static AppGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppGridItemBinding>inflateInternal(inflater, R.layout.grid_item_cell, null, false, component);
    }

    public static AppGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AppGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppGridItemBinding) ViewDataBinding.bind(component, view, R.layout.grid_item_cell);
    }
}
