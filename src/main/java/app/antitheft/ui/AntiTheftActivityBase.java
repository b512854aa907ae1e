/*
 * Connects the anti-theft screen to BaseActivity. A context listener triggers one-time field
 * injection through the generated component. BaseActivity's setup hooks forward to the abstract
 * steps the concrete activity implements. onDestroy releases resources before the superclass tears
 * the activity down.
 */
package app.antitheft.ui;

import landatro.device.manager.ui.anti_theft.AntiTheftActivity;

import app.async.tasks.BaseActivity;

public abstract class AntiTheftActivityBase extends BaseActivity {
    /**
     * Guards injectActivity so the component injects fields at most once, even if the context
     * listener fires again.
     */
    public boolean injected = false;

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((AntiTheftInjector) generatedComponent()).injectAntiTheft(((AntiTheftActivity) this));
        }
    }

    // The screen's steps under the names AntiTheftActivity writes; BaseActivity.init() runs them.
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
    public AntiTheftActivityBase() {
        super();
        // Add a listener to inject the Activity
        addOnContextAvailableListener(new AntiTheftContextListener(this));
    }
}
