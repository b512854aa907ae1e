package app.common

import android.content.Context
import androidx.lifecycle.LiveData
import app.async.tasks.AppUtils

/** A boolean setting of the app's preference file. */
fun Context?.getAppPreference(key: String, defaultValue: Boolean): Boolean =
    AppUtils.getBooleanPref(this, key, defaultValue)

fun Context.setAppPreference(key: String, value: Boolean) {
    AppUtils.getSharedPrefs(this).edit().putBoolean(key, value).apply()
}

/** The setting as LiveData, following its changes. */
fun Context.observeAppPreference(key: String, defaultValue: Boolean): LiveData<Boolean> =
    AppUtils.getBooleanLiveData(this, key, defaultValue)
