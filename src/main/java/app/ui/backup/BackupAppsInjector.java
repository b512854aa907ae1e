package app.ui.backup;

import landatro.device.manager.ui.backup_apps.BackupAppsActivity;

/**
 * Declares the single method that takes a BackupAppsActivity for injection.
 */
public interface BackupAppsInjector {
    void injectBackupApps(BackupAppsActivity activity);
}
