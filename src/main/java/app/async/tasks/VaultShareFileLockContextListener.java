/*
 * Registered by VaultShareFileLockHost's constructor; once the context is available it calls the
 * host's injectActivity, whose injected flag keeps injection to a single run.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class VaultShareFileLockContextListener implements OnContextAvailableListener {
    public final VaultShareFileLockHost host;

    public VaultShareFileLockContextListener(VaultShareFileLockHost host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.host.injectActivity();
    }
}
