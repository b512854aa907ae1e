/*
 * Makes its activity subclass injectable. The constructor registers a listener that calls
 * injectActivity once a context exists, and the injected flag limits injection to a single run.
 */
package app.fenremex;

import landatro.device.manager.ui.intruder_alert.FenreMexActivity;

import app.async.tasks.BaseActivity;

public abstract class FenreMexActivityBase extends BaseActivity
{

    public boolean injected = false;

    public FenreMexActivityBase()
    {
        super();

        addOnContextAvailableListener( new FenreMexContextListener( this ) );
    }

    @Override
    public void injectActivity()
    {
        if( !injected )
        {
            injected = true;

            FenreMexComponent internal = (FenreMexComponent) generatedComponent();
            internal.injectActivity( (FenreMexActivity) this );
        }
    }

}
