/*
 * Hooks injection into the activity's context callback: the constructor registers a
 * VolumeUpListener, and its injectActivity call injects only the first time.
 */
package app.ui.volume;

import landatro.device.manager.ui.volume_buttons.VolumeUpButtonActivity;

import app.async.tasks.BaseActivity;

public abstract class VolumeUpBase extends BaseActivity {

    /**
     * Set before the inject call, so a failure there is not retried; the runtime object must be a
     * VolumeUpButtonActivity.
     */
    public boolean injected = false;

    public VolumeUpBase() {
        addOnContextAvailableListener(new VolumeUpListener(this));
    }

    // Injects the activity through the generated component only once.
    @Override
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((VolumeUpInjector) generatedComponent()).injectVolumeUp((VolumeUpButtonActivity) this);
        }
    }
}
