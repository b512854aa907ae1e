package app.async.tasks;

import landatro.device.manager.activity.VaultLockedGallery;

/** Base class for Activities to extend. */
public abstract class VaultLockedGalleryHost extends BaseActivity {

  public VaultLockedGalleryHost() {
    this.addOnContextAvailableListener(new OptionContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set first, so inject runs at most once per instance, even if it throws. The cast
    // needs a VaultLockedGallery.
    if (!injected) {
      injected = true;
      ((VaultLockedGalleryInjector) generatedComponent()).inject((VaultLockedGallery) this);
    }
  }

}
