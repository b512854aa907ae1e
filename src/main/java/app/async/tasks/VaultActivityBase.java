package app.async.tasks;

import landatro.device.manager.activity.VaultActivity;

/**
 * Base activity that registers a context listener when constructed. injectActivity runs
 * injectVault on the generated component once, and the injected flag blocks later calls.
 */
public abstract class VaultActivityBase extends BaseActivity {
    public boolean injected = false;

    public VaultActivityBase() {
        addOnContextAvailableListener(new VaultContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((VaultInjector) generatedComponent()).injectVault((VaultActivity) this);
        }
    }
}
