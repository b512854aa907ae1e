/*
 * Applies the account choice from a filter dialog to a NoPhoneContactsFragment, then shows the
 * result and closes the dialog. With a non-empty choice lacking "All", owner.contacts becomes the
 * app-wide contacts that have an empty phone number and an account in item.notes whose name was
 * chosen. With "All" the fragment reloads via refreshContacts, and with no choice the current list
 * is shown unchanged.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import landatro.device.manager.application.AppController;

import app.data.entity2.Account2;
import app.model.ContactWithRelations;

import java.util.ArrayList;

public class FilterDialogClickListener implements View.OnClickListener {
    public final NoPhoneContactsFragment owner;
    public final Dialog dialog;

    public FilterDialogClickListener(NoPhoneContactsFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NoPhoneContactsFragment owner = this.owner;
        owner.isSearchFiltered = false;
        ArrayList<ContactWithRelations> filtered = new ArrayList<>();
        if (!owner.selectedNumbers.isEmpty()) {
            // The "All" test is an exact, case-sensitive match.
            if (!owner.selectedNumbers.contains("All")) {
                if (!AppController.ensureInstance().contacts.isEmpty()) {
                    for (ContactWithRelations item : AppController.ensureInstance().contacts) {
                        if (!item.notes.isEmpty()) {
                            for (Account2 account : item.notes) {
                                // contact.phoneNumber must be non-null. A contact is added once
                                // even when several of its accounts match, and the contains check
                                // is a linear scan of the list.
                                if (owner.selectedNumbers.contains(account.accountName)
                                        && item.contact.phoneNumber.isEmpty() && !filtered.contains(item)) {
                                    filtered.add(item);
                                }
                            }
                        }
                    }
                }
                owner.contacts = filtered;
            } else {
                owner.refreshContacts();
            }
        }

        owner.showContacts(owner.contacts);
        this.dialog.dismiss();
    }
}
