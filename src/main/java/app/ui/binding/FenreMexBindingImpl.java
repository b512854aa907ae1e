/*
 * Declares the binding for the intruder alert layout. Only the included toolbar binding is kept in
 * a field; the check box, input layout, text views and drop-down passed to the constructor are not
 * stored here. inflate returns the runtime's instance for that layout, not attached to any parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FenreMexBindingImpl extends ViewDataBinding {
    @NonNull
    public final NewToolbarBinding includedBinding;

    public FenreMexBindingImpl(Object obj, View view, int i, MaterialCheckBox materialCheckBox, NewToolbarBinding newToolbarBinding, TextInputLayout textInputLayout, MaterialTextView materialTextView, MaterialAutoCompleteTextView materialAutoCompleteTextView, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.includedBinding = newToolbarBinding;
        // Links the toolbar binding to this one, so rebind requests it raises are routed through
        // this binding.
        setContainedBinding(newToolbarBinding);
    }

    @NonNull
    public static FenreMexBindingImpl inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the caller must attach the returned root itself.
        return (FenreMexBindingImpl) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_intruder_alert, null, false, DataBindingUtil.getDefaultComponent());
    }
}
