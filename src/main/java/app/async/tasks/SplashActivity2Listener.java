package app.async.tasks;

import landatro.device.manager.activity.SplashActivity2;

/**
 * SplashBase casts its generated component to this type and calls it.
 */
public interface SplashActivity2Listener {
	void onSplashReady(SplashActivity2 activity);
}
