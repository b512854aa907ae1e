/*
 * Exposes views of the layout_app_time_limit_exceeds layout as public final fields, including a
 * nested IconRowBinding for an included header. inflate creates the layout through DataBindingUtil
 * and returns it as this type. The constructor stores the views and registers the nested binding
 * as contained, so it is rebound together with this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class AppTimeLimitBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final IconRowBinding headerBinding;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Fields are filled by parameter position. titleText and messageText come from the parameters
     * of those names, not from textView or the other MaterialTextView arguments, so the order
     * decides which view each field refers to.
     */
    public AppTimeLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, IconRowBinding headerBinding, AppCompatImageView iconView,
            MaterialTextView textView, MaterialTextView linearLayoutContainer,
            MaterialTextView titleText, MaterialTextView timeText, MaterialTextView messageText,
            MaterialTextView mainContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
        // Marks this binding as the container of headerBinding, so a rebind request from the
        // header is routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.headerBinding);
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Inflates layout_app_time_limit_exceeds with the default component; the cast relies on that
     * layout resolving to a subclass of this type.
     */
    @NonNull
    public static AppTimeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AppTimeLimitBinding) inflateInternal(inflater, R.layout.layout_app_time_limit_exceeds, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
