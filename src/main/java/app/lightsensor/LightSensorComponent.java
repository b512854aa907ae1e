/*
 * Declares the method that injects dependencies into a LightSensorActivity.
 */
package app.lightsensor;

import landatro.device.manager.ui.light_sensor.LightSensorActivity;

public interface LightSensorComponent
{

    void injectActivity( LightSensorActivity activity );
}
