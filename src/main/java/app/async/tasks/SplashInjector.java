package app.async.tasks;

import landatro.device.manager.activity.SplashActivity2;

/**
 * SplashBase casts its generated component to this type and calls it.
 */
public interface SplashInjector {
	void injectSplash(SplashActivity2 activity);
}
