/*
 * Forwards the context-available callback to the app-lock activity so it runs its one-time
 * injection.
 */
package app.lock.group;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AppLockContextListener implements OnContextAvailableListener {
    public final AppLockBaseActivity owner;

    public AppLockContextListener(AppLockBaseActivity owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
