/*
 * Declares a single method that injects dependencies into a PrivateNotificationActivity.
 */
package app.async.tasks;

import landatro.device.manager.activity.PrivateNotificationActivity;

public interface PrivateNotificationInjector {
   void injectPrivateNotification(PrivateNotificationActivity activity);
}
