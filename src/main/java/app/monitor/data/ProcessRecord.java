/*
 * Snapshots the pid and process name of a running app process from ActivityManager's
 * RunningAppProcessInfo.
 */
package app.monitor.data;

import android.app.ActivityManager;

public class ProcessRecord {
    public int pid;
    public int priority;
    public String processName;

    public ProcessRecord(ActivityManager.RunningAppProcessInfo processInfo) {
        pid = processInfo.pid;
        processName = processInfo.processName;
    }
}
