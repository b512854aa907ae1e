/*
 * Context-available listener for ContactsImportExportActivityBase. All it does is call the owner's
 * injectActivity, and the owner's flag keeps injection to a single run.
 */
package app.async.tasks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ContactsImportExportContextListener implements OnContextAvailableListener {
    public final ContactsImportExportActivityBase owner;

    public ContactsImportExportContextListener(ContactsImportExportActivityBase contactsImportExportActivityBase) {
        this.owner = contactsImportExportActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
