/*
 * Hooks injection into the activity's context callback: the constructor registers a
 * VibrateListener, and its injectActivity call injects only the first time.
 */
package app.ui.vibrate;

import landatro.device.manager.ui.vibrate.VibrateTestActivity;

import app.async.tasks.BaseActivity;

public abstract class VibrateTestBase extends BaseActivity {

    /**
     * Set before the inject call, so a failure there is not retried; the runtime object must be a
     * VibrateTestActivity.
     */
    public boolean injected = false;

    public VibrateTestBase() {
        addOnContextAvailableListener(new VibrateListener(this));
    }

    // Injects the activity through the generated component only once.
    @Override
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((VibrateTestInjector) generatedComponent()).injectVibrateTest((VibrateTestActivity) this);
        }
    }
}
