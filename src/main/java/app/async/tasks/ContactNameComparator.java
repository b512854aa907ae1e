/*
 * Orders contacts by contact.displayName ignoring case; a null contact or display name on either
 * side throws a NullPointerException.
 */
package app.async.tasks;

import app.model.ContactWithRelations;

import java.util.Comparator;

public class ContactNameComparator implements Comparator<ContactWithRelations> {
    public ContactNameComparator(ContactsLoadConsumer contactsLoadConsumer) {
    }

    @Override
    public int compare(ContactWithRelations contact1, ContactWithRelations contact2) {
        return contact1.contact.displayName.compareToIgnoreCase(contact2.contact.displayName);
    }
}
