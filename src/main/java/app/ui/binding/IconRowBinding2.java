/*
 * Holds a row of four image views and a label. The constructor also receives a Barrier but keeps
 * only the four icons and the text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final AppCompatImageView iconFour;

    /**
     * Matching is by position only: barrier, then iconOne, iconTwo and iconThree, then labelView,
     * then iconFour last. Swapping the label and the fourth icon would store the wrong views.
     */
    public IconRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              Barrier barrier,
                              AppCompatImageView iconOne,
                              AppCompatImageView iconTwo,
                              AppCompatImageView iconThree,
                              TextView labelView,
                              AppCompatImageView iconFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.labelView = labelView;
        this.iconFour = iconFour;
    }
}
