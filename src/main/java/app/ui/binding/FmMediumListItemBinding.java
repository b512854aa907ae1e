/*
 * Abstract binding for the fm_medium_list_item layout that exposes a divider, an icon and a title;
 * inflate creates the concrete binding for that layout with the default binding component.
 */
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

public abstract class FmMediumListItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Views are matched by position only, so a subclass must pass them as divider, icon, title; a
     * plain View in the first slot accepts any view type.
     */
    public FmMediumListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View divider, AppCompatImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static FmMediumListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToParent follows LayoutInflater: when true, the inflated root is added to parent.
        return (FmMediumListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_medium_list_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
