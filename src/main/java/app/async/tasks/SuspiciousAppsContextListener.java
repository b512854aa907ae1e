/*
 * Context-available listener for SuspiciousAppsActivityBase. It sends the event on to the owner's
 * injectActivity and does not use the Context it receives.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SuspiciousAppsContextListener implements OnContextAvailableListener {
    public final SuspiciousAppsActivityBase owner;

    public SuspiciousAppsContextListener(SuspiciousAppsActivityBase suspiciousAppsActivityBase) {
        this.owner = suspiciousAppsActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
