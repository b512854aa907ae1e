/*
 * Abstract data-binding base that exposes the ConstraintLayout from its layout as the container
 * field, assigned once in the constructor after ViewDataBinding has set itself up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContainerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    /**
     * The sdk argument reaches ViewDataBinding as its count of observed local fields.
     */
    public ConstraintContainerBinding(Object l, View root0, int sdk, ConstraintLayout container, AppCompatImageView leftIcon, AppCompatImageView rightIcon, TextView titleText) {
        super(l, root0, sdk);
        this.container = container;
    }
}
