package app.async.tasks;

import landatro.device.manager.activity.AppCategoryActivity;

/** Base class for AppCategoryActivity: injects it once a context is available. */
public abstract class AppCategoryInjectorBase extends BaseActivity {

    public AppCategoryInjectorBase() {
        this.addOnContextAvailableListener(new AppCategoryContextListener(this));
    }

    /**
     * Uses the injected flag of InjectableAppCompatActivity, set first, so repeat callbacks skip
     * injection. The cast needs a AppCategoryActivity instance.
     */
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((AppCategoryInjector) generatedComponent()).inject((AppCategoryActivity) this);
        }
    }
}
