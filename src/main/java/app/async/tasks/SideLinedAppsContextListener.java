/*
 * Added by SideLinedAppsHost's constructor, it forwards the context-available callback to the
 * host's injectActivity, whose injected flag makes later calls do nothing.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SideLinedAppsContextListener implements OnContextAvailableListener {
    public final SideLinedAppsHost host;

    public SideLinedAppsContextListener(SideLinedAppsHost host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.host.injectActivity();
    }
}
