/*
 * Declares the injection entry point that ImportDriveContactsBase calls on its generated
 * component.
 */
package app.drive.download;

import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity;

public interface ImportDriveContactsInjector {
    void injectImportDriveContactsActivity(ImportDriveContactsActivity importDriveContactsActivity);
}
