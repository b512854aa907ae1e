/*
 * Base for the support-developer screen. Its constructor registers a context listener, and the
 * first context event makes the generated component inject the concrete activity.
 */
package app.async.tasks;

import landatro.device.manager.activity.Support_App_Developer_Activity;

public abstract class SupportDeveloperActivityBase extends BaseActivity {
    public boolean injected = false;

    public SupportDeveloperActivityBase() {
        addOnContextAvailableListener(new SupportDeveloperContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!this.injected) {
            // Because of the flag, injection happens only on the first call.
            this.injected = true;
            ((DeveloperSupportInjector) generatedComponent()).injectDeveloperSupport((Support_App_Developer_Activity) this);
        }
    }
}
