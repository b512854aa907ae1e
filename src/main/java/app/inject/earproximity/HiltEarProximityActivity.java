package app.inject.earproximity;

import landatro.device.manager.ui.ear_proximity.EarProximityActivity;

import app.async.tasks.BaseActivity;

/**
 * An Activity extending this class is members injected as soon as its context is available.
 */
public abstract class HiltEarProximityActivity extends BaseActivity {
    /**
     * Component helper that keeps track of whether or not we have injected this activity.
     */
    public boolean injected = false;

    public HiltEarProximityActivity() {
        // Registered in the constructor so injection runs as soon as the context becomes
        // available.
        this.addOnContextAvailableListener(new EarProximityContextListener(this));
    }

    /**
     * Injects the activity if it has not been injected before.
     */
    @Override
    public void injectActivity() {
        // The flag is set before injecting, so a second call never injects again.
        if (!injected) {
            injected = true;
            ((EarProximityInjector) generatedComponent()).injectEarProximityActivity((EarProximityActivity) this);
        }
    }

}
