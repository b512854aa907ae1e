package app.async.tasks;

import landatro.device.manager.activity.UnusedContactActivity;

/** Base class for UnusedContactActivity: injects it once a context is available. */
public abstract class UnusedContactInjectorBase extends BaseActivity {

    public UnusedContactInjectorBase() {
        this.addOnContextAvailableListener(new UnusedContactContextListener(this));
    }

    /**
     * Uses the injected flag of InjectableAppCompatActivity, set first, so repeat callbacks skip
     * injection. The cast needs a UnusedContactActivity instance.
     */
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((UnusedContactInjector) generatedComponent()).injectUnusedContact((UnusedContactActivity) this);
        }
    }
}
