/*
 * Contract that the generated component is cast to for injecting the add-password activity.
 */
package app.passmanager.backup;

import landatro.device.manager.passmanager.AddPasswordActivity;

public interface AddPasswordInjector {
    void injectAddPassword(AddPasswordActivity activity);
}
