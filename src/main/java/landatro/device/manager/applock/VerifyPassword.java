/*
 * Unlock screen that asks for the stored PIN or pattern, or a biometric, before the user may go
 * on. The caller passes a lock type in the ARG_TYPE extra. onCreate reads the saved password type
 * and shows either the PIN pad or the pattern view, with a title chosen from the lock type. When
 * fingerprints are allowed, it also builds a BiometricPrompt and opens it at once. The biometric
 * callback and callProcessResult lead to onAuthSuccess. That method uses the lock type to open the
 * private-notification or vault screen, return RESULT_OK, or, for autofill, launch an IO coroutine
 * with the parsed form fields. Companion builds the launching intent for fragments and pending
 * intents.
 */
package landatro.device.manager.applock;

import android.app.Activity;
import android.app.assist.AssistStructure;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.applock.BaseVerifyPasswordActivity;
import app.applock.FingerprintAuthHelper;
import app.applock.VerifyPasswordPatternListener;
import app.applock.VerifyPasswordPinListener;
import app.applock.VerifyPasswordSuccessRoutine;
import app.database.dao.CredentialDao;
import app.autofill.parser.AutofillFields;
import app.autofill.parser.StructureParser;
import app.ui.binding.PopupUnlockBinding;

import landatro.device.manager.activity.PrivateNotificationActivity;
import landatro.device.manager.activity.VaultActivity;
import landatro.device.manager.passmanager.db.PasswordManagerDatabase;
import landatro.device.manager.pro.R;

import kotlinx.coroutines.Dispatchers;

