/*
 * Hooks injection into the activity's context callback: the constructor registers a
 * VolumeDownListener, and its injectActivity call injects only the first time.
 */
package app.ui.volume;

import landatro.device.manager.ui.volume_buttons.VolumeDownButtonActivity;

import app.async.tasks.BaseActivity;

public abstract class VolumeDownBase extends BaseActivity {

    /**
     * Set before the inject call, so a failure there is not retried; the runtime object must be a
     * VolumeDownButtonActivity.
     */
    public boolean injected = false;

    public VolumeDownBase() {
        addOnContextAvailableListener(new VolumeDownListener(this));
    }

    // Injects the activity through the generated component only once.
    @Override
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((VolumeDownInjector) generatedComponent()).injectVolumeDown((VolumeDownButtonActivity) this);
        }
    }
}
