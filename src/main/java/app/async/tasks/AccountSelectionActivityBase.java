/*
 * Base class for the account selection screen. Its constructor registers a listener, and the first
 * time the activity's context becomes available that listener runs the screen's dependency
 * injection once.
 */
package app.async.tasks;

import landatro.device.manager.activity.AccountSelectionActivity;

public abstract class AccountSelectionActivityBase extends BaseActivity {
    public boolean injected = false;

    public AccountSelectionActivityBase() {
        addOnContextAvailableListener(new AccountSelectionContextListener(this));
    }

    @Override
    public void injectActivity() {
        // The flag makes any call after the first one do nothing, so the injector never fills the
        // activity a second time.
        if (!this.injected) {
            this.injected = true;
            ((AccountSelectionInjector) generatedComponent()).injectAccountSelection((AccountSelectionActivity) this);
        }
    }
}
