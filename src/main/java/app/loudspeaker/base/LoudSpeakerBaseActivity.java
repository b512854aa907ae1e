/*
 * Injects the loudspeaker activity once, early in its creation. The constructor registers a
 * context-available listener that calls injectActivity, and the injected flag stops any repeat
 * call from injecting again.
 */
package app.loudspeaker.base;

import landatro.device.manager.ui.loud_speaker.LoudSpeakerActivity;

import app.async.tasks.BaseActivity;

public abstract class LoudSpeakerBaseActivity extends BaseActivity {
    public boolean injected = false;

    public LoudSpeakerBaseActivity() {
        this.addOnContextAvailableListener(new LoudSpeakerContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            LoudSpeakerComponent component = (LoudSpeakerComponent) generatedComponent();
            component.inject((LoudSpeakerActivity) this);
        }
    }
}
