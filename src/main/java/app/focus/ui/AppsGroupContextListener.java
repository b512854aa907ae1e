/*
 * Runs once the host activity has a context and asks the host to inject its members. The host's
 * injected flag keeps that to a single run.
 */
package app.focus.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AppsGroupContextListener implements OnContextAvailableListener {
    public final HiltAppsGroupActivity host;

    public AppsGroupContextListener(HiltAppsGroupActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        host.injectActivity();
    }
}
