/*
 * Base activity that runs dependency injection once, when a context becomes available, through a
 * listener registered in its constructor.
 */
package app.async.tasks;

import landatro.device.manager.activity.NotificationActivity;

public abstract class NotificationBase extends BaseActivity {
	public boolean contextReady = false;

	public NotificationBase() {
		addOnContextAvailableListener(new NotificationContextListener(this));
	}

	@Override
	public void injectActivity() {
		// The flag makes repeat calls to injectActivity return without injecting again.
		if (contextReady) return;
		contextReady = true;
        ((NotificationInjector) generatedComponent()).injectNotification((NotificationActivity) this);
	}
}
