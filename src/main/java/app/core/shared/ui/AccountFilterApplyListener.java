package app.core.shared.ui;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.data.entity2.Account2;
import app.model.ContactWithRelations;
import app.ui.NoPhoneContactsFragment;

/**
 * "Apply" of the account filter dialog of the contacts-without-number page: keeps the listed
 * contacts that belong to one of the chosen accounts ("All" lists them all again), shows them and
 * closes the dialog.
 */
public class AccountFilterApplyListener implements View.OnClickListener {
    public final NoPhoneContactsFragment fragment;
    public final Dialog dialog;

    public AccountFilterApplyListener(NoPhoneContactsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NoPhoneContactsFragment owner = this.fragment;
        // With nothing chosen the current list is shown again unchanged.
        if (!owner.selectedNumbers.isEmpty()) {
            if (owner.selectedNumbers.contains("All")) {
                owner.refreshContacts();
            } else {
                ArrayList<ContactWithRelations> filtered = new ArrayList<>();
                for (ContactWithRelations contact : owner.contacts) {
                    for (Account2 account : contact.notes) {
                        // The contains check keeps a contact with several chosen accounts once.
                        if (owner.selectedNumbers.contains(account.accountName) && !filtered.contains(contact)) {
                            filtered.add(contact);
                        }
                    }
                }
                owner.contacts = filtered;
            }
        }
        owner.showContacts(owner.contacts);
        dialog.dismiss();
    }
}
