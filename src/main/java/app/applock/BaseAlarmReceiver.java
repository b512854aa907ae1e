/*
 * Performs one-time member injection for a broadcast receiver on its first broadcast. It uses
 * double-checked locking on lock with the volatile injected flag, so concurrent deliveries inject
 * only once.
 */
package app.applock;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import landatro.device.manager.applock.AlarmReceiver;

import app.util.BaseBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseAlarmReceiver extends BaseBroadcastReceiver
{
    public BaseAlarmReceiver()
    {
        super();
        injected = false;
        lock = new Object();
    }

    /**
     * Whether the members of this receiver have been injected already.
     */
    public volatile boolean injected;

    /**
     * Guards the one-time injection against concurrent broadcasts.
     */
    public final Object lock;

    @Override
    @CallSuper
    public void onReceive(final Context context, final Intent intent)
    {
        if (!injected)
        {
            synchronized (lock)
            {
                // The second check inside the lock skips injection when another thread finished it
                // while this one waited. The cast of this to AlarmReceiver fails unless the
                // concrete receiver is that class.
                if (!injected)
                {
                    ((AlarmReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((AlarmReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
