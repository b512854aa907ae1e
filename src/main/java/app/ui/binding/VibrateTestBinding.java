/*
 * Abstract data-binding base for the vibration test screen: inflate builds it from
 * activity_vibrate_test, and the constructor keeps start and end icons plus an included section
 * binding. The section is registered as a child, so its rebinds go through this parent.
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

public abstract class VibrateTestBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    /**
     * A binding object of type LayoutNewToolbarBinding for an included layout, not a plain view.
     */
    @NonNull
    public final LayoutNewToolbarBinding vibrateSection;

    public VibrateTestBinding(Object l, View root0, int sdk, AppCompatImageView startIcon, AppCompatImageView endIcon, ConstraintLayout rootLayout, LayoutNewToolbarBinding vibrateSection, AppCompatImageView iconView, MaterialTextView textView) {
        super(l, root0, sdk);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.vibrateSection = vibrateSection;
        setContainedBinding(this.vibrateSection);
    }

    /**
     * Inflated with no parent and not attached; the caller must place the root view itself.
     */
    @NonNull
    public static VibrateTestBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<VibrateTestBinding>inflateInternal(inflater, R.layout.activity_vibrate_test, null, false, DataBindingUtil.getDefaultComponent());
    }
}
