/*
 * Abstract data-binding base for a bottom sheet offering two option rows and a switch. The
 * constructor renames its arguments: header becomes iconView, logo becomes arrowView, and the
 * password and pattern containers become firstOption and secondOption. The description container
 * and the text view are accepted but not stored. inflate builds the sheet's layout with the
 * default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class PasswordTypeChooseBinding
        extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final LinearLayout firstOption;
    @NonNull
    public final LinearLayout secondOption;
    @NonNull
    public final SwitchMaterial enableSwitch;

    /**
     * The three LinearLayouts arrive as description, password, pattern. Only the last two are
     * kept, so argument order decides which row each field points to.
     */
    public PasswordTypeChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView header, AppCompatImageView logo, LinearLayout descriptionContainer, LinearLayout passwordContainer, LinearLayout patternContainer, SwitchMaterial passwordSwitch, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = header;
        this.arrowView = logo;
        this.firstOption = passwordContainer;
        this.secondOption = patternContainer;
        this.enableSwitch = passwordSwitch;
    }

    @NonNull
    public static PasswordTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params are not applied during inflation. The
        // caller must place getRoot() into the sheet.
        return (PasswordTypeChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_password_type_choose, null, false, DataBindingUtil.getDefaultComponent());
    }

}