import com.andrognito.patternlockview.PatternLockView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.monitor.data.CoroutineUtils;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyPassword extends BaseVerifyPasswordActivity implements FingerprintAuthHelper.AuthSuccessListener {
    public static final Companion Companion = new Companion(null);
    public PopupUnlockBinding binding;
    /**
     * Read from ARG_TYPE in initDependencies. In onCreate it picks the title; in onAuthSuccess it
     * picks the action: 4 opens notifications, 5 opens the vault, 7 runs autofill, and any other
     * value returns RESULT_OK.
     */
    public int lockType;
    /**
     * The prompt, executor and prompt info exist only when fingerprints are allowed, and onDestroy
     * sets them back to null, so each may be null at any time.
     */
    public BiometricPrompt biometricPrompt;
    public Executor mainExecutor;
    public PasswordManagerDatabase database;
    public CredentialDao passwordDao;
    public BiometricPrompt.PromptInfo promptInfo;
    /**
     * A new empty intent is created for each autofill success, just before
     * VerifyPasswordSuccessRoutine is launched with this activity.
     */
    public Intent resultIntent;

    /**
     * Static entry point for a successful verification result on the given activity.
     */
    public static final void callProcessResult(VerifyPassword password, Object result) {
        // The result argument is not used; any call counts as a successful verification.
        password.onAuthSuccess();
    }

    @Override
    public void initDependencies() {
        // The extras must exist: an intent with no extras fails this check and throws. A missing
        // or null ARG_TYPE inside present extras reads as getInt's default of 0, which falls into
        // the plain RESULT_OK branch of onAuthSuccess.
        Bundle extras = getIntent().getExtras();
        Intrinsics.checkNotNull(extras);
        this.lockType = extras.getInt("ARG_TYPE");
    }

    @Override
    public void setupViewModel() {
        PopupUnlockBinding popupUnlockBinding = this.binding;
        if (popupUnlockBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The confirm button opens ForgotPasswordActivity, the first image closes the screen, and
        // the second image opens the biometric prompt again.
        popupUnlockBinding.confirmButton.setOnClickListener(view -> onForgotPasswordClick(VerifyPassword.this, view));


        popupUnlockBinding.imageFirst.setOnClickListener(view -> onCancelClick(this, view));

        popupUnlockBinding.imageSecond.setOnClickListener(view -> onFingerprintClick(VerifyPassword.this, view));

    }

    @Override
    public void onBackPressed() {
        // Back reports cancellation to a caller that started this screen for a result.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.popup_unlock);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView<PopupUnlo…s, R.layout.popup_unlock)");
        PopupUnlockBinding popupUnlockBinding = (PopupUnlockBinding) contentView;
        // binding is assigned here, right after inflation, so every later null check on binding in
        // this method passes.
        this.binding = popupUnlockBinding;
        if (popupUnlockBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }


        RequestBuilder<Drawable> requestBuilder = Glide.with(popupUnlockBinding.imageThird.getContext())
                .load(R.drawable.bg_patterns);
        PopupUnlockBinding popupUnlockBinding1 = this.binding;
        if (popupUnlockBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requestBuilder.into(popupUnlockBinding1.imageThird);


        PasswordManagerDatabase instance = PasswordManagerDatabase.INSTANCE;
        // getInstance may return null; then passwordDao stays null and prepare is skipped.
        PasswordManagerDatabase database = PasswordManagerDatabase.getInstance(this);
        this.database = database;
        this.passwordDao = database == null ? null : database.credentialDao();
        PasswordManagerDatabase currentDatabase = this.database;
        if (currentDatabase != null) {
            currentDatabase.prepare();
        }
        init();

        // With fingerprints allowed, the icon is shown and the prompt opens at once. Otherwise the
        // icon is hidden and no prompt is built, so onFingerprintClick returns without doing
        // anything.
        if (getPrefs().isFingerprintAllowed()) {
            PopupUnlockBinding popupUnlockBinding2 = this.binding;
            if (popupUnlockBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = popupUnlockBinding2.imageSecond;
            Intrinsics.checkNotNullExpressionValue(view, "binding.icnFingerTouch");
            view.setVisibility(View.VISIBLE);

            mainExecutor = ContextCompat.getMainExecutor(this);
            Intrinsics.checkNotNull(mainExecutor);
            // Errors and failed attempts only show a toast and leave the screen open for another
            // try; only success reaches onAuthSuccess.
            BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    Intrinsics.checkNotNullParameter(errString, "errString");
                    super.onAuthenticationError(errorCode, errString);
                    Toast.makeText(getApplicationContext(), "Authentication error: " + errString,
                            Toast.LENGTH_SHORT).show();

                }


                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    Toast.makeText(getApplicationContext(), "Authentication failed",
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    Intrinsics.checkNotNullParameter(result, "result");
                    super.onAuthenticationSucceeded(result);
                    // Calls the activity's onAuthSuccess, the same method used by
                    // callProcessResult.
                    VerifyPassword.this.onAuthSuccess();

                }
            };

            biometricPrompt = new BiometricPrompt(VerifyPassword.this,
                    mainExecutor, authenticationCallback);

            // BIOMETRIC_WEAK without DEVICE_CREDENTIAL gives no screen-lock fallback, so the
            // builder needs the negative button text set here.
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(landatro.device.manager.pro.R.string.app_name))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                    .build();

            if (biometricPrompt != null) {
                Intrinsics.checkNotNull(promptInfo);
                biometricPrompt.authenticate(promptInfo);
            }

        } else {
            PopupUnlockBinding popupUnlockBinding3 = this.binding;
            if (popupUnlockBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = popupUnlockBinding3.imageSecond;
            Intrinsics.checkNotNullExpressionValue(view, "binding.icnFingerTouch");
            view.setVisibility(View.GONE);
        }
        // title stays empty when the switch has no case for lockType. The empty string then
        // replaces the enter-PIN or draw-pattern text set earlier.
        String title = "";
        // Password type 1 shows the PIN pad with indicator dots and hides the pattern. Type 2
        // shows the pattern and hides the PIN views. Any other value skips both and finishes the
        // screen below without verifying.
        if (getPrefs().getPasswordType() == 1) {
            PopupUnlockBinding popupUnlockBinding4 = this.binding;
            if (popupUnlockBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding4.titleText.setText(R.string.enter_pin);

            PopupUnlockBinding popupUnlockBinding5 = this.binding;
            if (popupUnlockBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding5.indicatorDots.setVisibility(View.VISIBLE);
            PopupUnlockBinding popupUnlockBinding6 = this.binding;
            if (popupUnlockBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding6.pinLockView.setVisibility(View.VISIBLE);
            PopupUnlockBinding popupUnlockBinding7 = this.binding;
            if (popupUnlockBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding7.patternLockView.setVisibility(View.GONE);

            // Example: lockType 5 in PIN mode shows the vault title. lockType 7, or 0 from a
            // missing extra, matches no case and leaves the title empty.
            switch (this.lockType) {
                case 1:
                    title = getString(R.string.verify_pin);

                    break;
                case 2:
                    title = getString(R.string.confirm_pin_to_unlock);

                    break;
                case 3:
                    title = getString(R.string.confirm_pin_to_lock);

                    break;
                case 4:
                    title = getString(R.string.confirm_to_contine);

                    break;
                case 5:
                    title = getString(R.string.confirm_to_enter_in_vault);

                    break;


                case 6:
                    title = getString(R.string.please_confirm_to_view_passwords);
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(title, "when (type) {\n          …     else -> \"\"\n        }");
            PopupUnlockBinding popupUnlockBinding8 = this.binding;
            if (popupUnlockBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding8.titleText.setText(title);

            PopupUnlockBinding popupUnlockBinding9 = this.binding;
            if (popupUnlockBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Attach the indicator dots to the PIN pad
            popupUnlockBinding9.pinLockView.attachIndicatorDots(popupUnlockBinding9.indicatorDots); popupUnlockBinding9.indicatorDots.setIndicatorType(2);
            PopupUnlockBinding popupUnlockBinding10 = this.binding;
            if (popupUnlockBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The listener is given this activity; the return below skips the finish call at the
            // end of onCreate.
            VerifyPasswordPinListener pinLockListener = new VerifyPasswordPinListener(this);
            popupUnlockBinding10.pinLockView.setPinLockListener(pinLockListener);
            return;
        } else if (getPrefs().getPasswordType() == 2) {
            PopupUnlockBinding popupUnlockBinding11 = this.binding;
            if (popupUnlockBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding11.titleText.setText(R.string.draw_pattern);
            PopupUnlockBinding popupUnlockBinding12 = this.binding;
            if (popupUnlockBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding12.patternLockView.setVisibility(View.VISIBLE);
            PopupUnlockBinding popupUnlockBinding13 = this.binding;
            if (popupUnlockBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding13.indicatorDots.setVisibility(View.GONE);
            PopupUnlockBinding popupUnlockBinding14 = this.binding;
            if (popupUnlockBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding14.pinLockView.setVisibility(View.GONE);

            // The pattern switch covers only 1 to 4, so lockType 5, 6 or 7 in pattern mode shows
            // an empty title.
            switch (this.lockType) {
                case 1:
                    title = getString(R.string.verify_pattern);

                    break;
                case 2:
                    title = getString(R.string.confirm_pattern_to_unlock);
                    break;
                case 3:
                    title = getString(R.string.confirm_pattern_to_lock);
                    break;
                case 4:
                    title = getString(R.string.confirm_to_contine);

                    break;
            }
            Intrinsics.checkNotNullExpressionValue(title, "when (type) {\n          …     else -> \"\"\n        }");
            PopupUnlockBinding popupUnlockBinding15 = this.binding;
            if (popupUnlockBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            popupUnlockBinding15.titleText.setText(title);

            PopupUnlockBinding popupUnlockBinding16 = this.binding;
            if (popupUnlockBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            PatternLockView patternLockView = popupUnlockBinding16.patternLockView;
            // The listener is given this activity; the return below skips the finish call at the
            // end of onCreate.
            VerifyPasswordPatternListener patternListener = new VerifyPasswordPatternListener(this);
            patternLockView.addPatternLockListener(patternListener);
            return;
        }
        // Reached only when the password type is neither 1 nor 2.
        finish();
    }

    @Override
    public void onDestroy() {
        BiometricPrompt biometricPrompt = this.biometricPrompt;
        if (biometricPrompt != null) {
            // Dismisses any prompt still showing. The fields are then set to null, so a later
            // fingerprint click finds null and returns.
            biometricPrompt.cancelAuthentication();
        }
        this.biometricPrompt = null;
        this.promptInfo = null;
        this.mainExecutor = null;
        super.onDestroy();
    }

    public static final void onForgotPasswordClick(VerifyPassword verifyPassword, View view) {
        Intrinsics.checkNotNullParameter(verifyPassword, "this$0");
        Context context = verifyPassword.getActivityContext();
        context.startActivity(new Intent(context, ForgotPasswordActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static final void onCancelClick(VerifyPassword verifyPassword, View view) {
        Intrinsics.checkNotNullParameter(verifyPassword, "this$0");
        verifyPassword.finish();
    }

    public static final void onFingerprintClick(VerifyPassword verifyPassword, View view) {
        Intrinsics.checkNotNullParameter(verifyPassword, "this$0");
        // Both fields are null when fingerprints are not allowed or after onDestroy, and the click
        // then does nothing.
        BiometricPrompt.PromptInfo promptInfo = verifyPassword.promptInfo;
        if (promptInfo == null) {
            return;
        }
        BiometricPrompt biometricPrompt = verifyPassword.biometricPrompt;
        if (biometricPrompt == null) {
            return;
        }
        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setupListeners() {
    }


    @Override
    public void bindViews() {
    }

    @Override
    public void onAuthSuccess() {
        // Types 4 and 5 start their screen and finish without setting a result. Type 6, and any
        // type other than 7, returns RESULT_OK with this screen's own intent, so the caller gets
        // its extras back.
        if (this.lockType == 4) {
            Context context = getActivityContext();
            context.startActivity(new Intent(context, PrivateNotificationActivity.class));
            finish();
            return;
        }
        if (this.lockType == 5) {
            Context context = getActivityContext();
            context.startActivity(new Intent(context, VaultActivity.class));
            finish();
            return;
        } else if (this.lockType == 6) {
            setResult(RESULT_OK, getIntent());
            finish();
            return;
        }


        // Type 7 never finishes here. It acts only on API 26 and later when the intent carries an
        // assist structure; otherwise nothing happens and the screen stays open.
        if (lockType == 7) {
            // Autofill request: parse the assist structure and fill the form fields
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AssistStructure structure = (AssistStructure) getIntent().getParcelableExtra(
                        AutofillManager.EXTRA_ASSIST_STRUCTURE);
                if (structure != null) {
                    StructureParser parser = new StructureParser(structure);
                    // Parsing must finish before formFields is read, because formFields is filled
                    // by this call.
                    parser.parseWindows(true);
                    AutofillFields formFields = parser.formFields;
                    resultIntent = new Intent();

                    // Runs on the IO dispatcher inside the activity's lifecycle scope, so the
                    // routine is cancelled if the activity is destroyed before it finishes.
                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), null, new VerifyPasswordSuccessRoutine(this, formFields, null), 2, null);
                }
            }

        } else {
            setResult(RESULT_OK, getIntent());
            finish();
        }

    }

    /** Opens this screen with the given type from a notification; the type is the request code. */
    public static android.app.PendingIntent getPendingIntent(Context context, Integer type, Bundle bundle) {
        // A null type uses request code 0. With FLAG_UPDATE_CURRENT, intents with the same type
        // share one PendingIntent, and its extras are replaced by the newest ones. FLAG_IMMUTABLE
        // keeps the intent from being changed by whoever fires it.
        return android.app.PendingIntent.getActivity(context, type == null ? 0 : type,
                Companion.createIntent(context, type, bundle),
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
    }

    /** Opens this screen with the given type from a fragment, for a result under requestCode. */
    public static void startForResult(Fragment fragment, int requestCode, Integer type) {
        // Mask 8 replaces the bundle argument with null and mask bit 4 is clear, so the given type
        // is kept and no extra bundle is sent.
        Companion.startForResult$default(Companion, fragment, requestCode, type, null, 8);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public static void startForResult$default(Companion companion, Fragment fragment, int requestCode, Integer num, Bundle bundle, int mask) {
            Integer type = (mask & 4) != 0 ? null : num;
            Bundle args = (mask & 8) != 0 ? null : bundle;

            // A null fragment fails this check and throws before any intent is built.
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            fragment.startActivityForResult(companion.createIntent(fragment.getContext(), type, args), requestCode);
        }

        public final Intent createIntent(Context context, Integer type, Bundle bundle) {

            Intent intent = new Intent(context, VerifyPassword.class);
            // type is stored as a boxed Integer that may be null; initDependencies reads it with
            // getInt, where null gives 0.
            intent.putExtra("ARG_TYPE", type);
            if (bundle != null) {
                // The caller's extras are merged last, so an ARG_TYPE key in the bundle replaces
                // the type set above.
                intent.putExtras(bundle);
            }
            return intent;
        }
    }
}
