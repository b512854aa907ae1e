/*
 * Base service that lazily creates one Hilt component manager and injects an AntiTheftService from
 * it in onCreate. Injection runs before super.onCreate, so injected fields are ready for any
 * subclass code that runs after calling super. The component manager is built once, with
 * double-checked locking on a volatile field.
 */
package app.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import landatro.device.manager.service.AntiTheftService;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injectable Service
 */

public abstract class InjectableService extends Service
implements GeneratedComponentManager {
	
	public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Not volatile; it is only read and written in onCreate, which runs on the main thread.
	 */
	public boolean injected = false;

	@CallSuper
	@Override
	public void onCreate() {
		
		if(!injected) {
			// The flag is set before injecting, so a failed injection is not retried.
			injected = true;
			((AntiTheftInjector) generatedComponent()).inject((AntiTheftService) this);
		}

		super.onCreate();
	}

	@Override
	public final Object generatedComponent() {

		// Creates the component manager once, using double-checked locking
		if(componentManager == null) {

			synchronized(componentLock) {
				if(componentManager == null) {
					// The second null check inside the lock stops a thread that waited on the lock
					// from replacing a manager another thread has just created.
					componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
				}
			}
		}

		return componentManager.generatedComponent();
	}
}
