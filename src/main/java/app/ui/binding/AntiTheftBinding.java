package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

/**
 * Base binding for the activity_anti_theft layout: the app toolbar over the list of anti-theft
 * features. The generated subclass maps the views and hands them in.
 */
public abstract class AntiTheftBinding extends ViewDataBinding {

    @NonNull
    public final NewToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    protected AntiTheftBinding(Object _bindingComponent, View _root, int _localFieldCount, NewToolbarBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AntiTheftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_anti_theft; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static AntiTheftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AntiTheftBinding>inflateInternal(inflater, R.layout.activity_anti_theft, root, attachToRoot, component);
    }

    @NonNull
    public static AntiTheftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AntiTheftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AntiTheftBinding>inflateInternal(inflater, R.layout.activity_anti_theft, null, false, component);
    }

    public static AntiTheftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AntiTheftBinding bind(@NonNull View view, @Nullable Object component) {
        return (AntiTheftBinding) ViewDataBinding.bind(component, view, R.layout.activity_anti_theft);
    }
}
