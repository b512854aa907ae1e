package app.inject.earspeaker;

import landatro.device.manager.ui.ear_speaker.EarSpeakerActivity;

import app.async.tasks.BaseActivity;

/**
 * An Activity extending this class is members injected as soon as its context is available.
 */
public abstract class HiltEarSpeakerActivity extends BaseActivity {
    /**
     * Component helper that keeps track of whether or not we have injected this activity.
     */
    public boolean injected = false;

    public HiltEarSpeakerActivity() {
        // Registered in the constructor so injection runs as soon as the context becomes
        // available.
        this.addOnContextAvailableListener(new EarSpeakerContextListener(this));
    }

    /**
     * Injects the activity if it has not been injected before.
     */
    @Override
    public void injectActivity() {
        // The flag is set before injecting, so a second call never injects again.
        if (!injected) {
            injected = true;
            ((EarSpeakerInjector) generatedComponent()).injectEarSpeakerActivity((EarSpeakerActivity) this);
        }
    }

}
