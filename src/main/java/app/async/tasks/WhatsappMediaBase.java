/*
 * Base activity that runs dependency injection once a context is available, through a listener
 * registered in its constructor.
 */
package app.async.tasks;

import landatro.device.manager.activity.WhatsappMediaFilesActivity;

public abstract class WhatsappMediaBase extends BaseActivity {
	public boolean contextReady = false;

	public WhatsappMediaBase() {
		addOnContextAvailableListener(new WhatsappMediaContextListener(this));
	}

	@Override
	public void injectActivity() {
		// The flag makes injection run at most once per instance.
		if (contextReady) return;
		contextReady = true;
        ((WhatsappMediaInjector) generatedComponent()).injectWhatsappMedia((WhatsappMediaFilesActivity) this);
	}
}
