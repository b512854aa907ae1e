package app.async.tasks;

import landatro.device.manager.activity.MainActivity;

/** Base class for Activities to extend. */
public abstract class MainHost extends BaseActivity {

  /**
   * The listener calls injectActivity once a context is available.
   */
  public MainHost() {
    this.addOnContextAvailableListener(new MainContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set first, so repeat callbacks skip injection. The cast needs a MainActivity
    // instance.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
    }
  }

}
