/*
 * Base for the options screen. It registers its context listener in the constructor and injects
 * dependencies once, when that listener fires.
 */
package app.async.tasks;

import landatro.device.manager.activity.Option_Activity;

public abstract class OptionActivityBase extends BaseActivity {
    public boolean injected = false;

    public OptionActivityBase() {
        addOnContextAvailableListener(new OptionContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!this.injected) {
            // The flag guards against injecting a second time.
            this.injected = true;
            ((OptionInjector) generatedComponent()).injectOption((Option_Activity) this);
        }
    }
}
