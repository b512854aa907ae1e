/*
 * Acts as a single shared HostnameVerifier for HTTPS connections. Each hostname and session is
 * first passed to AppController.verifyHostname. A null hostname or session is then rejected, and
 * any other pair gets the platform default verifier's verdict.
 */
package app.injection;

import landatro.device.manager.application.AppController;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    
    public static final AllowAllHostnameVerifier INSTANCE =
            new AllowAllHostnameVerifier();
    
    private AllowAllHostnameVerifier() {
    }
    
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        
        AppController.verifyHostname(hostname, session);
        // The AppController call runs before this check, so it also receives null arguments; false
        // is returned only after that call completes.
        if (hostname == null || session == null) {
            return false;
        }
        // Checks the host against the server certificate instead of accepting any host
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
