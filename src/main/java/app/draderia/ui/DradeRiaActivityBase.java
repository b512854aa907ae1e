package app.draderia.ui;

import landatro.device.manager.ui.am_i_pawned.DradeRiaActivity;

import app.async.tasks.BaseActivity;

/**
 * Base that injects DradeRiaActivity fields. The cast below throws unless this instance is an
 * DradeRiaActivity.
 */
public abstract class DradeRiaActivityBase extends BaseActivity {
    public boolean injected = false;

    @Override
    public void injectActivity() {
        // One-shot guard: later calls return without injecting twice.
        if (!injected) {
            injected = true;

            ((DradeRiaInjector) generatedComponent()).injectDradeRia(((DradeRiaActivity) this));

        }
    }

    // The screen's steps under the names DradeRiaActivity writes; BaseActivity.init() runs them.
    public abstract void setupViews();

    public abstract void setListeners();

    public abstract void trackScreen();

    public abstract void releaseResources();

    @Override
    public void initDependencies() {
        trackScreen();
    }

    @Override
    public void bindViews() {
        setupViews();
    }

    @Override
    public void setupListeners() {
        setListeners();
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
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
