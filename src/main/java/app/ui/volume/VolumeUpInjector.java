package app.ui.volume;

import landatro.device.manager.ui.volume_buttons.VolumeUpButtonActivity;

/**
 * Declares the single method that takes a VolumeUpButtonActivity for injection.
 */
public interface VolumeUpInjector {
    void injectVolumeUp(VolumeUpButtonActivity activity);
}
