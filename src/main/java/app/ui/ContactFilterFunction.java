/*
 * Callback that narrows a contact list to the accounts chosen in the fragment's selectedContacts,
 * stores the result through setContacts and refreshes the adapter. It does nothing while the
 * fragment has no activity, and it always returns Unit.
 */
package app.ui;

import app.data.entity2.Account2;
import app.model.ContactWithRelations;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactFilterFunction extends Lambda implements Function1 {
    public final ContactsFragment fragment;

    public ContactFilterFunction(ContactsFragment contactsFragment) {
        super(1);
        this.fragment = contactsFragment;
    }

    @Override
    public Object invoke(Object object) {
        List list = (List) object;
        Intrinsics.checkNotNullParameter(list, "contactList");
        if (this.fragment.getActivity() != null) {
            ArrayList<ContactWithRelations> arrayList = new ArrayList<ContactWithRelations>();
            // With nothing selected, setContacts is skipped and the adapter shows whatever the
            // fragment's contacts field already holds.
            if (!this.fragment.selectedContacts.isEmpty()) {
                ContactsFragment contactsFragment = this.fragment;
                // An "All" entry bypasses filtering, so the incoming list is stored unchanged.
                if (!contactsFragment.selectedContacts.contains("All")) {
                    if (!list.isEmpty()) {
                        for (ContactWithRelations contactWithRelations : (List<ContactWithRelations>) list) {
                            if (!contactWithRelations.notes.isEmpty()) {
                                for (Account2 account : contactWithRelations.notes) {
                                    // A contact matches if any one of its accounts is selected.
                                    // The contains check stops a contact with several selected
                                    // accounts from being added more than once: if accounts A and
                                    // B are both selected, the contact is added once, not twice.
                                    if (this.fragment.selectedContacts.contains(account.accountName) && !arrayList.contains(contactWithRelations)) {
                                        arrayList.add(contactWithRelations);
                                    }
                                }
                            }
                        }
                    }
                    // An empty input list leaves arrayList empty, so an empty list is stored.
                    list = arrayList;
                }
                contactsFragment.setContacts(list);
            }
            // The adapter is refreshed from the fragment's field, not from the local list.
            ContactsFragment contactsFragment = this.fragment;
            contactsFragment.updateAdapter(contactsFragment.contacts);
        }
        return Unit.INSTANCE;
    }
}
