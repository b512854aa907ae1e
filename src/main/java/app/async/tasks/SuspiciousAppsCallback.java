package app.async.tasks;

import landatro.device.manager.activity.SuspeciousAppsActivity;

public interface SuspiciousAppsCallback {
    /**
     * The suspicious-apps base casts its generated component to this and calls it once.
     */
    void onSuspiciousReady(SuspeciousAppsActivity suspeciousAppsActivity);
}
