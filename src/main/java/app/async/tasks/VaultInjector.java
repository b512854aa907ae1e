package app.async.tasks;

import landatro.device.manager.activity.VaultActivity;

/**
 * generatedComponent() is cast to this type in VaultActivityBase so it can inject fields into VaultActivity.
 */
public interface VaultInjector {
    void injectVault(VaultActivity activity);
}
