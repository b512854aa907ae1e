package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract base for a card layout binding. Subclasses pass the card, a divider and three text
 * views.
 */
public abstract class CardBinding extends ViewDataBinding {

    /**
     * Initialization.
     *
     * @param component       the component.
     * @param view            the view.
     * @param localFieldCount the field count.
     * @param card            the card.
     * @param divider         the divider.
     * @param title           the title.
     * @param subtitle        text view.
     * @param value           the text view.
     */
    public CardBinding(final Object component, final View view, final int localFieldCount, final MaterialCardView card,
                       final View divider,
                       final TextView title, final TextView subtitle, final TextView value) {
        // localFieldCount is the number of observable fields that ViewDataBinding tracks.
        super(component, view, localFieldCount);
    }
}
