/*
 * Relays the context-available callback to the uninstall-apps activity so it performs its one-time
 * injection.
 */
package app.uninstall.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class UninstallContextListener implements OnContextAvailableListener {
    public final UninstallAppsBaseActivity owner;

    public UninstallContextListener(UninstallAppsBaseActivity owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
