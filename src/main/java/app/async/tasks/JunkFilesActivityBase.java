package app.async.tasks;

import landatro.device.manager.activity.JunkFilesActivity;

/**
 * Base activity that registers a context listener in its constructor. injectActivity calls
 * injectJunkFiles on the generated component only on its first call, guarded by injected.
 */
public abstract class JunkFilesActivityBase extends BaseActivity {
    public boolean injected = false;
    public JunkFilesActivityBase() {
        addOnContextAvailableListener(new JunkFilesContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((JunkFilesInjector) generatedComponent()).injectJunkFiles((JunkFilesActivity) this);
        }
    }
}
