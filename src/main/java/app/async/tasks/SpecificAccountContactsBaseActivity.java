/*
 * Injects SpecificAccountContactsActivity through SpecificAccountInjector once per instance; the
 * constructor registers the listener that triggers it, and setting the flag first turns later
 * calls into no-ops.
 */
package app.async.tasks;

import landatro.device.manager.activity.SpecificAccountContactsActivity;

public abstract class SpecificAccountContactsBaseActivity extends BaseActivity {

    public boolean injected = false;

    public SpecificAccountContactsBaseActivity() {
        addOnContextAvailableListener(new SpecificAccountContactsContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((SpecificAccountInjector) generatedComponent()).inject((SpecificAccountContactsActivity) this);
        }
    }
}
