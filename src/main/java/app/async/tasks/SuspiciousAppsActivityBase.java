/*
 * Base for the suspicious apps screen. It injects dependencies once, when the activity's context
 * becomes available, via the listener added in its constructor.
 */
package app.async.tasks;

import landatro.device.manager.activity.SuspeciousAppsActivity;

public abstract class SuspiciousAppsActivityBase extends BaseActivity {
    public boolean injected = false;

    public SuspiciousAppsActivityBase() {
        addOnContextAvailableListener(new SuspiciousAppsContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!this.injected) {
            // The flag is checked and set before injection, so repeated calls do nothing.
            this.injected = true;
            ((SuspiciousAppsInjector) generatedComponent()).injectSuspiciousApps((SuspeciousAppsActivity) this);
        }
    }
}
