/*
 * Base for the light-sensor activity that injects it exactly once. The constructor registers a
 * listener that calls injectActivity when a context becomes available, and the injected flag
 * ignores later calls.
 */
package app.lightsensor;

import landatro.device.manager.ui.light_sensor.LightSensorActivity;

import app.async.tasks.BaseActivity;

public abstract class LightSensorActivityBase extends BaseActivity
{

    public boolean injected = false;

    public LightSensorActivityBase()
    {
        super();

        addOnContextAvailableListener( new LightSensorContextListener( this ) );
    }

    @Override
    public void injectActivity()
    {
        if( !injected )
        {
            injected = true;

            LightSensorComponent internal = (LightSensorComponent) generatedComponent();
            internal.injectActivity( (LightSensorActivity) this );
        }
    }

}
