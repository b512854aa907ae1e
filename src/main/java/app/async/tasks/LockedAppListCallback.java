package app.async.tasks;

import landatro.device.manager.activity.LockedAppListActivity;

public interface LockedAppListCallback {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void onLockedAppListReady(LockedAppListActivity lockedAppListActivity);
}
