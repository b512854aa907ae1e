/*
 * Context-available listener for PermissionSecurityActivityBase. It passes the event on to the
 * owner's injectActivity, and the owner decides whether injection still needs to run.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PermissionSecurityContextListener implements OnContextAvailableListener {
    public final PermissionSecurityActivityBase owner;

    public PermissionSecurityContextListener(PermissionSecurityActivityBase permissionSecurityActivityBase) {
        this.owner = permissionSecurityActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
