/*
 * Runs as a foreground service that watches for signs of theft and shows a LockDialog when one is
 * detected. It has three triggers: power connect and disconnect broadcasts handled by
 * chargerReceiver, a linear-acceleration listener armed by setMotionDetection, and a proximity
 * callback installed by setPickPocketDetection on the shared ProximitySensor.instance. onCreate
 * posts the ongoing notification, enters the foreground and registers the charger receiver. Each
 * onStartCommand re-reads the ANTI_PICK_POCKET and ANTI_MOTION preferences to arm or disarm the
 * two sensor triggers. The motion and pickpocket alarms clear their own flag when they fire, so
 * each fires once until it is re-enabled.
 */
package landatro.device.manager.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import landatro.device.manager.activity.SplashActivity2
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.ui.anti_theft.AntiTheftActivity

import app.applock.LockDialog
import app.data.unlock.dao.AppUnlockDao
import app.model.AlarmSettings
import app.notification.NotificationHelper
import app.service.InjectableService
import app.util.AppPreferences
import app.util.ProximitySensor
import app.async.tasks.AppUtils

import javax.inject.Inject

class AntiTheftService : InjectableService() {
    /**
     * The three injected members are used only to build LockDialog instances.
     */
    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var appUnlockInsight: AppUnlockDao

    @Inject
    lateinit var mContext: Context
    /**
     * Taken from the application singleton while the object is being constructed, so it is ready
     * before onCreate runs.
     */
    var sensorManager: SensorManager =
        AppController.getInstance().getSystemService(SENSOR_SERVICE) as SensorManager
    /**
     * getDefaultSensor returns null on devices without a linear acceleration sensor.
     */
    val motionSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
    /**
     * Starts false. The first proximity reading of either kind sets it, so an alarm needs at least
     * two readings.
     */
    var pickPocketArmed = false
    /**
     * A single instance is handed to every binding client by onBind.
     */
    val binder = LocalBinder()

