/*
 * Records when the app-lock notification is dismissed: on each broadcast it injects its
 * preferences once through the Hilt-generated component, then stores the current time in
 * milliseconds under LAST_APPLOCK_NOTIF_DISMISS.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;

import app.util.AppPreferences;
import app.util.BaseBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public final class AppLockNotificationDismissReceiver extends BaseBroadcastReceiver {

    public AppPreferences prefs;
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
        // second check inside it stops two threads from injecting twice.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ReceiverInjector injector = (ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.injectNotificationDismissReceiver(this);
                    this.injected = true;
                }
            }
        }
        // prefs is only non-null after the injection above, and each dismissal overwrites the
        // previous timestamp.
        AppPreferences it = this.prefs;
        long timeStamp = System.currentTimeMillis();
        it.editor.putLong("LAST_APPLOCK_NOTIF_DISMISS", timeStamp);
        it.editor.apply();
    }

}
