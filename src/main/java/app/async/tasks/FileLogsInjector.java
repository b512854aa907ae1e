/*
 * Declares a single inject method taking a FileLogsActivity instance.
 */
package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

public interface FileLogsInjector {
    void inject(FileLogsActivity activity);
}
