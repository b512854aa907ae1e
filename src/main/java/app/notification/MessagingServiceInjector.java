package app.notification;

import landatro.device.manager.fcm.MyFirebaseMessagingService;

/**
 * Sets the fields MyFirebaseMessagingService reads: its preferences and the work scheduler that
 * uploads a new token.
 */
public interface MessagingServiceInjector {
    void inject(MyFirebaseMessagingService target);
}
