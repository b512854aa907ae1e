package app.injection;

import app.applock.AlarmReceiverInjector;
import app.receiver.BootReceiverInjector;
import app.receiver.NewAppInstalledInjector;
import app.receiver.ReceiverInjector;
import app.receiver.RestartAppInjector;
import app.service.NewFilesAddedInjector;

import h.a.a.c.c.c;
import h.a.b.a;

/**
 * This includes AppInjector, so the concrete subclass must supply inject(AppController), which
 * BaseApplication.onCreate calls through a cast.
 */
public abstract class NetworkBindings implements AppInjector, AlarmReceiverInjector, BootReceiverInjector,
        NewAppInstalledInjector, ReceiverInjector, RestartAppInjector, NewFilesAddedInjector, c.a,
        h.a.a.c.c.g_2.a, a {
}
