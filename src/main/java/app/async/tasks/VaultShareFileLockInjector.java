/*
 * Declares the inject method VaultShareFileLockHost calls with itself cast to VaultShareFileLock.
 */
package app.async.tasks;

import landatro.device.manager.activity.VaultShareFileLock;

public interface VaultShareFileLockInjector {
    void inject(VaultShareFileLock activity);
}
