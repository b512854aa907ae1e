package app.async.tasks;

import landatro.device.manager.activity.TabHostViewActivity;

public interface TabHostCallback {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void onTabHostReady(TabHostViewActivity tabHostViewActivity);
}
