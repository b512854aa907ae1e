package app.async.tasks;

import landatro.device.manager.activity.PrivateCameraActivity;

/**
 * Single-method callback handed the PrivateCameraActivity instance.
 */
public interface PrivateCameraInjector {
    void injectPrivateCamera(PrivateCameraActivity privateCameraActivity);
}
