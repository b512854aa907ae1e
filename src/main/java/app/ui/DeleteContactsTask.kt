/*
 * Deletes contacts by id off the main thread and hands the ids that were removed to the fragment
 * for filtering.
 */
package app.ui

import android.view.View
import app.device.util.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteContactsTask(
    private val fragment: ContactsFragment,
    private val contactIds: ArrayList<String>,
    private val selectedIds: ArrayList<String>,
    private val relativeNumberIds: ArrayList<String>
) {

    suspend fun run() {
        fragment.binding?.progress?.visibility = View.VISIBLE
        withContext(Dispatchers.IO) {
            for (contactId in relativeNumberIds) {
                val ctx = fragment.context
                // Only successful deletions are appended, and they go into the caller's contactIds
                // list itself, which filterContacts then receives.
                if (DeviceUtils.deleteContactById(ctx, contactId)) {
                    contactIds.add(contactId)
                }
            }
        }
        fragment.filterContacts(contactIds, selectedIds)
    }
}
