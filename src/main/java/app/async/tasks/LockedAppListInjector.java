package app.async.tasks;

import landatro.device.manager.activity.LockedAppListActivity;

public interface LockedAppListInjector {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void injectLockedAppList(LockedAppListActivity lockedAppListActivity);
}
