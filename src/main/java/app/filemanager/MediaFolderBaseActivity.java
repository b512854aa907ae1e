/*
 * Gives MediaFolderActivity one-time injection: the constructor registers a listener that calls
 * injectActivity when the context is available, and the injected flag makes later calls do
 * nothing.
 */
package app.filemanager;

import landatro.device.manager.filemanager.activity.MediaFolderActivity;

import app.async.tasks.BaseActivity;

public abstract class MediaFolderBaseActivity extends BaseActivity {
    public boolean injected = false;

    public MediaFolderBaseActivity() {
        addOnContextAvailableListener(new MediaFolderContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((MediaFolderInjector) generatedComponent()).injectMediaFolder((MediaFolderActivity) this);
        }
    }
}
