/*
 * Component contract for injecting the password settings activity after the cast.
 */
package app.passmanager.backup;

import landatro.device.manager.passmanager.PasswordSettingsActivity;

public interface PasswordSettingsInjector {
    void injectPasswordSettings(PasswordSettingsActivity activity);
}
