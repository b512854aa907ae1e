/*
 * Base class for the boot-completed receiver that injects the concrete BootCompleteReceiver's
 * dependencies through the Hilt-generated component the first time onReceive runs, using a
 * volatile flag and a lock so that injection happens only once per instance.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import landatro.device.manager.reciever.BootCompleteReceiver;

import app.util.BaseBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseBootCompleteReceiver extends BaseBroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Subclasses must call super.onReceive before using injected fields; the cast below means any
     * subclass other than BootCompleteReceiver fails with ClassCastException.
     */
    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    BootReceiverInjector injector = (BootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.injectBootReceiver((BootCompleteReceiver) this);
                    this.injected = true;
                }
            }
        }
    }
}
