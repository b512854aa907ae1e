package app.async.tasks;

import landatro.device.manager.activity.JunkFilesActivity;

public interface JunkFilesCallback {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void onJunkFilesReady(JunkFilesActivity junkFilesActivity);
}
