package app.async.tasks;

import landatro.device.manager.activity.InformativeActivity;

public interface InformativeInjector {
    /**
     * One-method hook that receives the activity instance to act on.
     */
    void injectInformative(InformativeActivity informativeActivity);
}
