/*
 * Runs the ExtractVcfInjector injection once per instance: the constructor registers the context
 * listener, and the flag, set before injecting, turns later calls into no-ops.
 */
package app.async.tasks;

import landatro.device.manager.activity.ExtractVcfActivity;

public abstract class ExtractVcfBaseActivity extends BaseActivity {

    public boolean injected = false;

    public ExtractVcfBaseActivity() {
        addOnContextAvailableListener(new ExtractVcfActivityContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((ExtractVcfInjector) generatedComponent()).injectExtractVcf((ExtractVcfActivity) this);
        }
    }
}
