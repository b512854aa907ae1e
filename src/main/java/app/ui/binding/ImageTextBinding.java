/*
 * Binding base for an icon-and-text layout that exposes no views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    /**
     * Both the icon and the text view are received but not stored, so neither can be read from
     * this type.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView icon,
                               TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
