package app.melrarel.ui;

import landatro.device.manager.ui.anti_motion.MelraRelActivity;

import app.async.tasks.BaseActivity;

/**
 * Base that injects MelraRelActivity fields. The cast below throws unless this instance is an
 * MelraRelActivity.
 */
public abstract class MelraRelActivityBase extends BaseActivity {
    public boolean injected = false;

    @Override
    public void injectActivity() {
        // One-shot guard: later calls return without injecting twice.
        if (!injected) {
            injected = true;

            ((MelraRelInjector) generatedComponent()).injectMelraRel(((MelraRelActivity) this));

        }
    }

    // The screen's steps under the names MelraRelActivity writes; BaseActivity.init() runs them.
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
    public MelraRelActivityBase() {
        super();

        // Add a listener to inject the Activity
        addOnContextAvailableListener(new MelraRelContextListener(this));
    }
}
