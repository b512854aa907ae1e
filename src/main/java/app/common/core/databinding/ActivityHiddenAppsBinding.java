package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

/**
 * Base binding for the activity_hidden_apps layout: the Play Protect card, the device admin note
 * and the list of dangerous apps with its empty-state text.
 */
public abstract class ActivityHiddenAppsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout cardPlayProtect;

    @NonNull
    public final TextView txtAdmin;

    @NonNull
    public final TextView txtInfoDanger;

    @NonNull
    public final RecyclerView recDangeriousApps;

    protected ActivityHiddenAppsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout cardPlayProtect, TextView txtAdmin, TextView txtInfoDanger, RecyclerView recDangeriousApps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPlayProtect = cardPlayProtect;
        this.txtAdmin = txtAdmin;
        this.txtInfoDanger = txtInfoDanger;
        this.recDangeriousApps = recDangeriousApps;
    }

    @NonNull
    public static ActivityHiddenAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_hidden_apps; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static ActivityHiddenAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHiddenAppsBinding>inflateInternal(inflater, R.layout.activity_hidden_apps, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHiddenAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHiddenAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHiddenAppsBinding>inflateInternal(inflater, R.layout.activity_hidden_apps, null, false, component);
    }

    public static ActivityHiddenAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHiddenAppsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHiddenAppsBinding) ViewDataBinding.bind(component, view, R.layout.activity_hidden_apps);
    }
}
