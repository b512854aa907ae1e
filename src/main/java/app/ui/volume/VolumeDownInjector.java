package app.ui.volume;

import landatro.device.manager.ui.volume_buttons.VolumeDownButtonActivity;

/**
 * Declares the single method that takes a VolumeDownButtonActivity for injection.
 */
public interface VolumeDownInjector {
    void injectVolumeDown(VolumeDownButtonActivity activity);
}
