/*
 * Base activity that registers its context listener at construction. injectActivity performs the
 * generated component's injection at most once, because the injected flag blocks repeats.
 */
package app.async.tasks;

import landatro.device.manager.activity.DuplicateFileActivity;

public abstract class DuplicateFileActivityBase extends BaseActivity {

    public boolean injected = false;

    public DuplicateFileActivityBase() {
        addOnContextAvailableListener(new DuplicateFileContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((DuplicateFileInjector) generatedComponent()).inject((DuplicateFileActivity) this);
        }
    }
}
