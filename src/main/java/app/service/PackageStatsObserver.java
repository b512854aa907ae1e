/*
 * Binder callback for a package-size scan. Each result increments the scan task's counter, reports
 * progress as scanned count and result count, and adds the package's computed size to the service
 * total. It then counts down a latch so a waiting thread can continue once all expected callbacks
 * have arrived.
 */
package app.service;

import android.content.pm.PackageStats;
import android.os.RemoteException;

import landatro.device.manager.service.CleanerService;

import android.content.pm.IPackageStatsObserver;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PackageStatsObserver extends IPackageStatsObserver.Stub {

    public final CountDownLatch latch;
    public final List pending;
    public final List results;
    public final CleanerService.ScanTask owner;

    public PackageStatsObserver(final CleanerService.ScanTask owner, final List pending, final List results,
                         final CountDownLatch latch) {
        this.owner = owner;
        this.pending = pending;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException {

        // Callbacks can arrive on several binder threads, so locking on the shared pending list
        // keeps the counter, the progress report and the total-size sum in step.
        synchronized(pending) {
            ++owner.scannedCount;
            // Progress carries two numbers: for example, the fourth callback with 2 results so far
            // reports [4, 2].
            CleanerService.ScanTask.reportProgress(owner, new Integer[]{owner.scannedCount, results.size()});
            CleanerService service = owner.service;
            long size = CleanerService.ScanTask.computeSize(owner, pending, stats, succeeded);
            service.totalSize += size;
        }

        // The count-down happens after the size is added, so a thread woken at zero sees every
        // callback's contribution.
        synchronized(latch) {
            latch.countDown();
        }

    }
    
}
