package app.ui

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

/**
 * Copies contacts, given by their contact ids, to the SIM phonebook: one SIM entry (name under
 * "tag", number under "number") per phone number.
 */
object SaveToSim {
    private val simUri: Uri = Uri.parse("content://icc/adn")

    @JvmStatic
    fun save(context: Context, contactIds: List<String>) {
        val resolver = context.contentResolver
        for (id in contactIds) {
            try {
                resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    ),
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(id),
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val values = ContentValues()
                        values.put("tag", cursor.getString(0))
                        values.put("number", cursor.getString(1))
                        resolver.insert(simUri, values)
                    }
                }
            } catch (e: Exception) {
                // A contact that can't be read or written is skipped; the others are still saved.
                e.printStackTrace()
            }
        }
        resolver.notifyChange(simUri, null)
    }
}
