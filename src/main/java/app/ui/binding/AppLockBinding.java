/*
 * Holds typed references to the views of the app lock screen and creates them through data binding
 * inflation. The constructor stores the set and clear buttons, the container and the included
 * toolbar binding. It also registers that toolbar binding as a child of this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class AppLockBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final MaterialButton setButton;

    @NonNull
    public final NewToolbarBinding toolbarBinding;

    public AppLockBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, FrameLayout frameLayout, NewToolbarBinding newToolbarBinding, MaterialButtonToggleGroup materialButtonToggleGroup) {
        super(obj, view, i);
        this.setButton = materialButton;
        this.clearButton = materialButton2;
        this.container = frameLayout;
        this.toolbarBinding = newToolbarBinding;
        // Marking the toolbar binding as contained routes a rebind that the toolbar requests up to
        // this binding.
        setContainedBinding(newToolbarBinding);
    }

    @NonNull
    public static AppLockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy. Data binding's generated mapper picks the concrete subclass for this layout.
        return (AppLockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_app_lock, null, false, DataBindingUtil.getDefaultComponent());
    }
}
