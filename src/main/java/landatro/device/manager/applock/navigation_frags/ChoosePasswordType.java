/*
 * Presents the lock-type choice screen and wires its controls: a terms and privacy caption with
 * tappable links, a user-count line filled from Firebase remote config, an account benefits sheet,
 * a Google Drive sign-in dialog and a close button. Login results arrive through loginResultState
 * of the LoginViewModel obtained from the host activity. A successful result stores the token and
 * user JSON in AppPreferences, schedules session work and opens a bottom sheet whose choice goes
 * to PasswordTypeSelectionHandler. openPasswordSetup maps a type of 1 or 2 to a navigation action.
 * The static handlers take the fragment explicitly and read binding, which is assigned in
 * onCreateView, without checks, so they assume the view exists.
 */
package landatro.device.manager.applock.navigation_frags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.analytics.AnalyticsLogger;
import app.applock.login.ActionSetPatternPass;
import app.applock.login.ActivityViewModelFactoryProvider;
import app.applock.login.ActivityViewModelStoreProvider;
import app.applock.login.FingerprintToggleFragment;
import app.applock.login.InfoDialogFragment;
import app.applock.login.InjectableChoosePasswordFragment;
import app.applock.login.PasswordTypeSelectionHandler;
import app.applock.login.SetPinPassDirections;
import app.applock.login.SignInAccountHandler;
import app.accountsecurity.GoogleDriveLoginDialog;
import app.ui.binding.BarrierLayoutBinding;
import app.util.AppPreferences;
import app.util.Event;
import app.contacts.WorkScheduler;

import landatro.device.manager.activity.WebViewActivity;
import landatro.device.manager.callers.model.LoginData;
import landatro.device.manager.pro.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.data.LoadState;
import app.ui.data.Resource;

/**
 * Displays authentication mode selection options (Pattern, PIN).
 * Handles user selection and Google Drive sign-in.
 */
public final class ChoosePasswordType extends InjectableChoosePasswordFragment {

    /** Resolves the activity-scoped LoginViewModel when first accessed. */
    private final class LoginViewModelInitializer extends Lambda<LoginViewModel> implements Function0<LoginViewModel> {
        LoginViewModelInitializer() {
            super(0);
        }

