/*
 * Applies the account filter chosen in a dialog to a ContactListFragment, then shows the result
 * and closes the dialog. With no accounts chosen, the current list is shown unchanged. With "All"
 * chosen, the fragment reloads its contacts. Otherwise, allContacts is replaced by the matching
 * contacts from AppController's shared list.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import landatro.device.manager.application.AppController;

import app.model.ContactWithRelations;
import app.data.entity2.Account2;

import java.util.ArrayList;

public class FilterApplyClickListener implements View.OnClickListener {
    public final ContactListFragment owner;
    public final Dialog dialog;

    public FilterApplyClickListener(ContactListFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // Leaves multi-select mode before the list is redrawn.
        owner.multiSelect = false;

        ArrayList<ContactWithRelations> filteredLists = new ArrayList<>();
        if (!owner.selectedEmails.isEmpty()) {
            if (!owner.selectedEmails.contains("All")) {
                if (!AppController.ensureInstance().contacts.isEmpty()) {
                    for (ContactWithRelations aContact : AppController.ensureInstance().contacts) {
                        if (!aContact.notes.isEmpty()) {
                            for (Account2 anAccount : aContact.notes) {
                                // A contact passes if any of its accounts is selected, it has no
                                // phone number and it has an email. The contains check keeps a contact
                                // with several matching accounts from being added twice.
                                if (owner.selectedEmails.contains(anAccount.accountName) && aContact.contact.phoneNumber.isEmpty() && !aContact.contact.email.isEmpty() && !filteredLists.contains(aContact)) {
                                    filteredLists.add(aContact);
                                }
                            }
                        }
                    }
                }
                // Replaces the list even when nothing matched, so an empty result shows as an
                // empty list.
                owner.allContacts = filteredLists;
            } else {
                owner.loadContacts();
            }
        }
        // Runs on every path, so an empty selection still redraws with the unchanged allContacts.
        owner.showContacts(owner.allContacts);
        dialog.dismiss();
    }
}
