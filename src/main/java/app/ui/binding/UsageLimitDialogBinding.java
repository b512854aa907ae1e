package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

/**
 * Base binding for the dialog_super_focus_usage_limit layout. The generated subclass
 * UsageAccessBinding maps the views and hands them in; callers reach them through these fields.
 */
public abstract class UsageLimitDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelUsageAccess;

    @NonNull
    public final TextView labelUsageAccessDesc;

    @NonNull
    public final NumberPicker npHour;

    @NonNull
    public final NumberPicker npMin;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtNo;

    @NonNull
    public final TextView txtYes;

    protected UsageLimitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelUsageAccess, TextView labelUsageAccessDesc, NumberPicker npHour, NumberPicker npMin, TextView txtDesc, TextView txtNo, TextView txtYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelUsageAccess = labelUsageAccess;
        this.labelUsageAccessDesc = labelUsageAccessDesc;
        this.npHour = npHour;
        this.npMin = npMin;
        this.txtDesc = txtDesc;
        this.txtNo = txtNo;
        this.txtYes = txtYes;
    }

    @NonNull
    public static UsageLimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates dialog_super_focus_usage_limit; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static UsageLimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UsageLimitDialogBinding>inflateInternal(inflater, R.layout.dialog_super_focus_usage_limit, root, attachToRoot, component);
    }

    @NonNull
    public static UsageLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UsageLimitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UsageLimitDialogBinding>inflateInternal(inflater, R.layout.dialog_super_focus_usage_limit, null, false, component);
    }

    public static UsageLimitDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UsageLimitDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (UsageLimitDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_super_focus_usage_limit);
    }
}
