/*
 * Gives typed access to the progress bar of the activity_google_drive_login layout, filled by the
 * library's subclass and created through inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class GoogleDriveLoginBinding extends ViewDataBinding {

    
    @NonNull
    public final ProgressBar progressBar;

    public GoogleDriveLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    /**
     * Returns the binding for that layout; a non-null root with attachToRoot true adds the
     * inflated view to root.
     */
    @NonNull
    public static GoogleDriveLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (GoogleDriveLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_google_drive_login,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
