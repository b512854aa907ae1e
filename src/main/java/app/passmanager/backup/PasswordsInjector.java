/*
 * Component contract for injecting the password list activity after the cast.
 */
package app.passmanager.backup;

import landatro.device.manager.passmanager.PasswordsActivity;

public interface PasswordsInjector {
    void injectPasswords(PasswordsActivity activity);
}
