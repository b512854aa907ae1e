package app.async.tasks;

import landatro.device.manager.activity.TabHostViewActivity;

public interface TabHostInjector {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void injectTabHost(TabHostViewActivity tabHostViewActivity);
}
