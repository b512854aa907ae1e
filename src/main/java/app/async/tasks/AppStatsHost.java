package app.async.tasks;

import landatro.device.manager.activity.AppStatsActivity;

/** Base class for Activities to extend. */
public abstract class AppStatsHost extends BaseActivity {

  /**
   * The listener calls injectActivity once a context is available.
   */
  public AppStatsHost() {
    this.addOnContextAvailableListener(new AppStatsContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set first, so repeat callbacks skip injection. The cast needs an
    // AppStatsActivity instance.
    if (!injected) {
      injected = true;
      ((AppStatsInjector) generatedComponent()).injectAppStats((AppStatsActivity) this);
    }
  }

}
