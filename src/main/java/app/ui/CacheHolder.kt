package app.ui

import android.content.SharedPreferences
import app.async.tasks.AppUtils
import landatro.device.manager.application.AppController

/**
 * The Google account name and Drive folder id the Drive screens use, kept in the app's
 * preferences under the keys AppPreferences uses.
 */
object CacheHolder {
    private fun prefs(): SharedPreferences? = AppController.appContext?.let { AppUtils.getSharedPrefs(it) }

    @JvmStatic
    fun getDriveAccountName(): String = prefs()?.getString("google_account_name", "") ?: ""

    @JvmStatic
    fun setDriveAccountName(name: String?) {
        prefs()?.edit()?.putString("google_account_name", name)?.apply()
    }

    @JvmStatic
    fun getGoogleDriveId(): String = prefs()?.getString("google_drive_id", "") ?: ""
}
