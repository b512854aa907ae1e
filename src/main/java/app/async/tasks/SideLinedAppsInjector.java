package app.async.tasks;

import landatro.device.manager.activity.SideLinedAppsActivity;

public interface SideLinedAppsInjector {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void injectSideLinedApps(SideLinedAppsActivity sideLinedAppsActivity);
}
