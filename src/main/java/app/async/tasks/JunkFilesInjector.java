package app.async.tasks;

import landatro.device.manager.activity.JunkFilesActivity;

public interface JunkFilesInjector {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void injectJunkFiles(JunkFilesActivity junkFilesActivity);
}
