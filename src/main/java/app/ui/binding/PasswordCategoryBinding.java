/*
 * Holds the icon, title and subtitle views of one item_password_category row. It inflates that row
 * through the default data-binding component.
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

public abstract class PasswordCategoryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;


    public PasswordCategoryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, TextView titleText, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        // The subtitleText field takes the constructor's subtitle argument.
        this.subtitleText = subtitle;
    }


    @NonNull
    public static PasswordCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (PasswordCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_password_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