    /**
     * Registered in onCreate and unregistered in onDestroy. On each broadcast it re-reads the
     * AlarmSettings object stored under ANTI_THEFT.
     */
    val chargerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action: String? = intent.getAction()
            // This is null when AppController.appContext is null, and that suppresses the charger
            // notification.
            val alarmSettings = AppController.appContext?.let {
                AppUtils.getObject(
                    it,
                    "ANTI_THEFT",
                    AlarmSettings::class.java
                )
            }
            // A null action matches neither branch, so the broadcast is ignored.
            if (action.equals("android.intent.action.ACTION_POWER_CONNECTED", ignoreCase = true)) {
                // When CHARGER_REMOVAL is off and chargerNotify is on, plugging in posts a
                // notification that suggests enabling the removal alert. When CHARGER_REMOVAL is
                // on, plugging in does nothing.
                val `is`: Boolean = AppUtils.getBoolean(context, "CHARGER_REMOVAL", false)
                if (alarmSettings != null && alarmSettings.chargerNotify && !`is`) {
                    showChargerAlert(context)
                }
            } else if (action.equals(
                    "android.intent.action.ACTION_POWER_DISCONNECTED",
                    ignoreCase = true
                )
            ) {
                val `is`: Boolean = AppUtils.getBoolean(context, "CHARGER_REMOVAL", false)
                if (alarmSettings != null && alarmSettings.chargerNotify && !`is`) {
                    showChargerAlert(context)
                }
                // Unlike the motion and pickpocket alarms, the CHARGER_REMOVAL flag is not cleared
                // here, so the lock dialog appears on every unplug while it stays set.
                if (`is`) {
                    LockDialog(
                        this@AntiTheftService.mContext, this@AntiTheftService.prefs,
                        false, true, this@AntiTheftService.appUnlockInsight
                    )
                        .show("", null)
                }
            }
        }
    }

    /**
     * Requires a non-null context because of the !! assertion. It posts resource strings under the
     * fixed id 402 and passes an AntiTheftActivity intent as the resultIntent.
     */
    fun showChargerAlert(context: Context?) {
        NotificationHelper(context!!).showNotification(
            context.getString(R.string.charge_detection_alert),
            context.getString(R.string.alert_do_you_want_to_enable_charger_removal_alert),
            resultIntent = Intent(context, AntiTheftActivity::class.java),
            notificationId = 402
        )
    }

    /**
     * Compares the length of the acceleration vector with ANTI_MOTION_SENSITIVITY, which defaults
     * to 3. For example, values (2, 2, 1) give sqrt(9) = 3, which is not above 3, so nothing
     * happens. Values (2, 2, 2) give about 3.46, which triggers the alarm.
     */
    val motionListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent?) {
            if (sensorEvent != null) {
                if (sensorEvent.sensor?.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                    // Get the linear acceleration vector
                    val x: Float = sensorEvent.values[0]
                    val y: Float = sensorEvent.values[1]
                    val z: Float = sensorEvent.values[2]
                    // Compute the magnitude of the vector
                    val movement: Float =
                        Math.sqrt((x * x + y * y + z * z).toDouble()).toFloat()
                    // The threshold is read on every event, so a changed sensitivity takes effect
                    // without registering the listener again.
                    val threshold: Int = AppUtils.getInt(
                        this@AntiTheftService,
                        "ANTI_MOTION_SENSITIVITY",
                        3
                    )
                    AppUtils.toJson(sensorEvent)
                    // If the magnitude is greater than the threshold, the phone is in motion
                    if (movement > threshold) {
                        // ANTI_MOTION is cleared before the dialog is shown. Any events delivered
                        // before the unregister takes effect find the flag false and do nothing.
                        val isEnabled: Boolean = AppUtils.getBoolean(this@AntiTheftService, "ANTI_MOTION", false)
                        if (isEnabled) {
                            AppUtils.putPreference(
                                this@AntiTheftService,
                                "ANTI_MOTION",
                                false
                            )
                            LockDialog(
                                this@AntiTheftService.mContext, this@AntiTheftService.prefs,
                                false, true, this@AntiTheftService.appUnlockInsight
                            )
                                .show("", null)
                            // This is the same object as motionListener, so this stops all motion
                            // callbacks until setMotionDetection(true) is called again.
                            sensorManager.unregisterListener(this)
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /**
     * Called from onStartCommand with the stored ANTI_MOTION flag, so motion detection is armed at
     * the normal sensor delay.
     */
    fun setMotionDetection(needEnable: Boolean) {
        if (needEnable) {
            sensorManager.registerListener(
                motionListener,
                motionSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } else {
            sensorManager.unregisterListener(motionListener)
        }
    }

    /**
     * Creates the shared ProximitySensor lazily. When enabling, it registers that object's
     * listener at the fastest rate and then installs the callback. When disabling, it only
     * unregisters.
     */
    fun setPickPocketDetection(needEnable: Boolean) {
        if (needEnable) {
            // Create an instance of ProximitySensor
            if (ProximitySensor.instance == null) {
                ProximitySensor.instance = ProximitySensor()
            }
            val proximitySensor: ProximitySensor? = ProximitySensor.instance
            if (proximitySensor != null) {
                // If the ProximitySensor has no sensorManager, the safe call skips registration.
                proximitySensor.sensorManager?.registerListener(
                    proximitySensor.listener,
                    proximitySensor.proximitySensor,
                    SensorManager.SENSOR_DELAY_FASTEST
                )
            }

            // Set a callback to handle proximity changes
            if (ProximitySensor.instance == null) {
                ProximitySensor.instance = ProximitySensor()
            }
            // Trace of two reading sequences. With near then far, the near reading arms and the
            // far reading raises the alarm. With far then far, the first reading arms and the
            // second raises the alarm.
            ProximitySensor.instance?.onProximityChanged = { isNear ->
                // Once armed, the alarm goes off when the sensor no longer reports a near object
                if (!isNear) {
                    if (pickPocketArmed) {
                        // ANTI_PICK_POCKET is cleared so that a later onStartCommand does not
                        // re-arm the detector.
                        AppUtils.putPreference(this@AntiTheftService, "ANTI_PICK_POCKET", false)
                        LockDialog(
                            this@AntiTheftService.mContext, this@AntiTheftService.prefs,
                            false, true, this@AntiTheftService.appUnlockInsight
                        )
                            .show("", null)
                        // Create an instance of ProximitySensor
                        if (ProximitySensor.instance == null) {
                            ProximitySensor.instance = ProximitySensor()
                        }
                        // Stops proximity updates after the alarm, so the callback does not fire
                        // again.
                        ProximitySensor.instance?.unregisterListener()
                    } else {
                        pickPocketArmed = true
                    }
                } else {
                    pickPocketArmed = true
                }
            }
        } else {
            // Create an instance of ProximitySensor
            if (ProximitySensor.instance == null) {
                ProximitySensor.instance = ProximitySensor()
            }
            ProximitySensor.instance?.unregisterListener()
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from Android O onward. Older versions skip this block
        // and use the builder's priority instead.
        val importance: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(
                "CHANNEL_ID_ANTI_THEFT_SERVICE", "name", importance
            )
            channel.description = "description"
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Tapping the notification opens SplashActivity2 with ARG_DEFAULT_TAB set to 1.
        val notificationIntent = Intent(this, SplashActivity2::class.java)
        notificationIntent.putExtra("ARG_DEFAULT_TAB", 1)
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notification: Notification = NotificationCompat.Builder(
            applicationContext, "CHANNEL_ID_ANTI_THEFT_SERVICE"
        )
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(getString(R.string.Landatro_antitheft_serivice))
            .setContentText(getString(R.string.your_phone_is_protected))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setGroup("SERVICE_GROUP")
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(this, R.color.yellow_color))
            .build()
        // This assignment replaces every flag the builder set with just these two flags.
        notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
        NotificationManagerCompat.from(applicationContext)
            .notify(652, notification)
        // Uses the same id, 652, as the notify call above, so a single notification serves as both
        // the posted notice and the foreground notice.
        startForeground(652, notification)

        // Register the BroadcastReceiver to listen for charging state changes
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
        // The receiver lives as long as the service, which is why onDestroy must unregister it.
        registerReceiver(chargerReceiver, intentFilter)
    }

    override fun onDestroy() {
        unregisterReceiver(chargerReceiver)
        super.onDestroy()
    }

    /**
     * Each start re-reads both flags. Starting the service again after a preference change
     * therefore arms or disarms the sensors.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        setPickPocketDetection(AppUtils.getBoolean(this, "ANTI_PICK_POCKET", false))
        setMotionDetection(AppUtils.getBoolean(this, "ANTI_MOTION", false))
        return super.onStartCommand(intent, flags, startId)
    }

    inner class LocalBinder : Binder() {
        fun getService(): AntiTheftService = this@AntiTheftService
    }
}
