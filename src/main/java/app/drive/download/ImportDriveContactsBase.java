/*
 * A base activity for ImportDriveContactsActivity. Through a listener registered in its
 * constructor, it triggers dependency injection once the activity context is available.
 */
package app.drive.download;

import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity;

import app.async.tasks.BaseActivity;

public abstract class ImportDriveContactsBase extends BaseActivity {

    public boolean injected = false;

    public ImportDriveContactsBase() {
        super();

        // Registered in the constructor, so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Runs the injection only once, however often it is triggered.
    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((ImportDriveContactsInjector) generatedComponent()).injectImportDriveContactsActivity(((ImportDriveContactsActivity) this));
        }
    }
}
