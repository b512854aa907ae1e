/*
 * Splits the installed apps into time-limited and unlimited lists and lets callers save or remove
 * an app's limit. Stored limits from one database and app records from another both feed a
 * mediator, and each change to either source re-runs the merge with the latest value of the other.
 * The merge writes each app's limit onto the app object and posts the two lists. The init block
 * keeps the mediator observed for the ViewModel's lifetime, and saves and deletes run on the IO
 * dispatcher.
 */
package landatro.device.manager.ui.time_limit_apps

import android.app.Application
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase
import app.focus.model.AppTimeLimit
import landatro.device.manager.room.main.MyDatabase
import app.files.model.AppInfo
import landatro.device.manager.utils.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppUsageLimitViewModel constructor(
    mContext: Application,
    private val digitalWellbeingDatabase: DigitalWellbeingDatabase,
    private val myDatabase: MyDatabase,
): BaseAndroidViewModel(mContext) {
    /**
     * Holds apps whose limit is above zero; only mergeUsageIntoApps sets it.
     */
    private val limitedAppsMutable: MutableLiveData<List<AppInfo>> = MutableLiveData()
    val limitedApps: LiveData<List<AppInfo>> = limitedAppsMutable

    private val unlimitedAppsMutable: MutableLiveData<List<AppInfo>> = MutableLiveData()
    val unlimitedApps: LiveData<List<AppInfo>> = unlimitedAppsMutable

    /**
     * Its cached value is read by onAppsChanged, so it stays null until its first emission.
     */
    private val usageStats: LiveData<List<AppTimeLimit>> = digitalWellbeingDatabase.timeLimitDao().getAll()

    private val installedApps: LiveData<List<AppInfo>> = myDatabase.getStorageDao().observeAppsByName().toLiveData()

    /**
     * Never emits a value of its own; it exists only so both sources are observed while it has an
     * active observer.
     */
    private val usageAppsMerger by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(usageStats) { onUsageChanged(it) }
            addSource(installedApps) { onAppsChanged(it) }
        }
    }

    /**
     * If limits have not arrived yet, the merge sees null and every app lands in the unlimited
     * list.
     */
    private fun onAppsChanged(apps: List<AppInfo>?) {
        mergeUsageIntoApps(usageStats.value, apps)
    }

    private fun onUsageChanged(usageStats: List<AppTimeLimit>?) {
        mergeUsageIntoApps(usageStats, installedApps.value)
    }

    /**
     * Builds a packageName to limit map, where a repeated package keeps its last limit, then
     * writes each app's timeLimit in place. With limits {a: 60000} and apps [a, b], a gets 60000
     * and is limited, while b gets 0 and is unlimited. A null app list posts nothing.
     */
    private fun mergeUsageIntoApps(usageStats: List<AppTimeLimit>?, appList: List<AppInfo>?) {
        val hashMap = ArrayMap<String, Long>()
        usageStats?.forEach {
            hashMap[it.packageName] = it.limit
        }
        appList?.forEach {
            if(hashMap.containsKey(it.packageName)) it.timeLimit = hashMap[it.packageName]
            else it.timeLimit = 0L
        }
        appList?.let { apps ->
            val limitedApps = mutableListOf<AppInfo>()
            val unlimitedApps = mutableListOf<AppInfo>()
            apps.forEach {
                // A null, zero or negative limit counts as unlimited.
                if ((it.timeLimit ?: 0L) > 0L) limitedApps.add(it)
                else unlimitedApps.add(it)
            }
            // postValue is used because the merge may run off the main thread, and the two lists
            // are posted separately.
            limitedAppsMutable.postValue(limitedApps)
            unlimitedAppsMutable.postValue(unlimitedApps)
        }
    }

    private val combinedApps by lazy {
        val timeLimitedAppsList = digitalWellbeingDatabase.timeLimitDao().getAll()
        val appList = myDatabase.getStorageDao().observeAppsByName().toLiveData()
        val zipper = { first: List<AppTimeLimit>?, second: List<AppInfo>? -> first to second }

        // Emits the zipped pair once both sources have delivered a value
        MediatorLiveData<Pair<List<AppTimeLimit>?, List<AppInfo>?>>().apply {
            var firstValue: List<AppTimeLimit>? = null
            var firstReceived = false
            var secondReceived = false
            var secondValue: List<AppInfo>? = null
            addSource(timeLimitedAppsList) {
                firstValue = it
                firstReceived = true
                if (secondReceived) value = zipper(firstValue, secondValue)
            }
            addSource(appList) {
                secondValue = it
                secondReceived = true
                if (firstReceived) value = zipper(firstValue, secondValue)
            }
        }
    }

    init {
        // Keeps the merger observed so both lists stay up to date
        viewModelScope.launch {
            // The empty collector keeps the mediator active until viewModelScope is cancelled.
            usageAppsMerger.asFlow().collectLatest { }
        }
    }

    fun addOrUpdate(appModel: AppInfo, usageLimitInMills: Long) {
        viewModelScope.launch (Dispatchers.IO ) {
            // A null package or app name is saved as an empty string, and the lists refresh only
            // when usageStats emits again.
            digitalWellbeingDatabase.timeLimitDao().save(AppTimeLimit(appModel.packageName.orEmpty(), appModel.appName.orEmpty(), usageLimitInMills))
        }
    }

    fun removeApp(packageName: String) {
        viewModelScope.launch (Dispatchers.IO ) {
            digitalWellbeingDatabase.timeLimitDao().delete(packageName)
        }
    }
}
