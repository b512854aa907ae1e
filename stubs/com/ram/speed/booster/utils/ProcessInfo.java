// Stand-in for RAMBooster's ProcessInfo (one background process found by a scan), written from the app's calls.
package com.ram.speed.booster.utils;

public class ProcessInfo {
    private final String processName;

    public ProcessInfo(String processName) {
        this.processName = processName;
    }

    public String getProcessName() {
        return processName;
    }
}
