/*
 * Abstract data-binding base for the light sensor screen: inflate builds it from
 * activity_light_sensor, and the constructor keeps two icons, the value text and an included
 * section binding. The included section is registered as a contained binding, so its rebinds are
 * driven by this parent.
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

public abstract class LightSensorBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * A separate binding object of type LayoutNewToolbarBinding for an included layout, not a
     * plain view.
     */
    @NonNull
    public final LayoutNewToolbarBinding sensorInfo;

    @NonNull
    public final MaterialTextView valueText;

    public LightSensorBinding(Object l, View root0, int sdk, AppCompatImageView leftIcon, AppCompatImageView rightIcon, ConstraintLayout rootLayout, LayoutNewToolbarBinding sensorInfo, AppCompatImageView iconView, MaterialTextView textView, MaterialTextView valueText) {
        super(l, root0, sdk);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.sensorInfo = sensorInfo;
        setContainedBinding(this.sensorInfo);
        this.valueText = valueText;
    }

    /**
     * Inflated with no parent and not attached; the caller must place the root view itself.
     */
    @NonNull
    public static LightSensorBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LightSensorBinding>inflateInternal(inflater, R.layout.activity_light_sensor, null, false, DataBindingUtil.getDefaultComponent());
    }
}
