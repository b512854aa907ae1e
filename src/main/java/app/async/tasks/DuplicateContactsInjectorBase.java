package app.async.tasks;

import landatro.device.manager.activity.DuplicateContactsActivity;

/** Base class for DuplicateContactsActivity: injects it once a context is available. */
public abstract class DuplicateContactsInjectorBase extends BaseActivity {

    public DuplicateContactsInjectorBase() {
        this.addOnContextAvailableListener(new DuplicateContactsContextListener(this));
    }

    /**
     * Uses the injected flag of InjectableAppCompatActivity, set first, so repeat callbacks skip
     * injection. The cast needs a DuplicateContactsActivity instance.
     */
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((DuplicateContactsInjector) generatedComponent()).inject((DuplicateContactsActivity) this);
        }
    }
}
