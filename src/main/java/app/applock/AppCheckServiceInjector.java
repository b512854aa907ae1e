package app.applock;

import landatro.device.manager.applock.AppCheckService;

/**
 * Injects the members of {@link AppCheckService}.
 */
public interface AppCheckServiceInjector {

    /**
     * Called once from BaseAppCheckService.onCreate.
     */
    void injectAppCheckService(AppCheckService service);
}
