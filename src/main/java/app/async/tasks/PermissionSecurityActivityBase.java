/*
 * Base for the permission security screen. Once the context is available, it injects itself
 * through the generated component cast to its injector, and only the first time.
 */
package app.async.tasks;

import landatro.device.manager.activity.PermissionSecurityActivity;

public abstract class PermissionSecurityActivityBase extends BaseActivity {
    public boolean injected = false;

    public PermissionSecurityActivityBase() {
        addOnContextAvailableListener(new PermissionSecurityContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!this.injected) {
            // The flag is raised before injecting, so any later call returns at once.
            this.injected = true;
            ((PermissionSecurityInjector) generatedComponent()).inject((PermissionSecurityActivity) this);
        }
    }
}
