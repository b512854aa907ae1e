/*
 * Binds an info item made of an icon, a title and a body text. inflate creates the item views and
 * this binding in one step and can attach them to a parent. Callers set the contents directly,
 * since no variables are bound.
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

public abstract class ItemAdInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView text;

    public ItemAdInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View imageView9,
            Guideline guideline6,
            AppCompatImageView icon,
            TextView title,
            TextView text) {
        // The base constructor receives the binding component, root and local field count before
        // the three views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.text = text;
    }

    @NonNull
    public static ItemAdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_info, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
