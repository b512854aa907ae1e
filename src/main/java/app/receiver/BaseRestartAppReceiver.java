/*
 * Base class for the restart receiver that injects the concrete RestartAppReciever's dependencies
 * through the Hilt-generated component on the first onReceive, using double-checked locking on a
 * volatile flag so that injection happens only once.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import landatro.device.manager.reciever.RestartAppReciever;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseRestartAppReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Subclasses must call super.onReceive first so their fields are set; the cast below makes any
     * subclass other than RestartAppReciever throw ClassCastException.
     */
    @CallSuper
    @Override
    public void onReceive( Context  context, Intent intent ){
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    RestartAppInjector injector = (RestartAppInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.injectRestartAppReceiver((RestartAppReciever) this);
                    this.injected = true;
                }
            }
        }
    }
}
