package app.async.tasks;

import landatro.device.manager.activity.InformativeActivity;

public interface InformativeActivityCallback {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void onInformativeReady(InformativeActivity informativeActivity);
}
