/*
 * Declares the single call that injects a FileLogsOptimizedActivity.
 */
package app.async.tasks;

import landatro.device.manager.activity.FileLogsOptimizedActivity;

public interface FileLogsOptimizedInjector {
    void injectFileLogsOptimized(FileLogsOptimizedActivity fileLogsOptimizedActivity);
}
