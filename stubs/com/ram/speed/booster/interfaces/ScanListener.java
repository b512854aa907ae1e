// Stand-in for RAMBooster's ScanListener, written from the app's calls.
package com.ram.speed.booster.interfaces;

import com.ram.speed.booster.utils.ProcessInfo;

import java.util.List;

public interface ScanListener {
    void onStarted();

    /** availableRam and totalRam in megabytes (10^6 bytes), read after cleaning; appsToClean are the background processes cleaned. */
    void onFinished(long availableRam, long totalRam, List<? extends ProcessInfo> appsToClean);
}
