package app.async.tasks;

import landatro.device.manager.activity.ExportContactsActivity;

/**
 * generatedComponent() is cast to this type in ExportContactsHost so it can inject fields into ExportContactsActivity.
 */
public interface ExportContactsInjector {
    void injectExportContacts(ExportContactsActivity activity);
}
