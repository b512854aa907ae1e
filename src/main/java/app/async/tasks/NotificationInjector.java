package app.async.tasks;

import landatro.device.manager.activity.NotificationActivity;

/**
 * generatedComponent() is cast to this type in NotificationBase so it can inject fields into NotificationActivity.
 */
public interface NotificationInjector {
    void injectNotification(NotificationActivity activity);
}
