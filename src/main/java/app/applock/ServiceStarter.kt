/*
 * Starts or stops the app's background services to match the current settings. startServices runs
 * a coroutine on the main thread that asks canStartServices whether any lock or focus feature is
 * on. If none is, that check falls back to an app-limits check in the database on the IO
 * dispatcher. AppCheckService is then started or stopped to match the answer. AntiTheftService is
 * switched separately by three boolean preferences.
 */
package app.applock

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.async.tasks.AppUtils
import app.util.AppPreferences
import landatro.device.manager.applock.AppCheckService
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase
import landatro.device.manager.room.query.AppLimitsEnabledCheck
import landatro.device.manager.service.AntiTheftService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServiceStarter(private val context: Context, private val digitalWellbeingDatabase: DigitalWellbeingDatabase, private val prefs: AppPreferences) {

    /**
     * Preferences are checked first, so the database is read only when none of them enables a
     * feature; the || chain stops at the first true.
     */
    private suspend fun canStartServices(
        database: DigitalWellbeingDatabase,
        prefs: AppPreferences): Boolean {
        return if (prefs.lockedApps.isNotEmpty() || prefs.isWifiLocked || prefs.isBluetoothLocked
            || prefs.isPrivateNotification || prefs.isAutoSyncLocked || prefs.isFocusModeEnabled
            || AppUtils.hasEnabledLockFeature(prefs)) {
            true
        } else withContext(Dispatchers.IO) {
            AppLimitsEnabledCheck(database)
        }
    }

    fun startServices() {
        GlobalScope.launch(Dispatchers.Main) {
            // A failure while checking ends the whole launch, so neither service is started or
            // stopped.
            val canStart = try {
                canStartServices(digitalWellbeingDatabase, prefs)
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }

            try {
                if(canStart) {
                    // From API 26 (O), a start from the background needs startForegroundService;
                    // older versions use plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(Intent(context, AppCheckService::class.java))
                    } else {
                        context.startService(Intent(context, AppCheckService::class.java))
                    }
                } else {
                    context.stopService(Intent(context, AppCheckService::class.java))
                }

                // Any one of the three flags keeps AntiTheftService running; ContextCompat chooses
                // the start call that fits the API level.
                if (AppUtils.getBooleanPref(context, "ANTI_PICK_POCKET", false)
                    || AppUtils.getBooleanPref(context, "CHARGER_REMOVAL", false)
                    || AppUtils.getBooleanPref(context, "ANTI_MOTION", false)
                ) {
                    ContextCompat.startForegroundService(context, Intent(context, AntiTheftService::class.java))
                } else {
                    context.stopService(Intent(context, AntiTheftService::class.java))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
