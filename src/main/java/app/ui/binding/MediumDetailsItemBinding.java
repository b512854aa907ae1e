/*
 * Holds a details row's divider, icon, name, size and date views as public final fields. inflate
 * builds fm_medium_details_item through DataBindingUtil and casts the result to this abstract
 * type, whose constructor stores the given views in parameter order.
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

public abstract class MediumDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView dateText;

    /**
     * Arguments map one to one onto the fields of the same names. Reordering them here must be
     * matched by the subclass that calls this constructor.
     */
    public MediumDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, AppCompatImageView iconView, TextView nameText, TextView sizeText,
            TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconView = iconView;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
    }

    /**
     * With attachToParent false, parent only supplies layout params; the caller adds the returned
     * root to a container itself.
     */
    @NonNull
    public static MediumDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (MediumDetailsItemBinding) inflateInternal(inflater, R.layout.fm_medium_details_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
