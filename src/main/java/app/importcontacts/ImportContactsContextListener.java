/*
 * Forwards the activity's context-available callback to inject, so dependencies are filled in as
 * soon as a context exists. The passed context is not used.
 */
package app.importcontacts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ImportContactsContextListener implements OnContextAvailableListener
{

    public final ImportLocalContactsActivityBase activity;

    public ImportContactsContextListener( ImportLocalContactsActivityBase activity )
    {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable( Context context )
    {
        activity.inject();
    }

}
