/*
 * Hooks AdminPrivilegeAppsActivityBase into the activity's context-available event. On that event
 * it calls the owner's injectActivity, which keeps its own guard, so the supplied Context goes
 * unused.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class AdminPrivilegeAppsContextListener implements OnContextAvailableListener {
    public final AdminPrivilegeAppsActivityBase owner;

    public AdminPrivilegeAppsContextListener(AdminPrivilegeAppsActivityBase adminPrivilegeAppsActivityBase) {
        this.owner = adminPrivilegeAppsActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
