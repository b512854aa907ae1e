package app.async.tasks;

import landatro.device.manager.activity.SensorDetailsActivity;

/** Base class for Activities to extend. */
public abstract class SensorDetailsHost extends BaseActivity {

  public SensorDetailsHost() {
    this.addOnContextAvailableListener(new SensorDetailsContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set first, so injectSensorDetails runs at most once per instance, even if it
    // throws. The cast needs a SensorDetailsActivity.
    if (!injected) {
      injected = true;
      ((SensorDetailsInjector) generatedComponent()).injectSensorDetails((SensorDetailsActivity) this);
    }
  }

}
