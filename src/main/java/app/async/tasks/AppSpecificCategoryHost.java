package app.async.tasks;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

/** Base class for Activities to extend. */
public abstract class AppSpecificCategoryHost extends BaseActivity {

  public AppSpecificCategoryHost() {
    this.addOnContextAvailableListener(new AppSpecificCategoryContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set before inject runs, so later calls skip even if inject throws. The cast
    // needs an AppSpecificCategoryActivity instance.
    if (!injected) {
      injected = true;
      ((AppSpecificCategoryInjector) generatedComponent()).inject((AppSpecificCategoryActivity) this);
    }
  }

}
