package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.walkthrough.WalkthroughModel;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base for a walkthrough card with an icon and three text views. The card is filled from
 * the bindable item.
 */
public abstract class TextCardBinding extends ViewDataBinding {

    /**
     * The icon view.
     */
    @NonNull
    public final AppCompatImageView icon;
    /**
     * The title text view.
     */
    @NonNull
    public final MaterialTextView title;
    /**
     * The subtitle text view.
     */
    @NonNull
    public final MaterialTextView subtitle;
    /**
     * The value text view.
     */
    @NonNull
    public final MaterialTextView value;
    /**
     * The item.
     */
    @Bindable
    public WalkthroughModel item;

    /**
     * Initialization.
     *
     * @param component        the component.
     * @param view             the view.
     * @param localFieldCount  the field count.
     * @param icon             the icon view.
     * @param title            the title.
     * @param subtitle         text view.
     * @param value            the text view.
     */
    public TextCardBinding(final Object component, final View view, final int localFieldCount,
                                   final AppCompatImageView icon,
                                   final MaterialTextView title,
                           final MaterialTextView subtitle, final MaterialTextView value) {
        // The views are final and assigned once; item can change later through data binding.
        super(component, view, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }
}
