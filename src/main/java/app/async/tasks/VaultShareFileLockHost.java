package app.async.tasks;

import landatro.device.manager.activity.VaultShareFileLock;

/** Base class for Activities to extend. */
public abstract class VaultShareFileLockHost extends BaseActivity {

  /**
   * The listener calls injectActivity once a context is available.
   */
  public VaultShareFileLockHost() {
    this.addOnContextAvailableListener(new VaultShareFileLockContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set first, so inject runs at most once. The cast needs a VaultShareFileLock
    // instance.
    if (!injected) {
      injected = true;
      ((VaultShareFileLockInjector) generatedComponent()).inject((VaultShareFileLock) this);
    }
  }

}
