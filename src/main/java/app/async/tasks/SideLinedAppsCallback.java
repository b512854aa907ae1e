package app.async.tasks;

import landatro.device.manager.activity.SideLinedAppsActivity;

public interface SideLinedAppsCallback {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void onSideLinedReady(SideLinedAppsActivity sideLinedAppsActivity);
}
