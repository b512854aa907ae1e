package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for an icon row with a title and subtitle. Subclasses pass the views in
 * constructor order.
 */
public abstract class IconTextBinding4 extends ViewDataBinding {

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
     * @param icon             the icon view.
     * @param title            the title.
     * @param subtitle         text view.
     */
    public IconTextBinding4(final Object component, final View view, final int localFieldCount,
                            final AppCompatImageView icon,
                            final TextView title, final TextView subtitle) {
        // localFieldCount is the number of observable fields tracked by ViewDataBinding.
        super(component, view, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }
}
