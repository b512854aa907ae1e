/*
 * Injects the paused-apps activity once, early in its creation. The constructor registers a
 * context-available listener that calls injectActivity, and the injected flag turns later calls
 * into no-ops.
 */
package app.paused.dialog;

import landatro.device.manager.ui.paused_apps.PausedAppActivity;

import app.async.tasks.BaseActivity;

public abstract class PausedAppBaseActivity extends BaseActivity {
    public boolean injected = false;

    public PausedAppBaseActivity() {
        addOnContextAvailableListener(new PausedAppContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            PausedAppComponent component = (PausedAppComponent) generatedComponent();
            component.inject((PausedAppActivity) this);
        }
    }
}
