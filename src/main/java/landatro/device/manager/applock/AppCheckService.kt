/*
 * Runs as a foreground service that polls recent usage events to find the app in front and hands
 * each newly foregrounded package to the lock helper. onCreate posts an ongoing notification,
 * registers a local stop broadcast and a screen-state receiver, then launches the polling
 * coroutine on a scope parented by serviceJob. startTimer repeats every 20 ms and keeps the last
 * ACTIVITY_RESUMED event from the past ten seconds. The companion's lastUnlockedPackage is shared
 * by the loop and the screen receiver so one package triggers the helper only once. Turning the
 * screen off cancels the loop after 500 ms, and unlocking restarts it.
 */
package landatro.device.manager.applock

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import landatro.device.manager.activity.SplashActivity2
import landatro.device.manager.pro.R

import app.applock.AppLockHelper
import app.applock.BaseAppCheckService
import app.applock.ServiceStarter
import app.util.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppCheckService : BaseAppCheckService() {
    companion object{
        /**
         * Set true in onCreate and onStartCommand and false in onDestroy, so other code can check
         * it without a reference to the service.
         */
        var serviceRunning=false
        /**
         * The package last passed to onAppOpened. The loop skips a package equal to it, and the
         * screen receiver clears it to "" so the next app seen is handled again.
         */
        var lastUnlockedPackage:String=""
    }
    /**
     * Parent of every coroutine launched on scope, so cancelling it in onDestroy ends the polling
     * loop.
     */
    val serviceJob = Job()
    lateinit var appLockHelper: AppLockHelper
    lateinit var sharedPreference: AppPreferences
    lateinit var lockedPackages:List<String>
    /**
     * Handle to the current polling coroutine. It is cancelled before each relaunch so that only
     * one loop runs.
     */
    var timerJob:Job?= null
    val scope = CoroutineScope(Dispatchers.Main + serviceJob)
    lateinit var serviceStarter: ServiceStarter
    lateinit var prefs:AppPreferences
    lateinit var context: Context
    /**
     * Built with no Looper, it uses the constructing thread's Looper. Its only use is the delayed
     * cancel on screen off.
     */
    var handler: Handler = Handler()
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    val screenReceiver = ScreenStateReceiver()
    override fun onCreate() {
        super.onCreate()
        Log.d("AppCheckServices", "onCreate: ")
        context=this.applicationContext
        serviceRunning=true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel("CHANNEL_ID_APPLOCKER_SERVICE", "name", importance)
            channel.description = "description"
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val notificationIntent = Intent(context, SplashActivity2::class.java)
        notificationIntent.putExtra("ARG_DEFAULT_TAB", 1)
        // Android 12 and later require a mutability flag. FLAG_UPDATE_CURRENT with request code 0
        // makes a later identical request replace the extra.
        val bit= PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, bit)
        val notificationColor=ContextCompat.getColor(context, R.color.yellow_color)
        val notification = NotificationCompat.Builder(applicationContext, "CHANNEL_ID_APPLOCKER_SERVICE")
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(context.getString(R.string.applock_service_title))
            .setContentText(context.getString(R.string.applock_service_msg))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setGroup("SERVICE_GROUP")
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setColor(notificationColor)
            .build()

        // These flags keep the user from clearing the notification.
        notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
        NotificationManagerCompat.from(applicationContext).notify(1, notification)
        // Uses the same id 1 as the notify call above, so a single notification is shown and it
        // serves as the foreground one.
        startForeground(1, notification)

        appLockHelper.register(useWindowManager = false)
        val intentFilter = IntentFilter()
        intentFilter.addAction("landatro.device.manager.pro.StopService")
        // The stop action is received only through LocalBroadcastManager, so only senders in this
        // process reach stopReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(stopReceiver, intentFilter)

        val filter = IntentFilter()
        filter.addAction(android.content.Intent.ACTION_USER_PRESENT)
        filter.addAction(android.content.Intent.ACTION_SCREEN_OFF)
        // Screen-off and user-present broadcasts have to be registered at runtime like this.
        registerReceiver(screenReceiver, filter)
        // Initial snapshot; each loop pass reads the list again.
        lockedPackages=sharedPreference.lockedApps
        timerJob?.cancel()
        // The scope defaults to Main, and IO moves the blocking usage-stats queries off the main
        // thread.
        timerJob=scope.launch(Dispatchers.IO) {
            startTimer(this)
        }
    }

    override fun onDestroy() {
        // Runs before the receivers are unregistered, so serviceStarter is asked to start the
        // services again whenever this one is destroyed.
        serviceStarter.startServices()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(stopReceiver)
        unregisterReceiver(screenReceiver)
        serviceJob.cancel()
        appLockHelper.unregister()
        serviceRunning=false
        super.onDestroy()
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        serviceRunning=true
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY
    }
    suspend fun startTimer(scope: CoroutineScope) {
        while (scope.isActive) {
            lockedPackages=sharedPreference.lockedApps
            // Get foreground app event
            val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val endTime = System.currentTimeMillis()
            val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            // The window is the last 10000 ms. If nothing resumed in that time, lastEvent stays an
            // empty Event whose type is not ACTIVITY_RESUMED, so the package becomes "" and
            // nothing happens.
            val events = usm.queryEvents(
                endTime - 10000,
                endTime
            )
            var lastEvent = UsageEvents.Event()
            // Events arrive in time order, so the last resumed event left at the end is the app
            // now in front.
            while (events.hasNextEvent()) {
                val currentEvent = UsageEvents.Event()
                events.getNextEvent(currentEvent)
                if (currentEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED
                ) {
                    lastEvent = currentEvent
                }
            }
            val foregroundAppPackageName =
                if (lastEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED
                ) lastEvent.packageName else ""

            // Check if the foreground app checking is the same as the one that is opened for verifying a pin
            // then remove the lastUnlockedApp value
            // check for the package name that is not this app's package
            if (lastUnlockedPackage != foregroundAppPackageName &&
                !foregroundAppPackageName.equals("android", ignoreCase = true) &&
                foregroundAppPackageName != this.packageName && foregroundAppPackageName != "") {
                // Example: the user opens package A while lastUnlockedPackage is "". The helper
                // gets A once, and later passes that still see A skip this block. The own package
                // and "android" are left out so the lock screen and system UI do not reset it.
                prefs.editor.putString("LAST_UNLOCKED_APP", "")
                prefs.editor.apply()
                lastUnlockedPackage = foregroundAppPackageName
                // Hand the newly opened package to the lock helper off the main thread
                val helper = appLockHelper
                val openedPackage = lastUnlockedPackage
                // The loop waits here until onAppOpened returns before it delays and polls again.
                withContext(Dispatchers.IO) {
                    helper.onAppOpened(openedPackage)
                }
            }
            delay(20)
        }
    }
    ///******Action to take when the stop service is called******///
    val stopReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // stopForeground(true) also removes the notification. stopSelf leads to onDestroy, which
        // calls serviceStarter.startServices.
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "landatro.device.manager.pro.StopService") {
                stopForeground(true)
                stopSelf()
            }
        }
    }

    /**
     * Declared inner so it can reach the service's handler, scope and timerJob.
     */
    inner class ScreenStateReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {

            sharedPreference.setLastAppUnlocked(false) // put it to false either we are locking the screen or unlocking it
            lastUnlockedPackage = "" // reset the lastUnlockedPackage
            when (intent?.action) {
                Intent.ACTION_USER_PRESENT -> {
                    // The device screen was unlocked
                    appLockHelper.lockDialogManager?.updateFingerprintVisibility()
                    // Drops any pending cancel from an earlier SCREEN_OFF, so the new loop is not
                    // cancelled 500 ms later.
                    handler.removeCallbacksAndMessages(null)
                    timerJob?.cancel()
                    timerJob=scope.launch(Dispatchers.IO) {
                        startTimer(this)
                    }
                }

                Intent.ACTION_SCREEN_OFF -> {
                    // The screen has been turned off
                    appLockHelper.lockDialogManager?.fingerprintHelper?.stopListening()
                    handler.removeCallbacksAndMessages(null)
                    // If USER_PRESENT arrives within 500 ms, its removeCallbacksAndMessages drops
                    // this cancel and the loop is restarted at once.
                    handler.postDelayed({cancelJob() }, 500)
                }
            }

        }

        private fun cancelJob() {
            timerJob?.cancel()
        }
    }

}
