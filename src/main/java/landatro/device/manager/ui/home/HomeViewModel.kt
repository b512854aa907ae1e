package landatro.device.manager.ui.home

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.async.tasks.AppUtils
import app.ui.data.Resource
import app.contacts.repository.ContactsRepository
import app.model.ContactWithRelations
import app.ui.home.RamDetailsJob
import app.util.LongPrefLiveData
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase
import landatro.device.manager.utils.BaseAndroidViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Fields and both init blocks run top to bottom in declaration order, so each init block sees only
 * the fields declared above it.
 */
class HomeViewModel(
    application: Application,
    private val contactsRepository: ContactsRepository
) : BaseAndroidViewModel(application) {


    fun getBackupStatus(): MutableLiveData<String> {
        return backupStatus
    }

    fun getRestoreStatus(): MutableLiveData<String> {
        return restoreStatus
    }

    fun getLastRestore(): MutableLiveData<String> {
        return lastRestore
    }

    lateinit var database: DigitalWellbeingDatabase
    lateinit var contacts: LiveData<Resource<List<ContactWithRelations>?>>

    init {
        // This runs on viewModelScope, so contacts stays unset until the coroutine reaches the
        // assignment; reading it earlier throws UninitializedPropertyAccessException.
        viewModelScope.launch {
            contacts = contactsRepository.getContactsLive()
        }
    }

    /**
     * Each lazy calls its supplier once, on first access, giving this ViewModel its own LiveData
     * instance.
     */
    private val contactsStatus: MutableLiveData<String?> by lazy(ContactsStatusSupplier)


    /**
     * This is a Lazy, not a delegate, so callers read lastBackupTime.value. It reports 0L when the
     * key is unset; a null app passes null preferences.
     */
    val lastBackupTime = lazy {
        LongPrefLiveData(
            "CONTACT_LAST_BACKUP",
            0L,
            application,
            application?.let { AppUtils.getPreferences(it) }
        )
    }

    private val backupStatus: MutableLiveData<String> by lazy(RestoreStatusSupplier)

    private val restoreStatus: MutableLiveData<String> by lazy(LastBackupSupplier)
    private val lastRestore: MutableLiveData<String> by lazy(LastRestoreSupplier)

    /**
     * Returns null on API 29 and above. Below that, reading subscriberId needs phone-state
     * permission or throws SecurityException.
     */
    fun getSubscriberId2(context: Context): String? {
        var subscriberId: String? = null

        // The subscriber ID is only read below Android 10
        if (Build.VERSION.SDK_INT < 29) {
            val telephonyManager = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            subscriberId = telephonyManager.subscriberId
        }
        return subscriberId
    }


    private val selection: MutableLiveData<Any?> by lazy(
        SelectionSupplier
    )

    private val filter: MutableLiveData<Any?> by lazy(
        FilterSupplier
    )
    private val sortOrder: MutableLiveData<Int?> by lazy(SortOrderSupplier)
    private val searchQuery: MutableLiveData<String?> by lazy(SearchQuerySupplier)

    private val zeroCount: MutableLiveData<Int> by lazy(ZeroCountSupplier)

    private val progress: MutableLiveData<Any?> by lazy(
        ProgressSupplier
    )

    private val count: MutableLiveData<Any?> by lazy(
        CountSupplier
    )

    private val error: MutableLiveData<Any?> by lazy(
        ErrorSupplier
    )

    private val loading: MutableLiveData<Any?> by lazy(
        LoadingSupplier
    )


    /**
     * Starts false so observers get a defined state at once; only the read-only LiveData views
     * leave the class.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading


    private val _hasError = MutableLiveData(false)
    val hasError: LiveData<Boolean> = _hasError

    private val _isProcessing = MutableLiveData(false)
    val isProcessingState: LiveData<Boolean> = _isProcessing


    private val message: MutableLiveData<String> by lazy(BackupStatusSupplier)
    private val lastBackup: MutableLiveData<String> by lazy(MessageSupplier)

    /**
     * Placed last so RamDetailsJob receives this with every field above already initialized.
     */
    init {
        viewModelScope.launch(Dispatchers.IO, block = RamDetailsJob(this@HomeViewModel, null))
    }


}
