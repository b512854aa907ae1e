/*
 * Serves contacts from the contacts database to callers: once through a callback, or as a LiveData
 * stream of Resource states. It also exports contacts to a vCard file and lists device account
 * names. The account list is built once in the constructor and only read afterwards. The live
 * stream checks contacts permissions again on each database emission. When the table is empty and
 * the app controller reports no data loaded, it enqueues a fetch job.
 */
package app.contacts.repository

import android.Manifest
import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import landatro.device.manager.application.AppController
import landatro.device.manager.room.contacts.ContactsDatabase

import app.async.tasks.AppUtils
import app.async.tasks.runInBackground
import app.ui.data.LoadState
import app.ui.data.Resource
import app.contacts.WorkScheduler
import app.device.util.DeviceUtils
import app.device.util.StoragePaths
import app.model.ContactWithRelations
import app.model.TextFlag

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ContactsRepository(
    private val mContext: Context,
    private val contactsDatabase: ContactsDatabase,
    @JvmField val workerManager: WorkScheduler,
) {
    /**
     * Only null until init assigns it; getAccounts still falls back to an empty list.
     */
    private var accounts: List<TextFlag>? = null

    init {

        // A fixed "All" entry always comes first, so a device with two accounts yields three
        // entries.
        val allContacts = TextFlag().apply {
            text = "All"
        }

        val accountsList = mutableListOf<TextFlag>()
        accountsList.add(allContacts)

        val accountsArray = AccountManager.get(mContext).accounts
        // If the loop throws, the exception is logged and the entries added so far are kept, so
        // accounts is still assigned.
        try {
            for (accountM in accountsArray) {
                val accountData = TextFlag().apply {
                    text = accountM.name
                }
                accountsList.add(accountData)
            }
        } catch (exc: Exception) {
            Log.i("Exception", "Exception:$exc")
        }
        accounts = accountsList

    }

    /**
     * Reads only the first emission of the DAO flow in GlobalScope, so the work is not tied to any
     * lifecycle; the callback runs on observeOn, which defaults to the main dispatcher.
     */
    fun getContactsOnce(
        observeOn: CoroutineDispatcher = Dispatchers.Main,
        contacts: (List<ContactWithRelations>) -> Unit
    ) {
        runInBackground(GlobalScope) {
            val list = this@ContactsRepository.contactsDatabase.contactsDao().getAllContacts().first()
            // A null first emission means the callback is never invoked.
            if (list != null) {
                withContext(observeOn) {
                    contacts(list)
                }
            }
        }
    }

    fun saveContactsToVcf(contacts: List<ContactWithRelations>): File? {

        val filename = StoragePaths.defaultContactsBackupName
        val destDir = File(StoragePaths.contactsPath)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        // The file name comes from StoragePaths, so each export targets the same path and an
        // existing file there is reused.
        var file = File(destDir, "$filename.vcf")
        if (!file.exists()) {
            file = File(destDir, "$filename.vcf")
        }

        val countExports = contacts.size
        Log.d("listsize ", "$countExports")
        val exported = DeviceUtils.exportContactsToVcf(mContext, Uri.fromFile(file), contacts)
        // On failure any file left at that path is deleted and null is returned; on success the
        // directory, not the file, is returned.
        if (!exported) {
            if (file.exists()) {
                file.delete()
            }
            return null
        }

        return destDir
    }

    fun getAccounts(): List<TextFlag> {
        return this.accounts ?: emptyList()
    }

    /**
     * Get Contacts needs a LiveData observer. Therefor this will return a LiveData for contacts
     * */

    fun getContactsLive(): LiveData<Resource<List<ContactWithRelations>?>> = liveData {
        val controller = AppController.getInstance()

        Log.d("ContactsRepo", "loading contacts")
        // LOADING is emitted before the first database emission, so observers see a state right
        // away.
        emit(Resource(LoadState.LOADING, null, null))

        // collectLatest cancels handling of an older emission when a newer one arrives; the
        // liveData block runs while the LiveData has active observers.
        this@ContactsRepository.contactsDatabase.contactsDao().getAllContacts()
            .collectLatest { source ->
                // the contacts permissions are needed before any contacts can be delivered
                val permission = AppUtils.hasPermissions(
                    controller,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                )

                // error message "1": permission missing, "2": no contacts and data not loaded yet
                if (!permission) {
                    Log.d("ContactsRepo", "contacts permission not granted")
                    emit(Resource(LoadState.ERROR, null, "1"))
                } else if (source.isNullOrEmpty()) {

                    Log.d("ContactsRepo", "collect called permission granted is blank ${controller.isDataLoaded}")
                    // Empty contacts after data has loaded keep the state at LOADING rather than
                    // reporting error "2".
                    if (controller.isDataLoaded) {
                        emit(Resource(LoadState.LOADING, null, null))
                    } else {
                        // Nothing loaded yet: the phone's contacts are read into the table.
                        workerManager.enqueueFetchContacts()
                        emit(Resource(LoadState.ERROR, null, "2"))
                    }
                } else {
                    Log.d("ContactsRepo", "collect called permission granted ${source.size}")
                    emit(Resource(LoadState.SUCCESS, source, ""))
                }
            }
    }


}
