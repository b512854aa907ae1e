/*
 * Declares the injection entry point that BaseBootCompleteReceiver casts its generated component
 * to.
 */
package app.receiver;

import landatro.device.manager.reciever.BootCompleteReceiver;

public interface BootReceiverInjector {
    void injectBootReceiver(BootCompleteReceiver callReceiver);
}
