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

import app.files.listeners.OnValueListener;
import app.files.model.AppInfo;

/**
 * Base binding for the item_unlocked_app layout. The generated subclass AppInfoBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class DetailItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * The app shown in the row.
     */
    @Nullable
    protected AppInfo deviceState;

    /**
     * Told when the row is clicked.
     */
    @Nullable
    protected OnValueListener itemModel;

    protected DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_unlocked_app; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DetailItemBinding>inflateInternal(inflater, R.layout.item_unlocked_app, root, attachToRoot, component);
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DetailItemBinding>inflateInternal(inflater, R.layout.item_unlocked_app, null, false, component);
    }

    public static DetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DetailItemBinding) ViewDataBinding.bind(component, view, R.layout.item_unlocked_app);
    }
}
