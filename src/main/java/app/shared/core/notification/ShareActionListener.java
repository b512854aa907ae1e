package app.shared.core.notification;

import android.service.notification.NotificationListenerService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import landatro.device.manager.fcm.MyNotificationListenerService;

import app.background.ServiceInjector;

/**
 * Base of MyNotificationListenerService: injects it through the service component in onCreate,
 * before super.onCreate.
 */
public abstract class ShareActionListener extends NotificationListenerService
        implements GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // Injects only on the first call. The cast fails unless this is a
        // MyNotificationListenerService.
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject((MyNotificationListenerService) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
