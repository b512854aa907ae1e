/*
 * Declares the component method that injects the uninstall-apps activity.
 */
package app.uninstall.ui;

import landatro.device.manager.ui.uninstall_apps.UninstallAppsActivity;

public interface UninstallAppsEntryPoint {
    void injectUninstallApps(UninstallAppsActivity uninstallAppsActivity);
}
