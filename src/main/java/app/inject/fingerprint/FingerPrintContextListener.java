/*
 * Runs once the host activity has a context and asks the host to inject its members. The host's
 * injected flag keeps that to a single run.
 */
package app.inject.fingerprint;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FingerPrintContextListener implements OnContextAvailableListener {
    public final HiltFingerPrintActivity host;

    public FingerPrintContextListener(HiltFingerPrintActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        host.injectActivity();
    }
}
