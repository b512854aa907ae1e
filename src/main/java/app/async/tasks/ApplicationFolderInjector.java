package app.async.tasks;

import landatro.device.manager.activity.ApplicationFolderActivity;

/**
 * Single-method callback that receives an ApplicationFolderActivity instance.
 */
public interface ApplicationFolderInjector {
    void injectApplicationFolder(ApplicationFolderActivity activity);
}
