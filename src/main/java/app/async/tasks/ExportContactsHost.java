package app.async.tasks;

import landatro.device.manager.activity.ExportContactsActivity;

/** Base class for Activities to extend. */
public abstract class ExportContactsHost extends BaseActivity {

  /**
   * The listener calls injectActivity once the activity's context is available.
   */
  public ExportContactsHost() {
    this.addOnContextAvailableListener(new ExportContactsContextListener(this));
  }

  public boolean injected = false;

  /**
   * Injects this activity through the generated component, only once.
   */
  @Override
  public void injectActivity() {
    // The flag is set first, so repeat callbacks skip injection, even if it throws. The cast needs
    // an ExportContactsActivity.
    if (!injected) {
      injected = true;
      ((ExportContactsInjector) generatedComponent()).injectExportContacts((ExportContactsActivity) this);
    }
  }

}
