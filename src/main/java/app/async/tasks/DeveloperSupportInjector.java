package app.async.tasks;

import landatro.device.manager.activity.Support_App_Developer_Activity;

/**
 * Callback that receives the Support_App_Developer_Activity instance it acts upon.
 */
public interface DeveloperSupportInjector {
	void injectDeveloperSupport(Support_App_Developer_Activity activity);
}
