/*
 * Declares the injection entry point that AppLockNotificationDismissReceiver casts its generated
 * component to.
 */
package app.receiver;

public interface ReceiverInjector {
    void injectNotificationDismissReceiver(AppLockNotificationDismissReceiver receiver);
}
