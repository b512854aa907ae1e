/*
 * Runs once the host activity has a context and asks the host to inject its members. The host's
 * injected flag keeps that to a single run.
 */
package app.inject.flashlight;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class FlashlightContextListener implements OnContextAvailableListener {
    public final HiltFlashlightTestActivity host;

    public FlashlightContextListener(HiltFlashlightTestActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        host.injectActivity();
    }
}
