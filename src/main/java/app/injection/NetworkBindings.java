/*
 * Joins AppInjector, the broadcast-receiver injectors and Hilt's entry points for building
 * activity-retained and service components into one abstract type. A component built on it
 * satisfies the AppInjector cast made in BaseApplication.onCreate.
 */
package app.injection;

import app.applock.AlarmReceiverInjector;
import app.receiver.BootReceiverInjector;
import app.receiver.NewAppInstalledInjector;
import app.receiver.ReceiverInjector;
import app.receiver.RestartAppInjector;
import app.service.NewFilesAddedInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class NetworkBindings implements AppInjector, AlarmReceiverInjector, BootReceiverInjector,
        NewAppInstalledInjector, ReceiverInjector, RestartAppInjector, NewFilesAddedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
