package app.async.tasks;

import landatro.device.manager.activity.InformativeActivity;

/** Base class for InformativeActivity: injects it once a context is available. */
public abstract class InformativeInjectorBase extends BaseActivity {

    public InformativeInjectorBase() {
        this.addOnContextAvailableListener(new InformativeContextListener(this));
    }

    /**
     * Uses the injected flag of InjectableAppCompatActivity, set first, so repeat callbacks skip
     * injection. The cast needs a InformativeActivity instance.
     */
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((InformativeInjector) generatedComponent()).injectInformative((InformativeActivity) this);
        }
    }
}
