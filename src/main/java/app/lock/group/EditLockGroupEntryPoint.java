/*
 * Declares the component method that injects the edit-lock-group activity.
 */
package app.lock.group;

import landatro.device.manager.ui.app_lock.EditLockGroupActivity;

public interface EditLockGroupEntryPoint {
    void injectEditLockGroup(EditLockGroupActivity editLockGroupActivity);
}
