/*
 * Component contract that injects dependencies into the schedule selection activity.
 */
package app.async.tasks;

import landatro.device.manager.activity.SelectSchedulesActivity;

public interface SelectSchedulesInjector {
	void injectSelectSchedules(SelectSchedulesActivity activity);
}
