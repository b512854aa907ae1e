package app.milarel.ui;

import landatro.device.manager.ui.super_focus_mode.MilaRelModeActivity;

import app.async.tasks.BaseActivity;

/**
 * Base that injects MilaRelModeActivity fields. The cast below throws unless this instance is a
 * MilaRelModeActivity.
 */
public abstract class MilaRelModeActivityBase extends BaseActivity {
    public boolean injected = false;


    @Override
    public void injectActivity() {
        // One-shot guard: later calls return without injecting twice.
        if (!injected) {
            injected = true;
            ((MilaRelModeInjector) generatedComponent()).injectMilaRelMode((MilaRelModeActivity) this);

        }
    }

    /**
     * Subclasses must use this constructor.
     */
    public MilaRelModeActivityBase() {
        super();

        // Add a listener to inject the Activity
        addOnContextAvailableListener(new MilaRelContextListener(this));
    }
}
