/*
 * Component contract used to inject the base password activity after the cast.
 */
package app.passmanager.backup;

import landatro.device.manager.passmanager.BasePasswordActivity;

public interface BasePasswordInjector {
    void injectBasePassword(BasePasswordActivity activity);
}
