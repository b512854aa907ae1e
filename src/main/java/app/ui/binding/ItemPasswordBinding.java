package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for the item_password layout. The generated subclass UserAccountBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class ItemPasswordBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivCircle;

    @NonNull
    public final ConstraintLayout backgroundView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView usernameText;

    protected ItemPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivCircle, ConstraintLayout backgroundView, TextView titleText, TextView dateText, TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCircle = ivCircle;
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.usernameText = usernameText;
    }

    @NonNull
    public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_password; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPasswordBinding>inflateInternal(inflater, R.layout.item_password, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPasswordBinding>inflateInternal(inflater, R.layout.item_password, null, false, component);
    }

    public static ItemPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPasswordBinding) ViewDataBinding.bind(component, view, R.layout.item_password);
    }
}
