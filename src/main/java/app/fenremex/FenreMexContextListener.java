/*
 * Forwards the activity's context-available callback to injectActivity, so injection runs as soon
 * as the activity has a context. The context argument itself is unused.
 */
package app.fenremex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FenreMexContextListener implements OnContextAvailableListener
{

    public final FenreMexActivityBase activity;

    public FenreMexContextListener( FenreMexActivityBase activity )
    {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable( Context context )
    {
        activity.injectActivity();
    }

}
