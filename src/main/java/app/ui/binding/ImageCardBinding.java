/*
 * Plain view binding for an image card that keeps the root constraint layout and the inner image
 * view for callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import landatro.device.manager.utils.MaskedCardView;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView img;

    public ImageCardBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull MaskedCardView cardImage,
                            @NonNull AppCompatImageView imageView) {
        this.rootLayout = rootLayout;
        this.img = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constraint layout given to the constructor, so adding this view to a parent
        // brings the card and its image along with it.
        return rootLayout;
    }
}
