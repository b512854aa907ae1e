package app.async.tasks;

import landatro.device.manager.activity.DeviceStorageAnalyzerMainActivity;

public interface DeviceStorageAnalyzerInjector {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void injectDeviceStorageAnalyzer(DeviceStorageAnalyzerMainActivity deviceStorageAnalyzerMainActivity);
}
