/*
 * Lets the user edit a stored name and email and choose whether fingerprint unlock is allowed,
 * saving both through AppPreferences. onCreateView inflates the form into binding, which the other
 * methods read, skipping their view work when it is null. setUpListeners fills the fields from the
 * stored UserAccount and the fingerprint preference. bindViews adds error-clearing watchers and
 * shows the fingerprint switch only when the device supports it, and setUpViews wires the save
 * button. On save the fields are checked in order, the first failure puts an error on its layout,
 * and a form that passes writes the flag and the account as JSON in a single editor apply.
 */
package landatro.device.manager.applock.navigation_frags;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavArgsLazy;

import app.applock.login.ErrorClearingTextWatcher;
import app.applock.login.UserInfoFragmentArgs;
import app.ui.binding.PasswordFormBinding;
import app.model.UserAccount;
import app.ui.BaseFragment;
import app.util.AppPreferences;
import app.util.InputUtils;

import landatro.device.manager.pro.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UserInfoFragment extends BaseFragment {
    /**
     * Null until onCreateView. Each method checks it before touching views.
     */
    public PasswordFormBinding binding;
    /**
     * Builds UserInfoFragmentArgs from the fragment's Bundle when first read.
     * UserInfoArgumentsProvider throws if there is no Bundle.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(UserInfoFragmentArgs.class), new UserInfoArgumentsProvider(this));

    /**
     * The checks run in a fixed order and stop at the first failure: blank confirmInput, then
     * blank passwordInput, then an email that InputUtils.isValidEmail rejects. Each failure sets
     * the matching string resource on its layout. Example: confirmInput "Ann" with passwordInput
     * blank stops at the second check, puts alert_empty_email on passwordLayout and writes
     * nothing.
     */
    public static final void onSaveClicked(UserInfoFragment frag, View view) {
        String email;
        Editable text;
        AppCompatEditText editText;
        Switch lockSwitch;
        Boolean fingerprintChecked;
        Intrinsics.checkNotNullParameter(frag, "this$0");
        if (InputUtils.isBlank(frag.binding == null ? null : frag.binding.confirmInput)) {
            PasswordFormBinding passwordFormBinding = frag.binding;
            if (passwordFormBinding != null) {
                TextInputLayout textInputLayout = passwordFormBinding.confirmLayout;
                if (textInputLayout != null) {
                    String message = frag.getString(R.string.alert_empty_name);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert_empty_name)");
                    frag.showError(textInputLayout, message);
                }
            }
        } else if (InputUtils.isBlank(frag.binding == null ? null : frag.binding.passwordInput)) {
            PasswordFormBinding passwordFormBinding2 = frag.binding;
            if (passwordFormBinding2 != null) {
                TextInputLayout textInputLayout = passwordFormBinding2.passwordLayout;
                if (textInputLayout != null) {
                    String message = frag.getString(R.string.alert_empty_email);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert_empty_email)");
                    frag.showError(textInputLayout, message);
                }
            }
        } else {
            PasswordFormBinding passwordFormBinding3 = frag.binding;
            // The text is read once here and used both for validation and as the stored email.
            if (passwordFormBinding3 == null || (editText = passwordFormBinding3.passwordInput) == null || (text = editText.getText()) == null) {
                email = null;
            } else {
                email = text.toString();
            }
            if (!InputUtils.isValidEmail(email)) {
                PasswordFormBinding passwordFormBinding4 = frag.binding;
                if (passwordFormBinding4 != null) {
                    TextInputLayout textInputLayout = passwordFormBinding4.passwordLayout;
                    if (textInputLayout != null) {
                        String message = frag.getString(R.string.alert_invalid_email);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert_invalid_email)");
                        frag.showError(textInputLayout, message);
                    }
                }
            } else {
                AppPreferences prefs = frag.getPrefs();
                PasswordFormBinding passwordFormBinding5 = frag.binding;
                if (passwordFormBinding5 == null || (lockSwitch = passwordFormBinding5.lockSwitch) == null) {
                    fingerprintChecked = null;
                } else {
                    fingerprintChecked = lockSwitch.isChecked();
                }
                // checkNotNull throws if the switch is missing, so the value written is always the
                // switch's real checked state.
                Intrinsics.checkNotNull(fingerprintChecked);
                boolean booleanValue = fingerprintChecked;
                // Writes go to the shared editor and take effect only at apply below, so the flag
                // and the user data are applied together.
                prefs.editor.putBoolean("ALLOW_FINGER_PRINT", booleanValue);
                // The name and email replace those of the stored user, whose other fields stay.
                UserAccount user = prefs.getUserData();
                if (user == null) {
                    // With no stored user a fresh UserAccount is created, so the first save
                    // creates the record.
                    user = new UserAccount();
                }
                user.firstName = passwordFormBinding5.confirmInput.getText().toString();
                user.email = email;
                // The whole account is serialised with Gson under the "user_data" key and replaces
                // the earlier value.
                prefs.editor.putString("user_data", new Gson().toJson(user));
                // apply writes asynchronously. No feedback or navigation follows a successful
                // save.
                prefs.editor.apply();
            }
        }
    }

    /**
     * Turns on the layout's error display, then sets the message on it.
     */
    public final void showError(TextInputLayout textInputLayout, String error) {
        Intrinsics.checkNotNullParameter(textInputLayout, "<this>");
        Intrinsics.checkNotNullParameter(error, "error");
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(error);
    }

    @Override
    public void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PasswordFormBinding passwordFormBinding = this.binding;
        Switch lockSwitch = null;
        TextInputEditText editText = null;
        TextInputEditText passwordInput = passwordFormBinding == null ? null : passwordFormBinding.passwordInput;
        if (passwordInput != null) {
            Intrinsics.checkNotNullParameter(passwordInput, "<this>");
            passwordInput.addTextChangedListener(new ErrorClearingTextWatcher(passwordInput));
        }
        PasswordFormBinding passwordFormBinding2 = this.binding;
        if (!(passwordFormBinding2 == null || (editText = passwordFormBinding2.confirmInput) == null)) {
            Intrinsics.checkNotNullParameter(editText, "<this>");
            editText.addTextChangedListener(new ErrorClearingTextWatcher(editText));
        }
        // The fingerprint option is only shown when a sensor with enrolled fingerprints exists
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = getContext();
            // FingerprintManager exists only from API 23 (M), hence the version check. If the
            // service lookup gives null, the switch keeps the visibility set in the layout.
            FingerprintManager fingerprintManager = context == null ? null : context.getSystemService(FingerprintManager.class);
            if (fingerprintManager != null) {
                // Needs both a sensor and at least one enrolled fingerprint: a sensor with none
                // enrolled hides the switch.
                if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                    PasswordFormBinding passwordFormBinding3 = this.binding;
                    if (!(passwordFormBinding3 == null || (lockSwitch = passwordFormBinding3.lockSwitch) == null)) {
                        lockSwitch.setVisibility(View.VISIBLE);
                    }
                } else {
                    PasswordFormBinding passwordFormBinding4 = this.binding;
                    if (!(passwordFormBinding4 == null || (lockSwitch = passwordFormBinding4.lockSwitch) == null)) {
                        lockSwitch.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            PasswordFormBinding passwordFormBinding5 = this.binding;
            if (!(passwordFormBinding5 == null || (lockSwitch = passwordFormBinding5.lockSwitch) == null)) {
                lockSwitch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setUpListeners() {
        EditText editText;
        EditText emailInput;
        PasswordFormBinding passwordFormBinding = this.binding;
        Switch lockSwitch = null;
        String email = null;
        TextInputEditText textInputEditText = passwordFormBinding == null ? null : passwordFormBinding.passwordInput;
        if (!(textInputEditText == null || (emailInput = textInputEditText) == null)) {
            UserAccount userData = getPrefs().getUserData();
            if (userData != null) {
                email = userData.email;
            }
            emailInput.setText(email);
        }
        PasswordFormBinding passwordFormBinding2 = this.binding;
        TextInputEditText textInputEditText2 = passwordFormBinding2 == null ? null : passwordFormBinding2.confirmInput;
        if (!(textInputEditText2 == null || (editText = textInputEditText2) == null)) {
            UserAccount userData = getPrefs().getUserData();
            editText.setText(userData == null ? null : userData.firstName);
        }
        PasswordFormBinding passwordFormBinding3 = this.binding;
        if (!(passwordFormBinding3 == null || (lockSwitch = passwordFormBinding3.lockSwitch) == null)) {
            lockSwitch.setChecked(getPrefs().isFingerprintAllowed());
        }
    }

    @Override
    public void setUpViews() {
        PasswordFormBinding passwordFormBinding = this.binding;
        if (passwordFormBinding != null) {
            Button saveButton = passwordFormBinding.saveButton;
            if (saveButton != null) {
                saveButton.setOnClickListener(view -> onSaveClicked(this, view));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = (PasswordFormBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_user_info, viewGroup, false);
        PasswordFormBinding passwordFormBinding = this.binding;
        if (passwordFormBinding == null) {
            view = null;
        } else {
            view = passwordFormBinding.getRoot();
        }
        return view;
    }
}
