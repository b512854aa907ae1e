package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for item_file_thumb as the thumbnail list reads it: the rounded thumbnail is img, the
 * same view as image.
 */
public abstract class ItemFileThumb extends RoundedImageBinding {

    /**
     * The same view as image, under the name its callers use.
     */
    @NonNull
    public final RoundedImageView img;

    protected ItemFileThumb(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView image, ConstraintLayout container, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount, image, container, title, subtitle);
        this.img = image;
    }
}
