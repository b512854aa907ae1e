/*
 * Registered by the AppStatsHost constructor; once the activity's context is available it calls
 * the host's injectActivity, whose injected flag stops a second injection.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AppStatsContextListener implements OnContextAvailableListener {
    public final AppStatsHost host;

    public AppStatsContextListener(AppStatsHost host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.host.injectActivity();
    }
}
