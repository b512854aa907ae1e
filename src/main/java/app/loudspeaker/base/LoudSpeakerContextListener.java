/*
 * Passes the activity's context-available event on to injectActivity; the Context argument is
 * ignored.
 */
package app.loudspeaker.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class LoudSpeakerContextListener implements OnContextAvailableListener {
    public final LoudSpeakerBaseActivity activity;

    public LoudSpeakerContextListener(LoudSpeakerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectActivity();
    }
}
