/*
 * Apply handler of the contacts filter dialog. It leaves filter mode. When account names are
 * selected, it either reloads phone contacts for "All" or rebuilds the fragment's list from
 * AppController's contacts whose linked accounts match. With no selection the list is kept. It
 * then shows the fragment's contacts and closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import landatro.device.manager.application.AppController;

import app.model.ContactWithRelations;
import app.data.entity2.Account2;

import java.util.ArrayList;

public class ContactsFilterApplyClickListener implements View.OnClickListener {


    public final ContactsFragment2 owner;
    public final Dialog dialog;

    public ContactsFilterApplyClickListener(ContactsFragment2 b, Dialog dialog2) {
        owner = b;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        owner.filterMode = false;
        ContactsFragment2 fragment = owner;
        if (fragment == null) {
            // owner is final, so this fires only when the listener was built with null; throw null
            // raises NullPointerException.
            throw null;
        }
        ArrayList<ContactWithRelations> filteredContacts = new ArrayList<>();
        if (!fragment.selectedNumbers.isEmpty()) {
            if (!fragment.selectedNumbers.contains("All")) {
                if (!AppController.ensureInstance().contacts
                        .isEmpty()) {
                    for (ContactWithRelations contact : AppController.ensureInstance().contacts) {
                        if (!contact.notes.isEmpty()) {
                            for (Account2 accountsModel : contact.notes) {
                                if (fragment.selectedNumbers.contains(accountsModel.accountName)) {
                                    // A contact is kept only with a non-empty phone number and an
                                    // empty email; the contains check stops a contact linked to
                                    // two selected accounts from being added twice.
                                    if (!contact.contact.phoneNumber.isEmpty() &&
                                            contact.contact.email.isEmpty() &&
                                            !filteredContacts.contains(contact)) {
                                        filteredContacts.add(contact);
                                    }
                                }
                            }
                        }
                    }
                }
                // The list is replaced even when nothing matched, which then shows an empty list.
                fragment.contacts = filteredContacts;
            } else {
                fragment.loadPhoneContacts();
            }
        }

        fragment.showFilteredContacts(fragment.contacts);
        dialog.dismiss();
    }
}
