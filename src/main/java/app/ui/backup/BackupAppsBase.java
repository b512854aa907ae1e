/*
 * Registers in its constructor a BackupAppsListener that calls injectActivity once a context is
 * available; the injected flag limits injection to the first call.
 */
package app.ui.backup;

import landatro.device.manager.ui.backup_apps.BackupAppsActivity;

import app.async.tasks.BaseActivity;

public abstract class BackupAppsBase extends BaseActivity {

    /**
     * Set before injecting, so a failed injection is not retried.
     */
    public boolean injected = false;

    public BackupAppsBase() {
        addOnContextAvailableListener(new BackupAppsListener(this));
    }

    // Injects the activity through the generated component only once.
    @Override
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((BackupAppsInjector) generatedComponent()).injectBackupApps((BackupAppsActivity) this);
        }
    }
}
