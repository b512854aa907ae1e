/*
 * Base for the app-lock activity that injects its dependencies at most once, when the listener
 * added in the constructor reports that a context is available.
 */
package app.lock.group;

import landatro.device.manager.ui.app_lock.AppLockActivity;

import app.async.tasks.BaseActivity;

public abstract class AppLockBaseActivity extends BaseActivity {
    public boolean injected = false;

    public AppLockBaseActivity() {
        addOnContextAvailableListener(new AppLockContextListener(this));
    }

    @Override
    public void injectActivity() {
        // Guards against a second injection; the subclass must be an AppLockActivity.
        if (!this.injected) {
            this.injected = true;
            ((AppLockEntryPoint) generatedComponent()).injectAppLock((AppLockActivity) this);
        }
    }
}
