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
 * Base binding for the layout_bs_permission layout. The generated subclass PermissionDialogBinding
 * maps the views and hands them in; callers reach them through these fields.
 */
public abstract class PermissionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView anchor;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * The same view as positiveButton, under the name other callers use.
     */
    @NonNull
    public final TextView actionText;

    protected PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView anchor, TextView positiveButton, TextView negativeButton, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.actionText = positiveButton;
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout_bs_permission; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PermissionBinding>inflateInternal(inflater, R.layout.layout_bs_permission, root, attachToRoot, component);
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PermissionBinding>inflateInternal(inflater, R.layout.layout_bs_permission, null, false, component);
    }

    public static PermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (PermissionBinding) ViewDataBinding.bind(component, view, R.layout.layout_bs_permission);
    }
}
