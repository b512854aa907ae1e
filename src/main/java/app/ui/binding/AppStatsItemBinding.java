/*
 * Holds direct references to the icon and the two text views of a stats list row, and inflates
 * that row through the data binding runtime so callers don't have to look the views up. The class
 * binds no variables itself; subclasses carry any rebinding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class AppStatsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final AppCompatImageView iconView;

    public AppStatsItemBinding(
            Object component,
            View root,
            int localFieldCount,
            View divider,
            Guideline guideline2,
            AppCompatImageView iconView,
            TextView labelText,
            TextView valueText) {
        // The super call runs first so ViewDataBinding records the root view and localFieldCount
        // before any view field is assigned.
        super(component, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public static AppStatsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates item_app_stats into parent and attaches it only when attachToParent is true.
        // The cast throws ClassCastException if that layout's binding is not of this type.
        return (AppStatsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_stats, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
