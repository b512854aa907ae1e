package app.async.tasks;

import landatro.device.manager.activity.SideLinedAppsActivity;

/** Base class for Activities to extend. */
public abstract class SideLinedAppsHost extends BaseActivity {

  /**
   * The listener calls injectActivity once a context is available.
   */
  public SideLinedAppsHost() {
    this.addOnContextAvailableListener(new SideLinedAppsContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set first, so injectSideLinedApps runs at most once. The cast needs a
    // SideLinedAppsActivity instance.
    if (!injected) {
      injected = true;
      ((SideLinedAppsInjector) generatedComponent()).injectSideLinedApps((SideLinedAppsActivity) this);
    }
  }

}
