/*
 * Holds the icon and day label views of one item_days row. It inflates that row through the
 * default data-binding component, optionally into a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class ItemDaysBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView dayText;


    public ItemDaysBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView dayText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.dayText = dayText;
    }


    @NonNull
    public static ItemDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemDaysBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_days, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
