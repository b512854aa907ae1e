/*
 * Declares the method that injects dependencies into an ImportLocalContactsActivity.
 */
package app.importcontacts;

import landatro.device.manager.ui.import_local_contacts.ImportLocalContactsActivity;

public interface ImportLocalContactsComponent
{

    void injectActivity( ImportLocalContactsActivity activity );
}
