package app.shared.base.contacts

import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import app.data.entity2.Account2
import app.data.entity2.Email2
import app.data.entity2.Telephone2
import app.model.ContactWithRelations
import landatro.device.manager.work_manager.FetchContactsWorker

/**
 * Reads the device's contacts (name, lookup key, photo, last contact time, every phone number and
 * email, and the accounts of its raw contacts) into the worker's processedContacts, each tagged
 * with the worker's run id. Phones go to websites, emails to groups and accounts to notes, where
 * the contact screens, the duplicate searches and the vcf export read them; the first number and
 * email also fill phoneNumber and email, and the first number's key fills headerIdDuplicate, which
 * the search by number groups on. Each detail row keeps the id of the phone's own row, so a later
 * run replaces it instead of adding it again.
 */
fun fetchOtherContacts(worker: FetchContactsWorker) {
    val resolver = worker.applicationContext.contentResolver
    val phones = rows(
        worker, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone._ID,
        ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE
    )
    val emails = rows(
        worker, ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email._ID,
        ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE
    )
    val accounts = rows(
        worker, ContactsContract.RawContacts.CONTENT_URI,
        ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts._ID,
        ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE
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
            item.setWebsites(phones[id].orEmpty().map { row ->
                Telephone2().apply { this.id = row[0]?.toLongOrNull(); contactId = id; phoneNumber = row[1]; phoneType = row[2] }
            })
            item.setGroups(emails[id].orEmpty().map { row ->
                Email2().apply { this.id = row[0]?.toLongOrNull(); contactId = id; emailName = row[1]; emailType = row[2] }
            })
            item.setNotes(accounts[id].orEmpty().map { row ->
                Account2().apply { this.id = row[0]?.toLongOrNull(); contactId = id; accountName = row[1]; accountType = row[2] ?: "" }
            })
            item.contact.phoneNumber = item.websites.firstOrNull()?.phoneNumber ?: ""
            item.contact.email = item.groups.firstOrNull()?.emailName ?: ""
            if (item.contact.phoneNumber.isNotEmpty()) {
                item.contact.headerIdDuplicate = Math.abs(PhoneNumberUtils.normalizeNumber(item.contact.phoneNumber).hashCode()).toLong()
            }
            item.contact.batchId = worker.sessionId
            worker.processedContacts.add(item)
        }
    }
}

/** contact id -> its rows at uri, each row as [row id, value, type]; rows without a value are left out. */
private fun rows(worker: FetchContactsWorker, uri: android.net.Uri, idColumn: String, rowIdColumn: String, column: String, typeColumn: String): Map<String, List<Array<String?>>> {
    val values = HashMap<String, MutableList<Array<String?>>>()
    worker.applicationContext.contentResolver.query(uri, arrayOf(idColumn, rowIdColumn, column, typeColumn), null, null, null)?.use { cursor ->
        while (cursor.moveToNext()) {
            val id = cursor.getString(0) ?: continue
            val value = cursor.getString(2) ?: continue
            values.getOrPut(id) { ArrayList() }.add(arrayOf(cursor.getString(1), value, cursor.getString(3)))
        }
    }
    return values
}
