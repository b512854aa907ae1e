/*
 * Abstract data-binding base for the splash screen that keeps only its title text. The image view
 * argument is discarded. inflate creates the layout with no parent, so the caller sets getRoot()
 * as the content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class SplashBinding
        extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast succeeds only if the splash layout's binding class extends SplashBinding.
        return (SplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, DataBindingUtil.getDefaultComponent());
    }


}
