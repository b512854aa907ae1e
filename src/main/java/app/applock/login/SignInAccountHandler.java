/*
 * Callback for a Google sign-in result. When an account is present, it takes the account's display
 * name and email and reads the stored billing purchase id from the fragment's prefs. It then
 * launches loginUserCoroutine in the LoginViewModel's viewModelScope. A null account does nothing.
 * It always returns Unit, and because the login runs asynchronously, its outcome is not known when
 * this returns.
 */
package app.applock.login;

import androidx.lifecycle.ViewModelKt;

import landatro.device.manager.applock.navigation_frags.ChoosePasswordType;
import landatro.device.manager.applock.navigation_frags.LoginViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.monitor.data.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInAccountHandler extends Lambda implements Function1 {
    public final ChoosePasswordType passwordType;

    public SignInAccountHandler(ChoosePasswordType type) {
        super(1);
        this.passwordType = type;
    }

    @Override
    public Object invoke(Object result) {
        GoogleSignInAccount account = (GoogleSignInAccount) result;
        if (account != null) {
            ChoosePasswordType fragment = this.passwordType;
            // The display name and email are passed on without any null check.
            String username = account.getDisplayName();
            String email = account.getEmail();
            // Resolves the fragment's lazily held view model; this happens on the sign-in
            // callback, not when the handler is created.
            LoginViewModel loginViewModel = (LoginViewModel) fragment.loginViewModel.getValue();
            String purchaseId = fragment.getPrefs().getBillingPurchaseId();
            if (loginViewModel == null) {
                throw null;
            }
            // A null purchase id throws here, before any coroutine is launched.
            Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
            // The coroutine runs in the view model's scope, so it is cancelled when that view
            // model is cleared.
            CoroutineUtils.launch(ViewModelKt.getViewModelScope(loginViewModel), null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) ->
                    LoginUserCoroutineKt.loginUserCoroutine(loginViewModel, username, email, purchaseId, continuation), 3, null);
        }
        return Unit.INSTANCE;
    }
}
