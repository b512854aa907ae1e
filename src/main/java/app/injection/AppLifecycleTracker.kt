/*
 * Activity lifecycle listener that counts started activities to tell when the app enters and
 * leaves the foreground. On entering, it may reset the night-mode preference and relaunch the
 * activity, then schedules a session worker two seconds later. On leaving, it cancels that pending
 * start and, if a session id is saved, enqueues the worker with that id. Each resumed activity
 * also holds a wake lock until it pauses.
 */
package app.injection

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import landatro.device.manager.application.AppController
import landatro.device.manager.work_manager.SessionStartWorker
import app.util.AppPreferences
import app.util.InputUtils

class AppLifecycleTracker(private val prefs: AppPreferences) :Application.ActivityLifecycleCallbacks {
    private val tag = "AppLifecycleTracker"
    var powerManager: PowerManager? = null
    /**
     * Replaced on every activity creation, so pause and resume act on the lock of the most
     * recently created activity.
     */
    var wakeLock: PowerManager.WakeLock? = null
    private val wakeLockTag = "landatro:Landatro_lock"
    /**
     * Counts activities that have started but not yet stopped. Example: A starts (1), B starts
     * (2), A stops (1), B stops (0), and only then does the leaving branch run.
     */
    var activityCount = 0
    var handler: Handler? = null;
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // raw wake lock level 128
                powerManager!!.newWakeLock(
                    128
                    , wakeLockTag
                )
            } else {
                powerManager!!.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK
                    , wakeLockTag
                )
            }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        // Released only when held, since releasing an unheld reference-counted lock throws.
        if (wakeLock != null && wakeLock!!.isHeld()) {
            wakeLock?.release()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // There is no timeout, so the lock stays held until onActivityPaused.
        wakeLock?.acquire()
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activityCount == 0) {
            if (prefs.isNightModeTested()) {
                prefs.editor.putInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO);
                prefs.editor.apply();
                activity.finish();
                activity.startActivity(activity.intent);
            }
            handler = Handler()
            // Handler() binds to the main thread's looper here, and the delayed task runs unless
            // the count returns to zero first.
            handler?.postDelayed({ startSessionWorker() }, 2000)
        }
        activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        activityCount--
        if (activityCount == 0) {
            // A null token removes every pending callback, including the delayed
            // startSessionWorker.
            handler?.removeCallbacksAndMessages(null)
            val session = prefs.preferences.getString("session_id", "");
            if (!InputUtils.isBlankText(session)) {
                val workManager = WorkManager
                    .getInstance(AppController.ensureInstance())
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val oneTimeWorkRequest =
                    OneTimeWorkRequest.Builder(SessionStartWorker::class.java)
                        .setConstraints(constraints)
                        .setInputData(Data.Builder().putString("arg_session_id", session).build())
                        .build()
                // This request and startSessionWorker use the same unique name with REPLACE, so
                // whichever is enqueued last cancels the other. The CONNECTED constraint makes the
                // work wait for a network.
                workManager?.enqueueUniqueWork(
                    "SessionStartWorker",
                    ExistingWorkPolicy.REPLACE,
                    oneTimeWorkRequest
                )
            }
        }
    }

    companion object {
        /**
         * Builds the same request as the stop path, but with a null session id input.
         */
        fun startSessionWorker() {
            val workManager = WorkManager
                .getInstance(AppController.ensureInstance())
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val oneTimeWorkRequest =
                OneTimeWorkRequest.Builder(SessionStartWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(Data.Builder().putString("arg_session_id", null).build())
                    .build()
            workManager?.enqueueUniqueWork(
                "SessionStartWorker",
                ExistingWorkPolicy.REPLACE,
                oneTimeWorkRequest
            )

        }
    }
}
