package app.notification;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import landatro.device.manager.fcm.MyFirebaseMessagingService;

/**
 * Base of MyFirebaseMessagingService: injects its fields once, before the service starts taking
 * messages.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {

    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) generatedComponent()).inject((MyFirebaseMessagingService) this);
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
