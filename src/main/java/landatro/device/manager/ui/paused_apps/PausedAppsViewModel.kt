/*
 * Splits the device's launcher apps, observed from the Room database, into paused apps and all
 * other apps, using a JSON string set kept in the "paused_apps" preference. A mediator listens to
 * both the preference and the app list, and any change to either re-runs the split with the latest
 * value of each. The two result lists are exposed as LiveData for the UI, and the init block
 * collects the mediator so the split keeps running for the life of the view model.
 */
package landatro.device.manager.ui.paused_apps

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import app.async.tasks.AppUtils
import app.files.model.AppInfo
import app.data.converter.StringSetTypeToken
import app.util.StringPrefLiveData
import landatro.device.manager.application.AppController
import landatro.device.manager.room.main.MyDatabase
import landatro.device.manager.utils.BaseAndroidViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.ArrayList

class PausedAppsViewModel
    constructor(mContext: Application, val myDatabase: MyDatabase) : BaseAndroidViewModel(mContext) {

    val pausedApps = MutableLiveData<List<AppInfo>>()
    val otherApps = MutableLiveData<List<AppInfo>>()

    val pausedAppsPreference: LiveData<String> = StringPrefLiveData(
        "paused_apps", "",
        mContext, AppUtils.getPreferences(mContext)
    )
    val allApps = myDatabase.storageDao().observeLauncherAppsByName("").toLiveData()

    // Does nothing while the app list has not loaded yet; otherwise each app goes to exactly one
    // list, e.g. apps A, B, C with stored set ["B"] give paused [B] and other [A, C].
    private fun splitPausedApps(apps: List<AppInfo>?, pausedApps: String?) {
        if (apps != null) {
            val type = StringSetTypeToken().type
            // When the stored JSON parses to null, an empty set is used instead, so every app
            // lands in the other list.
            val hashSet = AppController.ensureInstance().gson.fromJson<HashSet<String>>(pausedApps, type) ?: HashSet<String>()
            val paused = ArrayList<AppInfo>()
            val other = ArrayList<AppInfo>()
            for (app in apps) {
                if (hashSet.contains(app.packageName.toString())) paused.add(app) else other.add(app)
            }
            // postValue lets the split run on whatever thread delivers the source update.
            this.pausedApps.postValue(paused)
            this.otherApps.postValue(other)
        }
    }

    // Both sources call the same split with both current values, so whichever one changes, the
    // lists reflect the newest preference and the newest app list together.
    private val combinedApps by lazy {
        MediatorLiveData<Any?>().also { result ->
            result.addSource(pausedAppsPreference) { pausedApps ->
                splitPausedApps(allApps.value, pausedAppsPreference.value)
            }
            result.addSource(allApps) { apps ->
                splitPausedApps(allApps.value, pausedAppsPreference.value)
            }
        }
    }

    init {
        // Collecting keeps the mediator active so both sources are observed
        viewModelScope.launch {
            combinedApps.asFlow().collectLatest { }
        }
    }

}
