package app.service;

import android.os.RemoteException;

import landatro.device.manager.service.CleanerService;

import d.a.a.a;

import java.util.concurrent.CountDownLatch;

public class CleanerCallback extends a.a_2 {

    public final CountDownLatch latch;

    public CleanerCallback(final CleanerService.CleanTask task, final CountDownLatch latch) {
        this.latch = latch;
    }

    /**
     * Counts the latch down on every call, whatever succeeded says, so failed packages still
     * release a waiter.
     */
    @Override
    public void b(String packageName, boolean succeeded) throws RemoteException {
        latch.countDown();
    }
}
