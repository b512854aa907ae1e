/*
 * Declares a single inject method taking an AppPermissionActivity instance.
 */
package app.async.tasks;

import landatro.device.manager.activity.AppPermissionActivity;

public interface AppPermissionInjector {
    void inject(AppPermissionActivity activity);
}
