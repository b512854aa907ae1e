/*
 * Forwards the activity's context-available callback to injectActivity, so injection happens once
 * a context exists. The context argument is ignored.
 */
package app.lightsensor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class LightSensorContextListener implements OnContextAvailableListener
{

    public final LightSensorActivityBase activity;

    public LightSensorContextListener( LightSensorActivityBase activity )
    {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable( Context context )
    {
        activity.injectActivity();
    }

}
