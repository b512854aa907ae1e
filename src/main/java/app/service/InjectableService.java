package app.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import landatro.device.manager.service.AntiTheftService;

import h.a.b.b;

/**
 * Injectable Service
 */

public abstract class InjectableService extends Service
implements b {
	
	public volatile h.a.a.c.c.g_2 componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@CallSuper
	@Override
	public void onCreate() {
		
		// Injects only on the first call and before super.onCreate. The cast fails unless this is
		// an AntiTheftService.
		if(!injected) {
			injected = true;
			((AntiTheftInjector) v()).inject((AntiTheftService) this);
		}

		super.onCreate();
	}

	@Override
	public final Object v() {

		// Creates the component manager once, using double-checked locking
		if(componentManager == null) {

			synchronized(componentLock) {
				if(componentManager == null) {
					componentManager = new h.a.a.c.c.g_2(this);
				}
			}
		}

		return componentManager.v();
	}
}
