package app.inject.flashlight;

import landatro.device.manager.ui.flashlight_test.FlashlightTestActivity;

import app.async.tasks.BaseActivity;

/**
 * An Activity extending this class is members injected as soon as its context is available.
 */
public abstract class HiltFlashlightTestActivity extends BaseActivity {
    /**
     * Component helper that keeps track of whether or not we have injected this activity.
     */
    public boolean injected = false;

    public HiltFlashlightTestActivity() {
        // Registered in the constructor so injection runs as soon as the context becomes
        // available.
        this.addOnContextAvailableListener(new FlashlightContextListener(this));
    }

    /**
     * Injects the activity if it has not been injected before.
     */
    @Override
    public void injectActivity() {
        // The flag is set before injecting, so a second call on this activity never injects again.
        if (!injected) {
            injected = true;
            ((FlashlightTestInjector) generatedComponent()).injectFlashlightTestActivity((FlashlightTestActivity) this);
        }
    }

}
