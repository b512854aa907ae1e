package app.async.tasks;

import landatro.device.manager.activity.LockedAppListActivity;

/** Base class for Activities to extend. */
public abstract class LockedAppListHost extends BaseActivity {

  public LockedAppListHost() {
    this.addOnContextAvailableListener(new LockedAppListContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set first, so injectLockedAppList runs at most once per instance. The cast
    // needs a LockedAppListActivity.
    if (!injected) {
      injected = true;
      ((LockedAppListInjector) generatedComponent()).injectLockedAppList((LockedAppListActivity) this);
    }
  }

}
