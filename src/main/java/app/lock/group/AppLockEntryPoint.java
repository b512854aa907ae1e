/*
 * Declares the component method that injects the app-lock activity.
 */
package app.lock.group;

import landatro.device.manager.ui.app_lock.AppLockActivity;

public interface AppLockEntryPoint {
    void injectAppLock(AppLockActivity appLockActivity);
}
