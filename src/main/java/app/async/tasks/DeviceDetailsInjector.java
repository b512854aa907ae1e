package app.async.tasks;

import landatro.device.manager.activity.DeviceDetailsActivity;

public interface DeviceDetailsInjector {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void injectDeviceDetails(DeviceDetailsActivity deviceDetailsActivity);
}
