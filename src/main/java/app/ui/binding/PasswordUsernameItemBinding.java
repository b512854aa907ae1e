package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

/**
 * Base binding for the item_password_username layout. The generated subclass UsernameBinding maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class PasswordUsernameItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText usernameInput;

    protected PasswordUsernameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText usernameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usernameInput = usernameInput;
    }

    @NonNull
    public static PasswordUsernameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_password_username; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static PasswordUsernameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PasswordUsernameItemBinding>inflateInternal(inflater, R.layout.item_password_username, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordUsernameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PasswordUsernameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PasswordUsernameItemBinding>inflateInternal(inflater, R.layout.item_password_username, null, false, component);
    }

    public static PasswordUsernameItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PasswordUsernameItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PasswordUsernameItemBinding) ViewDataBinding.bind(component, view, R.layout.item_password_username);
    }
}
