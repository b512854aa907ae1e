/*
 * Backs the home screen with LiveData for RAM figures, today's network traffic, wellbeing card
 * dots and contact and backup status. Most holders are built lazily by supplier objects on first
 * access, so each view model gets its own instance. Two init blocks start coroutine work in
 * viewModelScope: the first assigns contacts from the repository, and the last runs RamDetailsJob
 * and LoadAccountsJob. loadInternetUsage and updateIndicators are not called within this class.
 * Both publish through postValue, so callers may run them off the main thread.
 */
package landatro.device.manager.ui.home

import android.app.Application
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.async.tasks.AppUtils
import app.ui.data.Resource
import app.contacts.repository.ContactsRepository
import app.device.util.DeviceUtils
import app.monitor.data.CoroutineUtils
import app.model.ContactWithRelations
import app.ui.home.LoadAccountsJob
import app.ui.home.RamDetailsJob
import app.util.DateUtils
import app.util.LongPrefLiveData
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase
import landatro.device.manager.utils.BaseAndroidViewModel
import shared.MemoryInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /**
     * Set by the first updateIndicators call and reused after that. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: DigitalWellbeingDatabase
    /**
     * Assigned inside the coroutine that the init block below launches, not by the constructor
     * itself. Reading it before that assignment runs throws.
     */
    lateinit var contacts: LiveData<Resource<List<ContactWithRelations>?>>

    init {
        viewModelScope.launch {
            contacts = contactsRepository.getContactsLive()
        }
    }

    @JvmField val contactsStatus: Lazy<MutableLiveData<Int?>> = lazy(ContactsStatusSupplier)


    /**
     * Built on first .value as a Long preference LiveData under "CONTACT_LAST_BACKUP", defaulting
     * to 0 when unset.
     */
    val lastBackupTime = lazy {
        LongPrefLiveData(
            "CONTACT_LAST_BACKUP",
            0L,
            application,
            application?.let { AppUtils.getPreferences(it) }
        )
    }

    /**
     * Without this JvmName, the delegate's generated getter would share the JVM signature of
     * getBackupStatus() above and the class would not compile. The two properties below follow the
     * same pattern.
     */
    @get:JvmName("backupStatusData")
    private val backupStatus: MutableLiveData<String> by lazy(RestoreStatusSupplier)

    @get:JvmName("restoreStatusData")
    private val restoreStatus: MutableLiveData<String> by lazy(LastBackupSupplier)
    @get:JvmName("lastRestoreData")
    private val lastRestore: MutableLiveData<String> by lazy(LastRestoreSupplier)

    /**
     * Returns null from Android 10 on. Below that, the TelephonyManager read can throw a
     * SecurityException without phone-state permission, which loadInternetUsage absorbs with
     * runCatching.
     */
    fun getSubscriberId(context: Context): String? {
        var subscriberId: String? = null

        // The subscriber ID is only read below Android 10
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val telephonyManager = context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            subscriberId = telephonyManager.subscriberId
        }
        return subscriberId
    }


    /**
     * Each of these delegates creates its holder once, on first read, through the named supplier.
     */
    private val selection: MutableLiveData<Any?> by lazy(
        SelectionSupplier
    )

    private val filter: MutableLiveData<Any?> by lazy(
        FilterSupplier
    )
    private val sortOrder: MutableLiveData<Int?> by lazy(SortOrderSupplier)
    private val searchQuery: MutableLiveData<String?> by lazy(SearchQuerySupplier)

    /**
     * Unlike the other holders, this one starts with the value 0 rather than empty.
     */
    @JvmField val zeroCount: Lazy<MutableLiveData<Int>> = lazy(ZeroCountSupplier)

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
     * These are mutable backing fields exposed as read-only LiveData, and all three start as
     * false.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading


    private val _hasError = MutableLiveData(false)
    val hasError: LiveData<Boolean> = _hasError

    private val _isProcessing = MutableLiveData(false)
    val isProcessingState: LiveData<Boolean> = _isProcessing


    private val message: MutableLiveData<String> by lazy(BackupStatusSupplier)
    @JvmField val lastBackup: Lazy<MutableLiveData<MemoryInfo>> = lazy(MessageSupplier)

    fun getLastBackup(): MutableLiveData<String> = message

    /** Today's traffic in MB, Wi-Fi and mobile, and the share of the data limit used. */
    val wifiUploadMb = MutableLiveData<Int>()
    val mobileUploadMb = MutableLiveData<Int>()
    val wifiTotalMb = MutableLiveData<Int>()
    val mobileTotalMb = MutableLiveData<Int>()
    val wifiDownloadMb = MutableLiveData<Int>()
    val mobileDownloadMb = MutableLiveData<Int>()
    /**
     * Both are capped at 100, so traffic above the limit still reads 100.
     */
    val wifiUsagePercent = MutableLiveData<Int>()
    val mobileUsagePercent = MutableLiveData<Int>()

    /** The device's RAM, posted by RamDetailsJob; handleResource turns it into the home card's figures. */
    val resourceData: MutableLiveData<lib.monitor.data.resource.Resource>? = MutableLiveData()

    /** Dots on the mental wellbeing cards: something is on in focus mode, paused apps, app limits. */
    val showFocusModeDot = MutableLiveData(false)
    val showPausedAppsDot = MutableLiveData(false)
    val showAppLimitDot = MutableLiveData(false)

    /** The RAM card reads the figures from lastBackup and the percent in use from contactsStatus. */
    fun handleResource(resource: lib.monitor.data.resource.Resource) {
        // Reading lastBackup.value creates the holder on first use. Each byte count is formatted
        // to one decimal, and postValue lets this run from any thread.
        lastBackup.value.postValue(MemoryInfo(DeviceUtils.formatFileSizeOneDecimal(resource.usedBytes),
            DeviceUtils.formatFileSizeOneDecimal(resource.availableBytes), DeviceUtils.formatFileSizeOneDecimal(resource.totalBytes)))
        contactsStatus.value.postValue(resource.usedPercent)
    }

    /**
     * Reads today's device-wide Wi-Fi and mobile traffic (from midnight to now). The percentages
     * are of the Wi-Fi data limit the user set ("GET_WIFI_LIMIT", in MB; 1024 when unset).
     */
    suspend fun loadInternetUsage(networkStatsManager: NetworkStatsManager, context: Context) = withContext(Dispatchers.IO) {
        val start = DateUtils.getTodayCalendar(DateUtils.instance, false, true, true, true, true, 0).timeInMillis
        val end = System.currentTimeMillis()
        val wifi = deviceUsage(networkStatsManager, ConnectivityManager.TYPE_WIFI, null, start, end)
        // On Android 10 and later, or when the read fails, the mobile query runs with a null
        // subscriber ID.
        val mobile = deviceUsage(networkStatsManager, ConnectivityManager.TYPE_MOBILE, runCatching { getSubscriberId(context) }.getOrNull(), start, end)
        // A stored 0 or negative limit becomes 1, so the percentage division below cannot divide
        // by zero.
        val limitMb = AppUtils.getPreferences(context).getInt("GET_WIFI_LIMIT", 1024).coerceAtLeast(1)
        // In the pair, first holds received bytes (download) and second holds sent bytes (upload),
        // as deviceUsage builds it.
        wifiUploadMb.postValue(toMb(wifi.second))
        wifiDownloadMb.postValue(toMb(wifi.first))
        wifiTotalMb.postValue(toMb(wifi.first + wifi.second))
        mobileUploadMb.postValue(toMb(mobile.second))
        mobileDownloadMb.postValue(toMb(mobile.first))
        mobileTotalMb.postValue(toMb(mobile.first + mobile.second))
        // Integer math: 300 MB against a 1024 MB limit gives 30000 / 1024 = 29.
        wifiUsagePercent.postValue((toMb(wifi.first + wifi.second) * 100 / limitMb).coerceAtMost(100))
        mobileUsagePercent.postValue((toMb(mobile.first + mobile.second) * 100 / limitMb).coerceAtMost(100))
    }

    /** Received and sent bytes of the whole device on one network type; zeros when unreadable. */
    private fun deviceUsage(manager: NetworkStatsManager, type: Int, subscriberId: String?, start: Long, end: Long): Pair<Long, Long> {
        return try {
            // Without usage-stats access this throws SecurityException. Every exception is caught,
            // so the cards show 0 instead of failing.
            val bucket: NetworkStats.Bucket = manager.querySummaryForDevice(type, subscriberId, start, end)
            Pair(bucket.rxBytes, bucket.txBytes)
        } catch (e: Exception) {
            Pair(0L, 0L)
        }
    }

    /**
     * Truncates to whole MiB: 1,572,864 bytes gives 1, and anything under 1,048,576 gives 0.
     */
    private fun toMb(bytes: Long): Int = (bytes / (1024 * 1024)).toInt()

    /** Re-reads the wellbeing state behind the three card dots. */
    fun updateIndicators() {
        if (!::database.isInitialized) database = DigitalWellbeingDatabase.getInstance(getApplication())
        // Opening and querying touch the disk on the calling thread, and the results leave through
        // postValue.
        val db = database.openHelper.readableDatabase
        // The focus dot is on when at least one schedule row has is_activated = 1.
        showFocusModeDot.postValue(count(db, "select count(*) from focus_schedules where is_activated = 1") > 0)
        showAppLimitDot.postValue(count(db, "select count(*) from time_limits") > 0)
        val paused = AppUtils.getPreferences(getApplication<Application>()).getString("paused_apps", null)
        // The dot stays off when the preference is absent or is exactly "[]".
        showPausedAppsDot.postValue(paused != null && paused != "[]")
    }

    /**
     * Returns the first column of the first row, or 0 when there are no rows. use closes the
     * cursor either way.
     */
    private fun count(db: androidx.sqlite.db.SupportSQLiteDatabase, sql: String): Int =
        db.query(sql).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * This block comes after every property, and Kotlin runs initializers in declaration order, so
     * the jobs started here find every holder field, resourceData included, already assigned.
     */
    init {
        // RamDetailsJob serves as the coroutine body itself and runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = RamDetailsJob(this@HomeViewModel, null))
        CoroutineUtils.launch(viewModelScope, null, null, LoadAccountsJob(this@HomeViewModel, null), 3, null)
    }


}
