/*
 * Exposes the views of a password settings screen: six section views, a nested toolbar binding,
 * two labels and three switches. It also inflates activity_password_settings without a parent. The
 * toolbar binding is registered as contained, so it is rebound together with this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class PasswordSettingsBinding2 extends ViewDataBinding {

    @NonNull
    public final View sectionOne;
    @NonNull
    public final View sectionFive;
    @NonNull
    public final View sectionFour;
    @NonNull
    public final View sectionSix;
    @NonNull
    public final View sectionThree;
    @NonNull
    public final View sectionTwo;


    @NonNull
    public final LayoutNewToolbarBinding headerBinding;

    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;

    /**
     * The switches come from lockToggle, notifyToggleSwitch and hideToggle; the View argument
     * notifyToggle goes to sectionFour, not to a switch.
     */
    @NonNull
    public final SwitchMaterial lockSwitch;
    @NonNull
    public final SwitchMaterial notifySwitch;
    @NonNull
    public final SwitchMaterial hideSwitch;

    /**
     * The parameters are positional, and many neighbours are View or TextView. Swapping two of
     * them compiles but sends views into the wrong fields.
     */
    public PasswordSettingsBinding2(
            Object component,
            View root,
            int localFieldCount,
            View divider,
            View lockDetail,
            View divider4,
            View notifyToggle,
            View hideDetail,
            View divider3,
            Guideline guideline4,
            Guideline guideline5,
            LayoutNewToolbarBinding header,
            TextView lockTitle,
            TextView lockDescription,
            TextView lockDesc,
            TextView lockRight,
            TextView hideTitle,
            TextView hideLabel,
            TextView notifyTitle,
            TextView notifyLabel,
            TextView footerSecurity,
            TextView textView19,
            TextView footerText,
            View separator1,
            View edit,
            View separator,
            View separator2,
            View confirm,
            SwitchMaterial lockToggle,
            SwitchMaterial notifyToggleSwitch,
            SwitchMaterial hideToggle,
            TextView screenTitle) {
        // After super, each section field takes the argument at its position: sectionOne holds
        // divider, sectionTwo lockDetail, sectionThree divider4, sectionFour notifyToggle,
        // sectionFive hideDetail and sectionSix divider3.
        super(component, root, localFieldCount);

        // sections
        this.sectionOne = divider;
        this.sectionTwo = lockDetail;
        this.sectionThree = divider4;
        this.sectionFour = notifyToggle;
        this.sectionFive = hideDetail;
        this.sectionSix = divider3;

        this.headerBinding = header;
        // Registers the header so its pending bindings run when this binding executes.
        setContainedBinding(this.headerBinding);

        // labelOne and labelTwo hold lockTitle and lockDescription.
        this.labelOne = lockTitle;
        this.labelTwo = lockDescription;

        this.lockSwitch = lockToggle;
        this.notifySwitch = notifyToggleSwitch;
        this.hideSwitch = hideToggle;

    }

    @NonNull
    public static PasswordSettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and has no parent to build its layout params
        // from.
        return (PasswordSettingsBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_settings, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
