/*
 * Gives the app usage limit activity one-time field injection. The constructor registers a context
 * listener. Once a context is available, injectActivity casts this to AppUsageLimitActivity and
 * passes it to the generated component.
 */
package app.limit.dialog;

import landatro.device.manager.ui.time_limit_apps.AppUsageLimitActivity;

import app.async.tasks.BaseActivity;

public abstract class AppUsageLimitActivityBase extends BaseActivity {
    public boolean injected = false;

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((AppUsageLimitInjector) generatedComponent()).injectAppUsageLimit(((AppUsageLimitActivity) this));
        }
    }

    /**
     * Subclasses must use this constructor.
     */
    public AppUsageLimitActivityBase() {
        super();

        // Add a listener to inject the Activity
        addOnContextAvailableListener(new AppUsageLimitContextListener(this));
    }
}
