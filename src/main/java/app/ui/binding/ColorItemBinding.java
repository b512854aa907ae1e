/*
 * Exposes the MaterialCardView of the item_color layout as the field root; inflate creates the
 * binding through the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

public abstract class ColorItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView root;

    public ColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialCardView root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated card is added to the given parent; a null parent
        // means no parent layout params are applied.
        return (ColorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_color, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
