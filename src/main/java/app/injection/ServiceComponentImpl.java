package app.injection;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import app.applock.AppLockHelper;
import landatro.device.manager.applock.AppCheckService;
import landatro.device.manager.applock.MyAccessibilityService;
import landatro.device.manager.fcm.MyNotificationListenerService;
import landatro.device.manager.service.AntiTheftService;

/**
 * The component of one service, built by Hilt's ServiceComponentManager. Each inject method sets
 * the fields its service reads.
 */
public final class ServiceComponentImpl extends ConfigBindings implements ServiceComponent {

    final AppComponent app;
    final Service service;

    ServiceComponentImpl(AppComponent app, Service service) {
        this.app = app;
        this.service = service;
    }

    @Override
    public void injectAppCheckService(AppCheckService target) {
        target.sharedPreference = app.buildPreferences();
        target.serviceStarter = app.digitalWellbeingRepository.get();
        target.prefs = app.buildPreferences();
        target.appLockHelper = new AppLockHelper(service, app.buildPreferences(), app.wellbeingDatabase(), app.appUnlockDao());
    }

    @Override
    public void injectService(MyAccessibilityService target) {
        target.serviceStarter = app.digitalWellbeingRepository.get();
        target.sharedPreference = app.buildPreferences();
        target.appLockHelper = new AppLockHelper(service, app.buildPreferences(), app.wellbeingDatabase(), app.appUnlockDao());
    }

    @Override
    public void inject(MyNotificationListenerService target) {
        target.myDatabase = app.myDatabase.get();
        target.serviceStarter = app.digitalWellbeingRepository.get();
        target.prefs = app.buildPreferences();
        target.myNotificationManager = app.buildPermissionHelper();
    }

    @Override
    public void inject(AntiTheftService target) {
        target.prefs = app.buildPreferences();
        target.appUnlockInsight = app.appUnlockDao();
        target.mContext = app.application;
    }

    @Override
    public void inject(landatro.device.manager.fcm.MyFirebaseMessagingService target) {
        target.prefs = app.buildPreferences();
        target.workManagerProvider = app.appSettingsStore.get();
    }

    static final class Builder implements ServiceComponentBuilder {
        private final AppComponent app;
        private Service service;

        Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponentImpl(app, service);
        }
    }
}
