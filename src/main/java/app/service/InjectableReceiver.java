/*
 * Base broadcast receiver that injects its dependencies on the first received broadcast, through
 * the Hilt component for the receiver's context, before a subclass handles the intent.
 */
package app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import landatro.device.manager.service.NewFilesAddedService;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class InjectableReceiver extends BroadcastReceiver {
	
	public final Object injectLock = new Object();
	public volatile boolean injected = false;

	/**
	 * Need CallSuper as it needs to initialize itself before
	 * sub-classes use onReceive
	 */
	@CallSuper
	@Override
	public void onReceive(Context context, Intent intent) {

		// Double-checked with a volatile flag: the fast path skips locking after the first
		// injection, and the second check inside the lock stops two concurrent broadcasts from
		// both injecting.
		if(!injected) {
			synchronized(injectLock) {

				if(!injected) {
					((NewFilesAddedInjector)
					BroadcastReceiverComponentManager.generatedComponent(context))
						.inject((NewFilesAddedService)
							this);

					// Set only after inject returns, so if injection throws, the next broadcast
					// tries again.
					injected = true;
				}
			}
		}
	}

}
