/*
 * Injects MaliciousAppsActivity through MaliciousAppsInjector once per instance; the constructor
 * registers the listener that triggers it, and the flag is set before injecting so repeats do
 * nothing.
 */
package app.async.tasks;

import landatro.device.manager.activity.MaliciousAppsActivity;

public abstract class MaliciousAppsBaseActivity extends BaseActivity {

    public boolean injected = false;

    public MaliciousAppsBaseActivity() {
        addOnContextAvailableListener(new MaliciousAppsContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((MaliciousAppsInjector) generatedComponent()).inject((MaliciousAppsActivity) this);
        }
    }
}
