package app.draderia.ui;

import landatro.device.manager.ui.am_i_pawned.DradeRiaActivity;

import app.async.tasks.BaseActivity;

/**
 * Base that injects DradeRiaActivity fields. The cast below throws unless this instance is an
 * DradeRiaActivity.
 */
public abstract class DradeRiaActivityBase extends BaseActivity {
    public boolean injected98 = false;

    @Override
    public void injectActivity() {
        // One-shot guard: later calls return without injecting twice.
        if (!injected98) {
            injected98 = true;

            ((DradeRiaInjector) generatedComponent()).injectDradeRia(((DradeRiaActivity) this));

        }
    }

    /**
     * Subclasses must use this constructor.
     */
    public DradeRiaActivityBase() {
        super();

        // Add a listener to inject the Activity
        addOnContextAvailableListener(new DradeRiaContextListener(this));
    }
}
