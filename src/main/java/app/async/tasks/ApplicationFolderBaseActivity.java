/*
 * Triggers one-time injection for ApplicationFolderActivity: the constructor registers a listener
 * that calls injectActivity once the context becomes available.
 */
package app.async.tasks;

import landatro.device.manager.activity.ApplicationFolderActivity;

public abstract class ApplicationFolderBaseActivity extends BaseActivity {

    public boolean injected = false;

    public ApplicationFolderBaseActivity() {
        addOnContextAvailableListener(new ApplicationFolderActivityContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            // Set before injecting, so every later call skips injection.
            injected = true;
            ((ApplicationFolderInjector) generatedComponent()).injectApplicationFolder((ApplicationFolderActivity) this);
        }
    }
}
