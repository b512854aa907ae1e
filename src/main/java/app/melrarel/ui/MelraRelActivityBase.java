package app.melrarel.ui;

import landatro.device.manager.ui.anti_motion.MelraRelActivity;

import app.async.tasks.BaseActivity;

/**
 * Base that injects MelraRelActivity fields. The cast below throws unless this instance is an
 * MelraRelActivity.
 */
public abstract class MelraRelActivityBase extends BaseActivity {
    public boolean injected99 = false;

    @Override
    public void injectActivity() {
        // One-shot guard: later calls return without injecting twice.
        if (!injected99) {
            injected99 = true;

            ((MelraRelInjector) generatedComponent()).injectMelraRel(((MelraRelActivity) this));

        }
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
