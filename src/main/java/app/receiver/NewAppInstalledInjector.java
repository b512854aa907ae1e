/*
 * Declares the injection entry point that BaseNewAppInstalledReceiver casts its generated
 * component to.
 */
package app.receiver;

import landatro.device.manager.reciever.NewAppInstalledReceiver;

public interface NewAppInstalledInjector {
    void injectNewAppInstalledReceiver(NewAppInstalledReceiver callReceiver);
}
