/*
 * Abstract data-binding base for the passwords screen. It keeps the back image, password input,
 * included toolbar binding, title and two recycler views as public fields. A subclass supplies the
 * views through the constructor, and the static inflate builds an instance from the
 * activity_passwords_screen layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class PasswordsScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final LayoutNewToolbarBinding toolbarBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView passwordList;

    @NonNull
    public final RecyclerView historyList;

    public PasswordsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, View deletePwdPopup,
            AppCompatImageView backImage, AppCompatEditText passwordInput, Guideline guideline,
            Guideline saveGuideLine, LayoutNewToolbarBinding toolbarBinding, AppCompatImageView imageView,
            TextView titleText, RecyclerView passwordList, RecyclerView historyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.passwordInput = passwordInput;
        this.toolbarBinding = toolbarBinding;
        // Marks the toolbar binding as contained in this one, so its rebinds are requested through
        // this parent; it must follow the field assignment it reads.
        setContainedBinding(this.toolbarBinding);
        this.titleText = titleText;
        this.passwordList = passwordList;
        this.historyList = historyList;
    }

    @NonNull
    public static PasswordsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, without attaching, and with the default binding component. The
        // cast succeeds only when the binding created for that layout is a subclass of this type.
        return (PasswordsScreenBinding) inflateInternal(inflater, R.layout.activity_passwords_screen, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
