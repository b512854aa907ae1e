/*
 * Gives MediaActivity one-time injection: the constructor registers a listener that calls
 * injectActivity when the context is available, and the injected flag makes later calls do
 * nothing.
 */
package app.filemanager;

import landatro.device.manager.filemanager.activity.MediaActivity;

import app.async.tasks.BaseActivity;

public abstract class MediaBaseActivity extends BaseActivity {
    public boolean injected = false;

    public MediaBaseActivity() {
        addOnContextAvailableListener(new MediaContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((MediaInjector) generatedComponent()).injectMedia((MediaActivity) this);
        }
    }
}
