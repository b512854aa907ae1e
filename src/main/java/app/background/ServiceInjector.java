package app.background;

import landatro.device.manager.fcm.MyNotificationListenerService;

/**
 * The service component injects MyNotificationListenerService through this type.
 */
public interface ServiceInjector {
    void inject(MyNotificationListenerService service);
}
