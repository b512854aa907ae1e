/*
 * Abstract data binding for the add-lock-group dialog layout. It keeps the cancel and save text
 * views and the text input as final fields. The static inflate builds the binding from that layout
 * through the default binding component, and a concrete subclass supplies the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * @see "dialog_add_lock_group.xml"
 */
public abstract class AddLockGroupBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView cancelButton;
    @NonNull
    public final MaterialTextView saveButton;
    @NonNull
    public final TextInputEditText inputEditText;
    

    /**
     * The constructor takes the binding component, the root and the local field count for
     * ViewDataBinding, then the views that the layout holds.
     */
    public AddLockGroupBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final MaterialTextView cancelButton, final MaterialTextView saveButton, final TextInputEditText inputEditText, final Space space, final TextInputLayout textInputLayout, final TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.inputEditText = inputEditText;
    }

    @NonNull
    public static AddLockGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // root and attachToRoot keep their LayoutInflater meaning: root supplies layout
        // parameters, and the new view is added to it only when attachToRoot is true.
        return (AddLockGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_lock_group, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
