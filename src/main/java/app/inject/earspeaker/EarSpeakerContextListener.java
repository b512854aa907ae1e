/*
 * Runs once the host activity has a context and asks the host to inject its members. The host's
 * injected flag keeps that to a single run.
 */
package app.inject.earspeaker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class EarSpeakerContextListener implements OnContextAvailableListener {
    public final HiltEarSpeakerActivity host;

    public EarSpeakerContextListener(HiltEarSpeakerActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        host.injectActivity();
    }
}
