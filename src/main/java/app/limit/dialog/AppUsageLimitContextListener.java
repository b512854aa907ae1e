/*
 * Forwards the context-available callback to the owning usage limit activity base so its one-time
 * injection runs.
 */
package app.limit.dialog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AppUsageLimitContextListener implements OnContextAvailableListener {
    public final AppUsageLimitActivityBase owner;

    public AppUsageLimitContextListener(AppUsageLimitActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
