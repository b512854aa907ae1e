/*
 * Holds typed references to the views of the anti-theft settings screen and exposes an
 * AlarmSettings variable for data binding. The constructor receives every view from a concrete
 * subclass, passes a subset on to the shared superclass binding, and keeps its own fields for the
 * save button, check boxes, text views, drop-down input, seek bar and included toolbar binding.
 * inflate builds an instance from the activity_anti_theft_settings layout with the default binding
 * component. Setting the settings variable is left to the concrete subclass through the abstract
 * setter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.AlarmSettings;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AntiTheftSettingsBinding extends app.shared.core.databinding.ActivityAntiTheftSettingsBinding {
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialCheckBox lockCheckBox;
    @NonNull
    public final MaterialCheckBox alarmCheckBox;
    @NonNull
    public final MaterialTextView summaryView;
    @NonNull
    public final MaterialCheckBox photoCheckBox;
    @NonNull
    public final MaterialCheckBox videoCheckBox;
    @NonNull
    public final MaterialAutoCompleteTextView spinnerInput;
    @NonNull
    public final NewToolbarBinding includedBinding;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final MaterialTextView footerView;

    /**
     * Read by the layout's binding expressions; the abstract setSettingsViewModel below is the way
     * to change it.
     */
    @Bindable
    public AlarmSettings settingsViewModel;

    /**
     * Parameters are positional and must match the order the subclass passes them in. Of the
     * eleven text views and the TextInputLayout, only text views one, two and ten are kept in
     * fields here.
     */
    public AntiTheftSettingsBinding(Object obj, View view, int i,
                                    MaterialButton materialButton,
                                    MaterialCheckBox materialCheckBox,
                                    MaterialCheckBox materialCheckBox2,
                                    MaterialCheckBox materialCheckBox3,
                                    MaterialCheckBox materialCheckBox4,
                                    MaterialAutoCompleteTextView materialAutoCompleteTextView,
                                    NewToolbarBinding newToolbarBinding,
                                    AppCompatSeekBar appCompatSeekBar,
                                    TextInputLayout textInputLayout,
                                    MaterialTextView materialTextView,
                                    MaterialTextView materialTextView2,
                                    MaterialTextView materialTextView3,
                                    MaterialTextView materialTextView4,
                                    MaterialTextView materialTextView5,
                                    MaterialTextView materialTextView6,
                                    MaterialTextView materialTextView7,
                                    MaterialTextView materialTextView8,
                                    MaterialTextView materialTextView9,
                                    MaterialTextView materialTextView10,
                                    MaterialTextView materialTextView11) {
        // The superclass gets the views in its own order: button, four check boxes, drop-down,
        // seek bar, then text views one, two and ten. The toolbar binding and the TextInputLayout
        // are not forwarded to it.
        super(obj, view, i, materialButton, materialCheckBox, materialCheckBox2, materialCheckBox3, materialCheckBox4, materialAutoCompleteTextView, appCompatSeekBar, materialTextView, materialTextView2, materialTextView10);
        this.saveButton = materialButton;
        this.titleView = materialTextView;
        this.lockCheckBox = materialCheckBox;
        this.alarmCheckBox = materialCheckBox2;
        this.summaryView = materialTextView2;
        this.photoCheckBox = materialCheckBox3;
        this.videoCheckBox = materialCheckBox4;
        this.spinnerInput = materialAutoCompleteTextView;
        this.includedBinding = newToolbarBinding;
        // Links the toolbar binding to this one, so a rebind request raised by the toolbar is
        // routed through this binding.
        setContainedBinding(newToolbarBinding);
        this.seekBar = appCompatSeekBar;
        this.footerView = materialTextView10;
    }

    @NonNull
    public static AntiTheftSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself. The cast holds only while the layout's binding class is this type or a
        // subclass of it.
        return (AntiTheftSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_anti_theft_settings, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the concrete binding; the annotation allows null.
     */
    public abstract void setSettingsViewModel(@Nullable AlarmSettings SettingsViewModel);
}
