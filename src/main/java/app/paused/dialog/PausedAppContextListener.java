/*
 * Passes the activity's context-available event on to injectActivity; the Context argument is
 * ignored.
 */
package app.paused.dialog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PausedAppContextListener implements OnContextAvailableListener {
    public final PausedAppBaseActivity activity;

    public PausedAppContextListener(PausedAppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectActivity();
    }
}
