package landatro.device.manager;

import android.content.ContentResolver;
import android.content.SyncStatusObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Robolectric's ContentResolver shadow with the sync-status listeners it lacks: the observers
 * AppLockHelper registers are kept, so a test can announce a sync-settings change as a device does.
 */
@Implements(ContentResolver.class)
public class ShadowSyncObservers extends ShadowContentResolver {
    private static final Map<SyncStatusObserver, Integer> observers = new ConcurrentHashMap<>();

    @Implementation
    protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
        observers.put(callback, mask);
        return callback;
    }

    @Implementation
    protected static void removeStatusChangeListener(Object handle) {
        observers.remove(handle);
    }

    /** Tells each observer of this kind of change, on a thread of its own as the binder does. */
    static void fire(int which) throws InterruptedException {
        Thread binder = new Thread(() -> observers.forEach((observer, mask) -> {
            if ((mask & which) != 0) observer.onStatusChanged(which);
        }));
        binder.start();
        binder.join();
    }
}
