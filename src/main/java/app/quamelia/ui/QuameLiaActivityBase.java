package app.quamelia.ui;

import landatro.device.manager.ui.review_apps.QuameLiaActivity;

import app.async.tasks.BaseActivity;

/**
 * Base that injects QuameLiaActivity fields. The cast below throws unless this instance is a
 * QuameLiaActivity.
 */
public abstract class QuameLiaActivityBase extends BaseActivity {
    public boolean injected = false;

    @Override
    public void injectActivity() {
        // One-shot guard: later calls return without injecting twice.
        if (!injected) {
            injected = true;
            ((QuameLiaInjector) generatedComponent()).injectQuameLia((QuameLiaActivity) this);
        }
    }

    /**
     * Subclasses must use this constructor.
     */
    public QuameLiaActivityBase() {
        super();

        // Add a listener to inject the Activity
        addOnContextAvailableListener(new QuameLiaContextListener(this));

    }
}
