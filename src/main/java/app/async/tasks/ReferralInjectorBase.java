package app.async.tasks;

import landatro.device.manager.activity.ReferralActivity;

/** Base class for ReferralActivity: injects it once a context is available. */
public abstract class ReferralInjectorBase extends BaseActivity {

    public ReferralInjectorBase() {
        this.addOnContextAvailableListener(new ReferralContextListener(this));
    }

    /**
     * Uses the injected flag of InjectableAppCompatActivity, set first, so repeat callbacks skip
     * injection. The cast needs a ReferralActivity instance.
     */
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((ReferralInjector) generatedComponent()).injectReferral((ReferralActivity) this);
        }
    }
}
