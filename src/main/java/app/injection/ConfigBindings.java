/*
 * Joins six service and messaging injector interfaces with Hilt's GeneratedComponent into one
 * abstract type. A concrete subclass must implement every inherited method. Its AntiTheftInjector
 * is the app.service one, not the UI one.
 */
package app.injection;

import app.applock.AppCheckServiceInjector;
import app.applock.MyAccessibilityServiceInjector;
import app.background.ServiceInjector;
import app.background.ServiceMembersInjector;
import app.service.AntiTheftInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ConfigBindings implements AppCheckServiceInjector, MyAccessibilityServiceInjector,
        ServiceInjector, ServiceMembersInjector, AntiTheftInjector, app.notification.MessagingServiceInjector, GeneratedComponent {
}
