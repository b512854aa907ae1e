/*
 * A Hilt-injected background worker that checks the contacts-read permission and sets the app-wide
 * loading flag while it runs. It then runs the other-contacts fetch with this worker as its
 * argument. After that, it writes the processedContacts set to Room and calls deleteByBatchId with
 * this run's id, both in one transaction.
 */
package landatro.device.manager.work_manager

import android.Manifest
import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.async.tasks.AppUtils
import app.shared.base.contacts.fetchOtherContacts
import app.model.ContactWithRelations
import app.util.AppPreferences

import landatro.device.manager.application.AppController
import landatro.device.manager.room.contacts.ContactsDatabase

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import java.util.UUID

@HiltWorker
class FetchContactsWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val contactsDatabase: ContactsDatabase,
    private val prefs: AppPreferences
) : CoroutineWorker(appContext, params) {

    /**
     * A fresh random id is made for each worker instance, so each run uses its own batch id.
     */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * Only the transaction below reads this set; no code in this class adds to it.
     */
    val processedContacts = HashSet<ContactWithRelations>()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A missing permission fails the run before the loading flag is ever set.
        if (!AppUtils.isPermissionGranted(appContext, Manifest.permission.READ_CONTACTS)) {
            return@withContext Result.failure()
        }
        AppController.getInstance().isDataLoading = true
        try {
        // The result is awaited straight away, so the fetch completes before the database write
        // starts.
        val otherContactsTask = async {
            withContext(Dispatchers.IO) {
                fetchOtherContacts(this@FetchContactsWorker)
            }
        }
        otherContactsTask.await()

        // The insert and the delete share one transaction, so they commit or roll back together.
        contactsDatabase.withTransaction {
            contactsDatabase.contactsDao().insertContactsWithDetails(*processedContacts.toTypedArray())

            contactsDatabase.contactsDao().deleteByBatchId(sessionId)
        }
        Result.success()
        } finally {
            AppController.getInstance().isDataLoading = false
        }
    }

}
