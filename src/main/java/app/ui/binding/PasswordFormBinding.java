/*
 * Holds the views of a password form: two text inputs with their layouts, a lock switch, a save
 * button and the container around them. The constructor stores them after the ViewDataBinding
 * setup. This class has no inflate helper and no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordFormBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    /**
     * Filled from the argument named button.
     */
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputEditText confirmInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputLayout confirmLayout;
    @NonNull
    public final Switch lockSwitch;

    /**
     * The arguments are positional and several share a type: guideline2 and guideline are both
     * Guideline, and each input and layout pair has the same type. Swapped arguments therefore
     * compile without warning.
     */
    public PasswordFormBinding(
            Object component,
            View root,
            int localFieldCount,
            Button button,
            Guideline guideline2,
            TextInputEditText passwordInput,
            TextInputEditText confirmInput,
            AppCompatImageView appImage,
            ConstraintLayout container,
            Guideline guideline,
            Switch lockSwitch,
            TextInputLayout passwordLayout,
            TextInputLayout confirmLayout) {

        // super must run first so ViewDataBinding holds the root and the field count before any
        // view field is set.
        super(component, root, localFieldCount);

        // Main container
        this.container = container;

        // Form controls
        this.saveButton = button;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.lockSwitch = lockSwitch;

        // Input layouts
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
    }
}
