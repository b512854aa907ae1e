package app.async.tasks;

import landatro.device.manager.activity.Duplicate_Type_Option_Activity;

/** Base class for Activities to extend. */
public abstract class DuplicateTypeOptionHost extends BaseActivity {

  public DuplicateTypeOptionHost() {
    this.addOnContextAvailableListener(new DuplicateTypeOptionContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set before inject runs, so later calls skip even if inject throws. The cast
    // needs a Duplicate_Type_Option_Activity instance.
    if (!injected) {
      injected = true;
      ((DuplicateTypeOptionInjector) generatedComponent()).inject((Duplicate_Type_Option_Activity) this);
    }
  }

}
