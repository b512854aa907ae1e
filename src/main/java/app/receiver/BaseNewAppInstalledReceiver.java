/*
 * Base class for the new-app-installed receiver that injects the concrete
 * NewAppInstalledReceiver's dependencies through the Hilt-generated component on the first
 * onReceive, guarded by a volatile flag and a lock so that injection runs only once per instance.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import landatro.device.manager.reciever.NewAppInstalledReceiver;

import app.util.BaseBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseNewAppInstalledReceiver extends BaseBroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Subclasses must call super.onReceive before touching injected fields; the cast below makes
     * any subclass other than NewAppInstalledReceiver throw ClassCastException.
     */
    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent ) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    NewAppInstalledInjector injector = (NewAppInstalledInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.injectNewAppInstalledReceiver((NewAppInstalledReceiver) this);
                    this.injected = true;
                }
            }
        }
    }
}
