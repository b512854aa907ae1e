/*
 * Declares a single inject method taking a PermissionSecurityActivity instance.
 */
package app.async.tasks;

import landatro.device.manager.activity.PermissionSecurityActivity;

public interface PermissionSecurityInjector {
    void inject(PermissionSecurityActivity activity);
}
