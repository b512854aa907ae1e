/*
 * Abstract data-binding base for a card layout whose constructor only hands the binding component,
 * root view and sdk value to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding extends ViewDataBinding {

    public CardImageBinding(Object l, View root0, int sdk, MaterialCardView cardView, AppCompatImageView imageView) {
        super(l, root0, sdk);
    }
}
