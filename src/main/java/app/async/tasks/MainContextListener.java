/*
 * Registered in MainHost's constructor; when the context becomes available it triggers
 * MainHost.injectActivity, which injects at most once per instance.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainContextListener implements OnContextAvailableListener {
    public final MainHost host;

    public MainContextListener(MainHost host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.host.injectActivity();
    }
}
