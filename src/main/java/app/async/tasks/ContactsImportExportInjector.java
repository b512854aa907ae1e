package app.async.tasks;

import landatro.device.manager.activity.ContactsImportExportActivity;

/**
 * One-method hook that receives a ContactsImportExportActivity once it is ready.
 */
public interface ContactsImportExportInjector {
   void injectContactsImportExport(ContactsImportExportActivity activity);
}
