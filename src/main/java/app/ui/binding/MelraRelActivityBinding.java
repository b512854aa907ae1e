/*
 * Abstract binding for a screen with an included toolbar, a seek bar and a status text. The static
 * inflate method builds the concrete binding for the activity_anti_motion layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class MelraRelActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final NewToolbarBinding includedBinding;

    public MelraRelActivityBinding(Object component, View v, int fieldCount,
                                        NewToolbarBinding includedBinding, AppCompatSeekBar seekBar, MaterialTextView statusText) {
        super(component, v, fieldCount);
        this.includedBinding = includedBinding;
        // Registering the included binding as contained makes its rebind requests go through this
        // binding.
        setContainedBinding(includedBinding);
        this.seekBar = seekBar;
        this.statusText = statusText;
    }

    @NonNull
    public static MelraRelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, without attaching, and with the default binding component. The
        // cast expects the binding mapped to this layout to extend this class; otherwise it throws
        // ClassCastException.
        return (MelraRelActivityBinding)inflateInternal(inflater, R.layout.activity_anti_motion,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}
