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
import landatro.device.manager.utils.SearchAnimationToolbar;

/**
 * Base binding for the activity_backup_apps layout: the searchable toolbar, the list of apps and
 * the backup button with its progress state. The generated subclass maps the views and hands them
 * in.
 */
public abstract class ActivityBackupAppsBinding extends ViewDataBinding {

    @NonNull
    public final ActionProgressBinding includedBinding;

    @NonNull
    public final SearchAnimationToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityBackupAppsBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionProgressBinding includedBinding, SearchAnimationToolbar toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityBackupAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_backup_apps; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static ActivityBackupAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBackupAppsBinding>inflateInternal(inflater, R.layout.activity_backup_apps, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBackupAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBackupAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBackupAppsBinding>inflateInternal(inflater, R.layout.activity_backup_apps, null, false, component);
    }

    public static ActivityBackupAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBackupAppsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBackupAppsBinding) ViewDataBinding.bind(component, view, R.layout.activity_backup_apps);
    }
}
