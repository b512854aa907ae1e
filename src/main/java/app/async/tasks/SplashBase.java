/*
 * Base activity that runs dependency injection once, when a context becomes available, through a
 * listener registered in its constructor.
 */
package app.async.tasks;

import landatro.device.manager.activity.SplashActivity2;

public abstract class SplashBase extends BaseActivity {
	public boolean contextReady = false;

	public SplashBase() {
		addOnContextAvailableListener(new SplashContextListener(this));
	}

	@Override
	public void injectActivity() {
		// The flag turns every later call into a no-op.
		if (contextReady) return;
		contextReady = true;
        ((SplashInjector) generatedComponent()).injectSplash((SplashActivity2) this);
	}
}
