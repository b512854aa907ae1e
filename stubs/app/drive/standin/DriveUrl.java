// Stand-in for Google's Drive host and OAuth token: the setting that points the app's Drive clients at the Drive stand-in.
package app.drive.standin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.services.drive.Drive;

/**
 * With the system property {@value #PROPERTY} set (e.g. to {@code DriveServer.url()},
 * "http://127.0.0.1:43123/"), a Drive client sends its requests to that root URL instead of
 * www.googleapis.com, and with a plain stand-in credential for the signed-in account instead of the
 * OAuth token GoogleAccountCredential gets from Play services (which can't be had here): the header
 * {@code Authorization: Bearer <account email>}, which DriveServer takes as the account. Unset, the
 * client is left as it is.
 */
public final class DriveUrl {
    public static final String PROPERTY = "drive.url";

    private DriveUrl() {
    }

    public static Drive.Builder of(Drive.Builder builder, GoogleSignInAccount account) {
        String root = System.getProperty(PROPERTY);
        if (root == null || root.trim().isEmpty()) return builder;
        root = root.trim();
        String email = account.getEmail();
        return builder.setRootUrl(root.endsWith("/") ? root : root + "/")
                .setHttpRequestInitializer(request -> request.getHeaders().setAuthorization("Bearer " + email));
    }
}
