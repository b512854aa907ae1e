/*
 * Takes the contacts the user marked, clears their selected flag and reloads the fragment with
 * only their ids, in list order.
 */
package app.ui

import app.model.ContactWithRelations

class AddNumberToSimTask(private val fragment: ContactsFragment) {
    suspend fun run() {
        val list = ArrayList<ContactWithRelations>()
        var inputContactsList: List<ContactWithRelations>
        val searchText = fragment.txtSearch?.text?.toString()
        val searchEmpty = searchText != null && searchText.isEmpty()

        // A null search field counts as non-empty, so with isContactSearch set the filtered items
        // are used; only an empty search text falls back to the full contact list.
        if (fragment.isContactSearch && !searchEmpty) {
            inputContactsList = fragment.items
        } else {
            inputContactsList = fragment.contacts
        }

        for (contactWithRelations in inputContactsList) {
            val contact = contactWithRelations.contact
            if (contact.selected) {
                contact.selected = false
                list.add(contactWithRelations)
            }
        }

        fragment.loadContacts(ArrayList(list.map { it.contact.contactId }))
    }

}
