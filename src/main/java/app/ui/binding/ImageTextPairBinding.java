/*
 * Abstract data-binding base that holds an image view plus title and subtitle text views as final
 * fields, assigned in the constructor after ViewDataBinding sets up the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextPairBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * No inflate method is declared, so instances come from a subclass constructor that supplies
     * these views.
     */
    public ImageTextPairBinding(Object l, View root0, int sdk, AppCompatImageView imageView, TextView titleText, TextView subtitleText) {
        super(l, root0, sdk);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
