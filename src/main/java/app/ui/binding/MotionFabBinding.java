/*
 * Abstract binding base that exposes a MotionLayout, a floating action button, an overlay view and
 * four icon views as final public fields. The constructor sets each field once, and subclasses
 * supply the concrete views and the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MotionFabBinding extends ViewDataBinding {

    @NonNull
    public final View overlayView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFour;
    @NonNull
    public final MotionLayout motionLayout;

    public MotionFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            View overlayView, FloatingActionButton floatingActionButton,
                            AppCompatImageView icOne, AppCompatImageView icTwo,
                            AppCompatImageView icThree, AppCompatImageView icFour,
                            MotionLayout motion) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
        // fields; each view argument is then stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.fab = floatingActionButton;
        this.iconOne = icOne;
        this.iconTwo = icTwo;
        this.iconThree = icThree;
        this.iconFour = icFour;
        this.motionLayout = motion;
    }

}
