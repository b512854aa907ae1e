package app.injection;

import landatro.device.manager.application.AppController;

/**
 * BaseApplication.onCreate calls this through a cast, before super.onCreate() runs.
 */
public interface AppInjector {
    
    /**
     * Injects the dependencies of the application.
     *
     * @param app the app
     */
    void inject(AppController app);
}
