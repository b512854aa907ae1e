package app.async.tasks;

import landatro.device.manager.activity.SuspeciousAppsActivity;

public interface SuspiciousAppsInjector {
    /**
     * The suspicious-apps base casts its generated component to this and calls it once.
     */
    void injectSuspiciousApps(SuspeciousAppsActivity suspeciousAppsActivity);
}