        @Override
        public LoginViewModel invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the first read of loginViewModel must happen while it is attached.
            FragmentActivity requireActivity = ChoosePasswordType.this.requireActivity();
            ActivityViewModelFactoryProvider baseAndroidFactory = new ActivityViewModelFactoryProvider(requireActivity);
            // The store and the factory are both built from the host activity rather than this
            // fragment, so the model's scope follows the activity's store.
            return (LoginViewModel) new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ActivityViewModelStoreProvider(requireActivity), baseAndroidFactory).getValue();
        }
    }

    /**
     * Kotlin lazy runs LoginViewModelInitializer on the first getValue and caches the result for
     * later reads.
     */
    public final Lazy loginViewModel = LazyKt.lazy(new LoginViewModelInitializer());

    /**
     * Lazily-initialized delegate for the RemoteConfig instance.
     */
    public final Lazy remoteConfig = LazyKt.lazy(RemoteConfigProvider.INSTANCE);

    /** Analytics tracker for logging events. */
    public AnalyticsLogger analytics;

    /** Scheduler for background work. */
    public WorkScheduler workManager;

    /** View binding for the UI components. */
    public BarrierLayoutBinding binding;


    /**
     * Navigates the user to the password creation screen based on the selected type.
     * Logs the selection event to Analytics.
     *
     * @param passwordType The integer identifier for the selected lock type (1 for PIN, 2 for Pattern).
     */
    public static final void openPasswordSetup(ChoosePasswordType choosePasswordType, int passwordType) {
        // Stays null for any type other than 1 or 2, which routes to the toast below instead of
        // navigation.
        NavDirections directions;
        // Analytics payload; its "type" key is set only for the two known types.
        Bundle bundle = new Bundle();
        // Example: 1 yields SetPinPassDirections with the PIN title and an empty second argument,
        // 2 yields ActionSetPatternPass with the pattern title, and 0 or 3 yield null.
        if (passwordType == 1) {
            bundle.putString("type", "PIN");
            String string = choosePasswordType.getString(R.string.set_your_pin_for_lock);
            directions = new SetPinPassDirections(string, "");
        } else if (passwordType != 2) {
            directions = null;
        } else {
            bundle.putString("type", "Pattern");
            String title = choosePasswordType.getString(R.string.set_your_pattern_for_lock);
            directions = new ActionSetPatternPass(title, "");
        }
        // The event is logged before the null check, so an unknown type is logged too, with an
        // empty bundle; analytics must already be assigned.
        AnalyticsLogger analyticsLogger = choosePasswordType.analytics;
        analyticsLogger.logEvent("select_password_type", bundle);
        if (directions == null) {
            choosePasswordType.showToast("Please select password type");
            return;
        }
        // The NavController is found from the binding root, so the fragment's view must exist when
        // a type is chosen.
        View root = choosePasswordType.getBinding().getRoot();
        NavController findNavController = Navigation.findNavController(root);
        findNavController.navigate(directions);
    }

    /**
     * Reads an Event at most once. A null or already consumed event gives no content and the
     * method does nothing. Otherwise the event is marked consumed before its value is taken, so a
     * later delivery of the same Event, such as after the observer is attached again, is ignored.
     */
    public static final void onLoginResult(ChoosePasswordType choosePasswordType, Event event) {
        Object content;
        Object user = null;
        if (event == null) {
            content = null;
        } else if (event.consumed) {
            content = null;
        } else {
            event.consumed = true;
            content = event.value;
        }
        // Unchecked cast; the value is expected to be a Resource of LoginData.
        Resource<LoginData> resource = (Resource) content;
        if (resource != null) {
            // Any state other than LOADING hides the loader, so a finished request of any outcome
            // takes it down.
            if (resource.state == LoadState.LOADING) {
                choosePasswordType.showLoader();
            } else {
                choosePasswordType.hideLoader();
            }
            // Only SUCCESS goes further; other states just have the loader hidden.
            if (resource.state == LoadState.SUCCESS) {
                AppPreferences prefs = choosePasswordType.getPrefs();
                LoginData loginData = resource.data;
                // A missing data object stores a null token.
                prefs.editor.putString("api_token", loginData == null ? null : loginData.getLoginToken());
                prefs.editor.apply();
                AppPreferences prefs2 = choosePasswordType.getPrefs();
                LoginData loginData2 = resource.data;
                if (loginData2 != null) {
                    user = loginData2.getUser();
                }
                // Gson writes a null user as the text "null", so user_data then holds that string
                // rather than being absent.
                prefs2.editor.putString("user_data", new Gson().toJson(user));
                prefs2.editor.apply();
                WorkScheduler workScheduler = choosePasswordType.workManager;
                // Session-start work is scheduled only after the token and user are written.
                workScheduler.enqueueSessionStart(null);
                FingerprintToggleFragment fingerprintToggleFragment = new FingerprintToggleFragment();
                // The sheet reports the user's choice to PasswordTypeSelectionHandler, which holds
                // this fragment.
                fingerprintToggleFragment.selectionListener = new PasswordTypeSelectionHandler(choosePasswordType);
                // The tag identifies the sheet within this fragment's child fragment manager.
                fingerprintToggleFragment.show(choosePasswordType.getChildFragmentManager(), "PasswordTypeChooseBottomSheet");
            }
        }
    }

    public static final void onGoogleDriveClick(ChoosePasswordType choosePasswordType, View view) {
        // The dialog gets check_drive_permission false and forcefull_login true; its result goes
        // to SignInAccountHandler, built around this fragment.
        Bundle bundle = new Bundle();
        bundle.putBoolean("check_drive_permission", false);
        bundle.putBoolean("forcefull_login", true);
        GoogleDriveLoginDialog googleDriveLoginDialog = new GoogleDriveLoginDialog();
        googleDriveLoginDialog.setArguments(bundle);
        googleDriveLoginDialog.setResultListener(new SignInAccountHandler(choosePasswordType));
        googleDriveLoginDialog.show(choosePasswordType.getChildFragmentManager(), "GoogleDriveLoginActivity");
    }

    public static final void onCloseClick(ChoosePasswordType choosePasswordType, View view) {
        // getActivity is null once the fragment is detached, and then the click does nothing;
        // otherwise the whole host activity finishes, not just this fragment.
        FragmentActivity activity = choosePasswordType.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final void onRemoteConfigFetched(ChoosePasswordType choosePasswordType, Task task) {
        // If the fetch fails, the line stays hidden. If it succeeds it is made visible, even when
        // no new values were activated, and shows the active or XML default value of
        // trusted_by_users.
        if (task.isSuccessful() && choosePasswordType.isAdded()) {
            Boolean result = (Boolean) task.getResult();
            TextView textView = choosePasswordType.getBinding().titleText;
            textView.setVisibility(View.VISIBLE);
            TextView textView2 = choosePasswordType.getBinding().titleText;
            int messageRes = R.string.trusted_by_value_users;
            Object[] formatArgs = new Object[1];
            // The remote string is the single format argument of trusted_by_value_users.
            formatArgs[0] = choosePasswordType.getRemoteConfig().getString("trusted_by_users");
            textView2.setText(choosePasswordType.getString(messageRes, formatArgs));
        }
    }

    public static final void onBenefitsClick(ChoosePasswordType choosePasswordType, View view) {
        InfoDialogFragment accountBenefitsBottomSheet = new InfoDialogFragment();
        // Shown through the child fragment manager, so the sheet belongs to this fragment.
        accountBenefitsBottomSheet.show(choosePasswordType.getChildFragmentManager(), "AccountBenefitsBottomSheet");
    }

    /**
     * Observes with this fragment as the lifecycle owner, so results arrive only while it is at
     * least started, and the observer is removed when it is destroyed.
     */
    @Override
    public void setUpListeners() {
        ((LoginViewModel) this.loginViewModel.getValue()).loginResultState.observe(this, new Observer<Event<? extends Resource<LoginData>>>() {
            @Override
            public final void onChanged(Event<? extends Resource<LoginData>> event) {
                ChoosePasswordType.onLoginResult(ChoosePasswordType.this, event);
            }
        });
    }

    @Override
    public void setUpViews() {
        TextView textView = getBinding().subtitleText;
        // LinkMovementMethod routes taps to the ClickableSpans built below; without it the links
        // would be drawn but would not respond to clicks.
        textView.setMovementMethod(new LinkMovementMethod());
        Context context = getContext();
        // Without a context the caption keeps its layout text, while the remote config and click
        // setup below still run.
        if (context != null) {
            TextView subtitleText = getBinding().subtitleText;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("By using any do you accept our ");
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            int termsBoldStart = spannableStringBuilder.length();
            ClickableSpan termsSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The two spans differ only in the type extra, "terms" here and "privacy"
                    // below; both use the context captured when the caption was built.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "terms");
                    ChoosePasswordType.this.startActivity(intent);
                }
            };
            // Bold starts at termsBoldStart and the click span at termsStart. Both equal the prefix
            // length, 31, so "Terms of use" covers 31..43.
            int termsStart = spannableStringBuilder.length();
            spannableStringBuilder.append("Terms of use");
            // SPAN_INCLUSIVE_EXCLUSIVE: text inserted at a span's start joins it, while text
            // appended at its end does not, so the following " and " stays plain.
            spannableStringBuilder.setSpan(termsSpan, termsStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(styleSpan, termsBoldStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" and ");
            StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
            int privacyBoldStart = spannableStringBuilder.length();
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "privacy");
                    ChoosePasswordType.this.startActivity(intent);
                }
            };
            // Example: after " and " the builder is 48 characters long, so the link and bold spans
            // cover 48..62, the 14 characters of Privacy Policy.
            int privacyStart = spannableStringBuilder.length();
            spannableStringBuilder.append("Privacy Policy");
            spannableStringBuilder.setSpan(privacySpan, privacyStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(styleSpan2, privacyBoldStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Copies the builder into an immutable SpannedString, spans included.
            subtitleText.setText(new SpannedString(spannableStringBuilder));
        }
        // ConfigSettingsInit sets the minimum fetch interval on the settings builder.
        FirebaseRemoteConfigSettings settings = RemoteConfigKt.remoteConfigSettings(ConfigSettingsInit.INSTANCE);
        FirebaseRemoteConfig remoteConfig = getRemoteConfig();
        remoteConfig.setConfigSettingsAsync(settings);
        // The XML defaults supply trusted_by_users when no fetched value is active.
        getRemoteConfig().setDefaultsAsync(R.xml.remote_config);
        // Hidden until a fetch succeeds.
        TextView titleText = getBinding().titleText;
        titleText.setVisibility(View.GONE);
        // The result goes to onRemoteConfigFetched, which checks isAdded because the callback can
        // arrive after the fragment has left its activity.
        getRemoteConfig().fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public final void onComplete(Task<Boolean> task) {
                ChoosePasswordType.onRemoteConfigFetched(ChoosePasswordType.this, task);
            }
        });
        // The caption opens the benefits sheet, the action button starts Drive sign-in and the
        // icon closes the activity.
        getBinding().captionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChoosePasswordType.onBenefitsClick(ChoosePasswordType.this, view);
            }
        });
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChoosePasswordType.onGoogleDriveClick(ChoosePasswordType.this, view);
            }
        });
        getBinding().iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChoosePasswordType.onCloseClick(ChoosePasswordType.this, view);
            }
        });
    }

    /**
     * Empty: this screen's setup is done in setUpViews and setUpListeners.
     */
    @Override
    public void bindViews(View view) {
    }

    @Override
    public void loadData() {
    }

    /**
     * Returns null until onCreateView has run; the callers dereference it directly.
     */
    public final BarrierLayoutBinding getBinding() {
        return this.binding;
    }

    /**
     * The first call creates the Firebase instance through RemoteConfigProvider; later calls
     * return the cached one.
     */
    public final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) this.remoteConfig.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_choose_password_type, viewGroup, false);
        BarrierLayoutBinding barrierLayoutBinding = (BarrierLayoutBinding) inflated;
        // Stored before returning so that setUpViews and the handlers can reach the views.
        this.binding = barrierLayoutBinding;
        return getBinding().getRoot();
    }
}
