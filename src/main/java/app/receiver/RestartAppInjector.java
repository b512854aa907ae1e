/*
 * Declares the injection entry point that BaseRestartAppReceiver casts its generated component to.
 */
package app.receiver;

import landatro.device.manager.reciever.RestartAppReciever;

public interface RestartAppInjector {
    void injectRestartAppReceiver(RestartAppReciever callReceiver);
}
