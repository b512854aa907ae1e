/*
 * Abstract binding base for activity_loud_speaker. It keeps the left and right image views and the
 * included toolbar binding as public fields, and its static inflate builds the concrete binding
 * for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class LoudSpeakerBinding extends ViewDataBinding {

    @NonNull
    public final NewToolbarBinding includedToolbar;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    public LoudSpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView left
            , AppCompatImageView right, NewToolbarBinding toolbar, AppCompatImageView imageSpeaker
            , MaterialTextView textSpeaker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = left;
        this.imageRight = right;
        this.includedToolbar = toolbar;
        // Registering the toolbar as a contained binding ties it to this one, so the toolbar's
        // rebind requests are handled through this binding.
        setContainedBinding(toolbar);
    }

    @NonNull
    public static LoudSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component. The
        // cast succeeds only if the layout maps to a subclass of this type.
        return (LoudSpeakerBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_loud_speaker, null, false,
                        DataBindingUtil.getDefaultComponent());
    }
}
