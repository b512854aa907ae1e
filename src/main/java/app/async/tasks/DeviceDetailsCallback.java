package app.async.tasks;

import landatro.device.manager.activity.DeviceDetailsActivity;

public interface DeviceDetailsCallback {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void onDeviceDetailsReady(DeviceDetailsActivity deviceDetailsActivity);
}
