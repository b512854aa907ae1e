/*
 * Base activity whose constructor registers a context listener; once a Context exists,
 * injectActivity injects it into the generated component. The injected flag makes any repeat call
 * a no-op.
 */
package app.async.tasks;

import landatro.device.manager.activity.AppPermissionActivity;

public abstract class AppPermissionActivityBase extends BaseActivity {

    public boolean injected = false;

    public AppPermissionActivityBase() {
        addOnContextAvailableListener(new AppPermissionContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((AppPermissionInjector) generatedComponent()).inject((AppPermissionActivity) this);
        }
    }
}
