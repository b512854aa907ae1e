package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract base that holds a rounded image, its container, a title and a subtitle. Subclasses pass
 * the views in this constructor's order.
 */
public abstract class RoundedImageBinding extends ViewDataBinding {

    /**
     * The rounded image view.
     */
    @NonNull
    public final RoundedImageView image;
    /**
     * The container layout.
     */
    @NonNull
    public final ConstraintLayout container;
    /**
     * The title text view.
     */
    @NonNull
    public final TextView title;
    /**
     * The subtitle text view.
     */
    @NonNull
    public final TextView subtitle;

    /**
     * Initialization.
     *
     * @param component        the component.
     * @param view             the view.
     * @param localFieldCount  the field count.
     * @param image            the image view.
     * @param container        layout.
     * @param title            the title.
     * @param subtitle         text view.
     */
    public RoundedImageBinding(final Object component, final View view, final int localFieldCount,
                               final RoundedImageView image,
                               final ConstraintLayout container,
                               final TextView title, final TextView subtitle) {
        // localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding.
        super(component, view, localFieldCount);
        // Fields are final and set once, so a binding keeps the views it was built with.
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }
}
