/*
 * Hooks injection into the activity's context callback: the constructor registers a
 * WalkthroughListener, and its injectActivity call injects only the first time.
 */
package app.ui.walkthrough;

import landatro.device.manager.ui.walkthroughs.WalkthroughActivity;

import app.async.tasks.BaseActivity;

public abstract class WalkthroughBase extends BaseActivity {

    /**
     * Set before the inject call, so a failure there is not retried; the runtime object must be a
     * WalkthroughActivity.
     */
    public boolean injected = false;

    public WalkthroughBase() {
        addOnContextAvailableListener(new WalkthroughListener(this));
    }

    // Injects the activity through the generated component only once.
    @Override
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((WalkthroughInjector) generatedComponent()).injectWalkthrough((WalkthroughActivity) this);
        }
    }
}
