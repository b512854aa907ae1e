/*
 * Abstract binding for the Bluetooth activity layout. It keeps the status text, the back and help
 * icons and the included toolbar binding, and inflate builds it with no parent view and the
 * default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * @see "activity_bluetooth.xml"
 */
public abstract class BluetoothActivityBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView helpIcon;
    @NonNull
    public final LayoutNewToolbarBinding toolbarInclude;
    

    public BluetoothActivityBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView backIcon, final AppCompatImageView helpIcon, final ConstraintLayout constraintLayout, final LayoutNewToolbarBinding toolbarInclude, final AppCompatImageView imageView, final MaterialTextView statusText, final MaterialTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.backIcon = backIcon;
        this.helpIcon = helpIcon;
        // This line stores the toolbar binding and marks this binding as its container, so rebind
        // requests from the toolbar are routed through this one.
        this.setContainedBinding(this.toolbarInclude = toolbarInclude);
    }

    @NonNull
    public static BluetoothActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a root view with no parent, which can then
        // be passed to setContentView.
        return (BluetoothActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bluetooth, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
