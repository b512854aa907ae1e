/*
 * Binder callback that counts down a shared latch each time a package's data removal finishes,
 * whether it succeeded or not.
 */
package app.service;

import android.os.RemoteException;

import landatro.device.manager.service.CleanerService;

import android.content.pm.IPackageDataObserver;

import java.util.concurrent.CountDownLatch;

public class CleanerCallback extends IPackageDataObserver.Stub {

    public final CountDownLatch latch;

    public CleanerCallback(final CleanerService.CleanTask task, final CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
        // Counts down on failure too, so a thread waiting on the latch is not blocked by one
        // failed package.
        latch.countDown();
    }
}
