/*
 * Base for the contacts import/export screen. Its constructor registers a listener, and once the
 * context exists that listener has the component inject the concrete activity, guarded by a flag.
 */
package app.async.tasks;

import landatro.device.manager.activity.ContactsImportExportActivity;

public abstract class ContactsImportExportActivityBase extends BaseActivity {
    public boolean injected = false;

    public ContactsImportExportActivityBase() {
        addOnContextAvailableListener(new ContactsImportExportContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!this.injected) {
            // The flag is set before the injector call, so a second context event cannot inject
            // again.
            this.injected = true;
            ((ContactsImportExportInjector) generatedComponent()).injectContactsImportExport((ContactsImportExportActivity) this);
        }
    }
}
