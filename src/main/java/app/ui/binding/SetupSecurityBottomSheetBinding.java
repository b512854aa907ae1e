/*
 * Exposes the bottomsheet_setup_security layout's action button as a typed field, filled by the
 * binding subclass and created by inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;

public abstract class SetupSecurityBottomSheetBinding extends ViewDataBinding {

    
    @NonNull
    public final MaterialButton actionButton;

    public SetupSecurityBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    /**
     * Inflates without a parent, so the root has no layout params until the caller places it.
     */
    @NonNull
    public static SetupSecurityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return (SetupSecurityBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.bottomsheet_setup_security, null, false, DataBindingUtil.getDefaultComponent());
    }
}
