package app.async.tasks;

import landatro.device.manager.activity.DeviceStorageAnalyzerMainActivity;

public interface DeviceStorageAnalyzerCallback {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void onDeviceStorageReady(DeviceStorageAnalyzerMainActivity deviceStorageAnalyzerMainActivity);
}
