package app.shared.base.contacts

import android.provider.ContactsContract
import app.model.ContactWithRelations
import landatro.device.manager.work_manager.FetchContactsWorker

/**
 * Reads the device's contacts (name, lookup key, photo, last contact time, first phone number and
 * first email) into the worker's processedContacts, each tagged with the worker's run id.
 */
fun fetchOtherContacts(worker: FetchContactsWorker) {
    val resolver = worker.applicationContext.contentResolver
    val phones = firstValues(
        worker, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER
    )
    val emails = firstValues(
        worker, ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email.ADDRESS
    )
    val projection = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.LOOKUP_KEY,
        ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
        ContactsContract.Contacts.PHOTO_URI,
        ContactsContract.Contacts.LAST_TIME_CONTACTED
    )
    resolver.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, null)?.use { cursor ->
        while (cursor.moveToNext()) {
            val id = cursor.getString(0) ?: continue
            val item = ContactWithRelations()
            item.contact.contactId = id
            item.setLookUpKey(cursor.getString(1) ?: "")
            item.setName(cursor.getString(2) ?: "")
            item.contact.photoUri = cursor.getString(3) ?: ""
            item.contact.lastTimeContacted = cursor.getLong(4)
            item.contact.phoneNumber = phones[id] ?: ""
            item.contact.email = emails[id] ?: ""
            item.contact.batchId = worker.sessionId
            worker.processedContacts.add(item)
        }
    }
}

/** contact id -> the first value of column in the data rows at uri. */
private fun firstValues(worker: FetchContactsWorker, uri: android.net.Uri, idColumn: String, column: String): Map<String, String> {
    val values = HashMap<String, String>()
    worker.applicationContext.contentResolver.query(uri, arrayOf(idColumn, column), null, null, null)?.use { cursor ->
        while (cursor.moveToNext()) {
            val id = cursor.getString(0) ?: continue
            val value = cursor.getString(1) ?: continue
            if (!values.containsKey(id)) values[id] = value
        }
    }
    return values
}
