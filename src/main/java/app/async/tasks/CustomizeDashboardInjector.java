/*
 * Component contract that injects dependencies into the dashboard customization activity.
 */
package app.async.tasks;

import landatro.device.manager.activity.CustomizeDashboardActivity;

public interface CustomizeDashboardInjector {
	void injectCustomizeDashboard(CustomizeDashboardActivity activity);
}
