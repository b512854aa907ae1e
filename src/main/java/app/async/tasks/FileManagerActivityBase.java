/*
 * Base for the file manager screen. It registers a context listener in its constructor and
 * performs injection only once, through the generated component cast to the file manager injector.
 */
package app.async.tasks;

import landatro.device.manager.activity.FileManagerActivity;

public abstract class FileManagerActivityBase extends BaseActivity {
    public boolean injected = false;

    public FileManagerActivityBase() {
        addOnContextAvailableListener(new FileManagerContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!this.injected) {
            // Setting the flag first means a repeated context event skips the injection.
            this.injected = true;
            ((FileManagerInjector) generatedComponent()).injectFileManager((FileManagerActivity) this);
        }
    }
}
