/*
 * Declares a single inject method taking an ApplicationSubFolderActivity instance.
 */
package app.async.tasks;

import landatro.device.manager.activity.ApplicationSubFolderActivity;

public interface ApplicationSubFolderInjector {
    void inject(ApplicationSubFolderActivity activity);
}
