/*
 * Abstract data-binding base for an image-and-label layout; its constructor forwards the binding
 * component, root view and sdk value to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {

    public ImageLabelBinding(Object l, View root0, int sdk, AppCompatImageView imageView, TextView labelText) {
        super(l, root0, sdk);
    }
}
