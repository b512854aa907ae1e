/*
 * Wraps one call to PrivateNotificationActivity.markNotificationOpened for a given activity and
 * notification so that it can run as a Callable, for example on an executor; the empty String it
 * returns carries no data, only the fact of completion.
 */
package app.async.tasks;

import landatro.device.manager.activity.PrivateNotificationActivity;

import app.files.model.NotificationEntity;

import java.util.concurrent.Callable;

public final class PrivateNotificationCallable implements Callable<String> {
    public final PrivateNotificationActivity activity;
    public final NotificationEntity notification;

    public PrivateNotificationCallable(PrivateNotificationActivity privateNotificationActivity, NotificationEntity notificationEntity) {
        this.activity = privateNotificationActivity;
        this.notification = notificationEntity;
    }

    @Override
    public final String call() {
        PrivateNotificationActivity.markNotificationOpened(this.activity, this.notification);
        return "";
    }
}
