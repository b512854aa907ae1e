/*
 * Base for the uninstall-apps activity that injects its dependencies at most once, when the
 * listener added in the constructor reports an available context.
 */
package app.uninstall.ui;

import landatro.device.manager.ui.uninstall_apps.UninstallAppsActivity;

import app.async.tasks.BaseActivity;

public abstract class UninstallAppsBaseActivity extends BaseActivity {
    public boolean injected = false;

    public UninstallAppsBaseActivity() {
        addOnContextAvailableListener(new UninstallContextListener(this));
    }

    @Override
    public void injectActivity() {
        // Repeat calls do nothing; the subclass must be an UninstallAppsActivity.
        if (!this.injected) {
            this.injected = true;
            ((UninstallAppsEntryPoint) generatedComponent()).injectUninstallApps((UninstallAppsActivity) this);
        }
    }
}
