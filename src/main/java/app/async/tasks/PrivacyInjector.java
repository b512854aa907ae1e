/*
 * Declares a single inject method taking a PrivacyActivity instance.
 */
package app.async.tasks;

import landatro.device.manager.activity.PrivacyActivity;

public interface PrivacyInjector {
    void inject(PrivacyActivity activity);
}
