// Stand-in for Google's sign-in screen and servers (play-services-auth's SignInHubActivity): hands back the account a test or the user gives, and keeps it signed in.
package app.signin;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app keeps calling the real play-services-auth 17.0.0 (GoogleSignIn.getClient(..).getSignInIntent(),
 * getSignedInAccountFromIntent, getLastSignedInAccount). Nothing answers the sign-in intent here, so
 * whoever stands in for the user hands the screen's answer back, e.g. under Robolectric:
 * <pre>
 *   Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
 *   shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK,
 *           GoogleSignInStandIn.result(GoogleSignInStandIn.account("ann@mail.test", "Ann")));
 * </pre>
 * The library then parses it as it parses the real screen's answer, and the account stays signed in
 * as after the real screen.
 */
public final class GoogleSignInStandIn {
    /** Extras the library reads from the sign-in screen's answer. */
    private static final String EXTRA_ACCOUNT = "googleSignInAccount";
    private static final String EXTRA_STATUS = "googleSignInStatus";

    private GoogleSignInStandIn() {
    }

    /**
     * An account for email with the given display name, valid for an hour, granted email, profile and
     * the Drive scopes the app asks for (plus any extra ones).
     */
    public static GoogleSignInAccount account(String email, String displayName, Scope... extraScopes) {
        try {
            JSONArray scopes = new JSONArray().put("email").put("profile")
                    .put(Drive.SCOPE_APPFOLDER.getScopeUri()).put(Drive.SCOPE_FILE.getScopeUri());
            for (Scope scope : extraScopes) scopes.put(scope.getScopeUri());
            String id = String.valueOf(email.toLowerCase().hashCode() & 0x7fffffff);
            int space = displayName == null ? -1 : displayName.indexOf(' ');
            JSONObject json = new JSONObject()
                    .put("id", id)
                    .put("email", email)
                    .put("displayName", displayName)
                    .put("givenName", space < 0 ? displayName : displayName.substring(0, space))
                    .put("familyName", space < 0 ? null : displayName.substring(space + 1))
                    .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                    .put("obfuscatedIdentifier", id)
                    .put("grantedScopes", scopes);
            // zaa(String) is the library's own reader of a stored account (its JSON form).
            return GoogleSignInAccount.zaa(json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The sign-in screen's answer (with Activity.RESULT_OK) carrying account. As Google's screen does
     * before it answers, the account is kept for the app as its signed-in account (with options asking
     * for the account's scopes), so GoogleSignIn.getLastSignedInAccount gives it from then on.
     */
    public static Intent result(GoogleSignInAccount account) {
        GoogleSignInOptions.Builder options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail();
        for (Scope scope : account.getGrantedScopes()) options.requestScopes(scope);
        // zzp is the library's keeper of the signed-in account, which SignInHubActivity saves into.
        zzp.zzd(ActivityThread.currentApplication()).zzc(options.build(), account);
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    /** The sign-in screen's answer (with Activity.RESULT_CANCELED) when the user backs out. */
    public static Intent cancelled() {
        return new Intent().putExtra(EXTRA_STATUS, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
    }

    /** Result code to send with {@link #result} or {@link #cancelled}. */
    public static int resultCode(Intent answer) {
        return answer.hasExtra(EXTRA_ACCOUNT) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }
}
