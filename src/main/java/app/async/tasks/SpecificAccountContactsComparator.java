/*
 * Comparator that sorts account contacts alphabetically by display name, ignoring case.
 */
package app.async.tasks;

import landatro.device.manager.activity.SpecificAccountContactsActivity;

import app.model.ContactWithRelations;

import java.util.Comparator;

public class SpecificAccountContactsComparator implements Comparator<ContactWithRelations> {
    public SpecificAccountContactsComparator(SpecificAccountContactsActivity specificAccountContactsActivity) {
    }

    @Override
    public int compare(ContactWithRelations o1, ContactWithRelations o2) {
        // Case is ignored, so "alice" sorts before "Bob", and "bob" compares equal to "Bob".
        return o1.contact.displayName.compareToIgnoreCase(o2.contact.displayName);
    }
}
