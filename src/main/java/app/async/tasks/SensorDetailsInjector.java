package app.async.tasks;

import landatro.device.manager.activity.SensorDetailsActivity;

/**
 * Callback that receives the SensorDetailsActivity instance it acts upon.
 */
public interface SensorDetailsInjector {
	void injectSensorDetails(SensorDetailsActivity activity);
}
