/*
 * Enforces locks on apps and device settings. It watches Wi-Fi, Bluetooth and auto-sync toggles,
 * and on each app launch it decides whether to cover the app with a lock, paused-app, focus-mode
 * or time-limit dialog. register must run first: it builds the four dialog controllers and hooks
 * up the receivers and the sync observer, and unregister removes them. A toggle of a locked
 * setting raises the lock screen with a lock_for code (2 Wi-Fi, 3 Bluetooth, 4 auto-sync). The
 * LockDialogAction broadcast then reports IS_UNLOCKED, and the helper applies or reverts the
 * change, using shared flags so its own revert does not raise a second lock.
 */
package app.applock

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SyncStatusObserver
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.unlock.dao.AppUnlockDao
import app.util.AppPreferences
import app.focus.ui.FocusDialogController
import app.limit.dialog.AppLimitExceedDialog
import app.paused.dialog.PausedAppDialog
import landatro.device.manager.reciever.NewAppInstalledReceiver
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import app.async.tasks.AppUtils
import app.data.converter.StringSetTypeToken
import app.data.dao.FocusScheduleDaoImpl
import app.data.dao.TimeLimitDaoImpl
import app.focus.model.FocusSchedule
import app.ui.binding.AppTimeLimitBinding
import app.ui.binding.FocusModeBinding
import app.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class AppLockHelper(
        private val context: Context,
        private val sharedPreferences: AppPreferences,
        private val digitalWellbeingDatabase: DigitalWellbeingDatabase,
        private val appUnlockInsight: AppUnlockDao
) {
    private val tag = "AppLockHelper"
    /**
     * The lock screen controller used by showLockScreen and hideLockView; it stays null until
     * register runs, so earlier showLockScreen calls do nothing.
     */
    var lockDialogManager: LockDialog? = null
    /**
     * Focus-mode dialog controller, created in register and used by onAppOpened when the opened
     * app falls under an active focus schedule.
     */
    private var unlockController: FocusDialogController? = null
    /**
     * Paused-app dialog controller, created in register; onAppOpened shows it for packages in the
     * paused list and dismisses it when a home app opens.
     */
    private var appLockTracker: PausedAppDialog? = null
    /**
     * Time-limit dialog controller, created in register; onAppOpened shows it when today's usage
     * of the app is above its stored limit.
     */
    private var appLockMonitor: AppLimitExceedDialog? = null
    /**
     * Registered in register for package install, add and remove broadcasts, and unregistered in
     * unregister.
     */
    private val appInstalledReceiver = NewAppInstalledReceiver()

    /**
     * Set after the user unlocks a Wi-Fi change, so that the broadcast caused by applying that
     * change is passed over once instead of locking again.
     */
    private var ignoreWifiChange = false
    /**
     * Set just before the helper reverts a Bluetooth toggle itself, so the TURNING_ON or
     * TURNING_OFF broadcast that follows is passed over once.
     */
    private var ignoreBluetoothChange = false
    /**
     * Wi-Fi state from before the user's toggle; null means no Wi-Fi lock is pending. It is set on
     * the first ENABLING or DISABLING broadcast and cleared by the lock dialog callback.
     */
    private var lastWifiState: Boolean? = null
    /**
     * Despite the name, this guards only the auto-sync observer: it is set when the helper flips
     * master sync back itself, so the settings change that causes is passed over once.
     */
    private var skipNextPowerSaveLock = false
    /**
     * Resolved lazily from the application context the first time a Wi-Fi change has to be
     * reverted.
     */
    private val wifiManagerLazy =
            lazy {
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            }

    /**
     * Handles Wi-Fi and Bluetooth state broadcasts; a power-save mode change is received but has
     * no effect.
     */
    private val stateChangeReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    when (intent?.action) {
                        PowerManager.ACTION_POWER_SAVE_MODE_CHANGED -> {
                        }
                        WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                            // WIFI_STATE_UNKNOWN is the default, so a broadcast without the extra
                            // matches neither handled state and is passed over.
                            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)

                            when (wifiState) {
                                // Only the transitional states are handled, so one user toggle
                                // yields one lock and the final ENABLED or DISABLED broadcast is
                                // passed over.
                                WifiManager.WIFI_STATE_DISABLING, WifiManager.WIFI_STATE_ENABLING -> {
                                    if (sharedPreferences != null) {
                                        val enabled = wifiState == WifiManager.WIFI_STATE_ENABLING

                                        // Only the first change is handled until the lock dialog resets the state
                                        if (lastWifiState == null) {
                                            // Records the state before the toggle. Example:
                                            // turning Wi-Fi off sends DISABLING, so enabled is
                                            // false and lastWifiState becomes true. Because
                                            // lastWifiState is then non-null, the ENABLING
                                            // broadcast caused by the revert below is not handled
                                            // again.
                                            lastWifiState = !enabled

                                            if (lastWifiState != enabled &&
                                                    sharedPreferences.isWifiLocked
                                            ) {
                                                // True only right after an unlock has applied the
                                                // user's change; clearing both values here lets the
                                                // next toggle be locked again.
                                                if (ignoreWifiChange) {
                                                    ignoreWifiChange = false
                                                    lastWifiState = null
                                                } else {
                                                    // Puts Wi-Fi back to its earlier state before asking
                                                    // to unlock; after an unlock the dialog callback
                                                    // applies the opposite value.
                                                    wifiManagerLazy.value.setWifiEnabled(lastWifiState!!)

                                                    // 2 = Wi-Fi lock
                                                    showLockScreen(
                                                            "",
                                                            Bundle().apply { putInt("lock_for", 2) }
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        BluetoothAdapter.ACTION_STATE_CHANGED -> {
                            val state =
                                    intent.getIntExtra(
                                            BluetoothAdapter.EXTRA_STATE,
                                            BluetoothAdapter.ERROR
                                    )

                            when (state) {
                                // Unlike Wi-Fi, the toggle is not undone here; it is reverted in
                                // lockDialogReceiver only if the lock screen closes without an
                                // unlock.
                                BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_TURNING_ON -> {
                                    if (sharedPreferences != null &&
                                                    sharedPreferences.isBluetoothLocked
                                    ) {
                                        if (ignoreBluetoothChange) {
                                            ignoreBluetoothChange = false
                                        } else {
                                            // 3 = Bluetooth lock
                                            showLockScreen(
                                                    "",
                                                    Bundle().apply { putInt("lock_for", 3) }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

    /**
     * Runs on every sync-settings change once register has added it; it shows the auto-sync lock
     * only while that lock is enabled in preferences.
     */
    private val syncStatusObserver =
            SyncStatusObserver {
                if (!sharedPreferences.isAutoSyncLocked) return@SyncStatusObserver

                if (skipNextPowerSaveLock) {
                    skipNextPowerSaveLock = false
                    return@SyncStatusObserver
                }

                // 4 = auto-sync lock
                ContextCompat.getMainExecutor(context).execute { showLockScreen("", Bundle().apply { putInt("lock_for", 4) }) }
            }

    /**
     * Receives the local LockDialogAction broadcast, which carries IS_UNLOCKED and the lock_for
     * code, and applies or reverts the pending setting change.
     */
    private val lockDialogReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val extras = intent?.extras ?: return

                    extras.keySet().forEach {
                        Log.d(tag, "Key => $it; Value => ${extras.get(it)}")
                    }
                    // getBoolean returns false when IS_UNLOCKED is missing, so a broadcast without
                    // it is treated as not unlocked.
                    val uig = extras.getBoolean("IS_UNLOCKED")

                    // Broadcasts without lock_for, such as those for app locks, need no setting
                    // change and end here.
                    if (intent.extras?.containsKey("lock_for") != true) {
                        return
                    }

                    when (intent.extras?.getInt("lock_for")) {
                        2 -> {
                            // Without an unlock, Wi-Fi stays at the state already restored in
                            // stateChangeReceiver; clearing lastWifiState allows the next toggle
                            // to be locked.
                            if (!uig) {
                                lastWifiState = null
                                return
                            }

                            // Must be set before calling setWifiEnabled, because the resulting
                            // ENABLING or DISABLING broadcast checks it.
                            ignoreWifiChange = true

                            // Applies the user's change as the opposite of the stored earlier
                            // state. Example: lastWifiState true means the user had turned Wi-Fi
                            // off, so setWifiEnabled(false) is called.
                            if (lastWifiState != null) {
                                (context?.getSystemService(Context.WIFI_SERVICE) as?
                                                WifiManager)
                                        ?.setWifiEnabled(!lastWifiState!!)
                                lastWifiState = null
                            }
                        }

                        3 -> {
                            if (uig) {
                                return
                            }

                            // Revert the Bluetooth change that was not unlocked
                            val adapter = BluetoothAdapter.getDefaultAdapter()
                            ignoreBluetoothChange = true

                            // Flips the adapter from whatever state it has now, which reverses the
                            // toggle the user made before the lock screen appeared.
                            if (adapter.isEnabled) {
                                adapter.disable()
                            } else {
                                adapter.enable()
                            }
                        }

                        4 -> {
                            if (uig) {
                                return
                            }

                            // Set before flipping master sync so the observer passes over the
                            // change this causes.
                            skipNextPowerSaveLock = true

                            val auto = ContentResolver.getMasterSyncAutomatically()
                            ContentResolver.setMasterSyncAutomatically(!auto)
                        }
                    }
                }
            }

    /**
     * Must run before showLockScreen or onAppOpened can show anything; useWindowManager is passed
     * to the three dialogs that support overlay windows.
     */
    fun register(useWindowManager: Boolean) {
        lockDialogManager = LockDialog(context, sharedPreferences, false, false, appUnlockInsight)
        unlockController = FocusDialogController(context, sharedPreferences, useWindowManager)
        appLockTracker = PausedAppDialog(context, sharedPreferences, useWindowManager)
        appLockMonitor = AppLimitExceedDialog(context, sharedPreferences, useWindowManager)


        var filter =
                IntentFilter().apply {
                    addAction(Intent.ACTION_INSTALL_PACKAGE)
                    addAction(Intent.ACTION_PACKAGE_ADDED)
                    addAction(Intent.ACTION_PACKAGE_REMOVED)
                    // Package broadcasts carry package: data URIs, so without this scheme the
                    // filter would not match them.
                    addDataScheme("package")
                }

        context.registerReceiver(appInstalledReceiver, filter)

        filter =
                IntentFilter().apply {
                    addAction("LockDialogAction")
                }

        // Registered with LocalBroadcastManager, so only broadcasts sent inside this process reach
        // lockDialogReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(lockDialogReceiver, filter)

        filter =
                IntentFilter().apply {
                    addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
                    addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                }

        context.registerReceiver(stateChangeReceiver, filter)

        // SYNC_OBSERVER_TYPE_SETTINGS limits callbacks to sync-settings changes, such as master
        // auto-sync being switched.
        ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS,
                syncStatusObserver)
    }

    fun unregister() {
        // Any exception here ends this block quietly. If one unregister call throws, the steps
        // after it in this block are skipped, but the sync observer below is still removed.
        try {
            context.unregisterReceiver(stateChangeReceiver)
            context.unregisterReceiver(appInstalledReceiver)

            LocalBroadcastManager.getInstance(context).unregisterReceiver(lockDialogReceiver)

            lockDialogManager?.hideLockView()

        } catch (e: Exception) {}

        try {
            ContentResolver.removeStatusChangeListener(syncStatusObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the lock screen unless it is already showing */
    fun showLockScreen(
            pack: String,
            bundle: Bundle?,
    ) {

        // pack is empty for setting locks, which carry lock_for in the bundle; for app locks it is
        // the package name and the bundle is null.
        if (lockDialogManager?.dialog?.isShowing == true) {
            // It means dialog is already showing so below element should not be reinitialized
            return
        }

        lockDialogManager?.show(pack, bundle)
    }


    /**
     * Checks, in order, locked apps, paused apps, focus mode and time limits. The first check that
     * shows a dialog returns, so at most one dialog appears per call. Database reads run on the
     * caller's dispatcher, and only dialog work switches to Main.
     */
    suspend fun onAppOpened(packageName: String) {
        val homeScreenIntent = Intent(Intent.ACTION_MAIN)
        homeScreenIntent.addCategory(Intent.CATEGORY_HOME)
        // Collects the launcher apps so that opening the home screen can dismiss any dialog left
        // over from an earlier app.
        val homeScreenApps = context.packageManager.queryIntentActivities(homeScreenIntent, 0)
        var isHomeApp = false
        homeScreenApps.forEach {
            if (it.activityInfo.packageName == packageName) {
                isHomeApp = true
            }
        }

        if (sharedPreferences.getLockedApps().contains(packageName)) {
            // The lock shows unless LAST_APP_UNLOCKED is true and LAST_UNLOCKED_APP names this
            // package. Example: after unlocking one app, reopening it passes through to the
            // paused-app check, while any other locked app shows the lock.
            if (!sharedPreferences.preferences.contains("LAST_APP_UNLOCKED") || !sharedPreferences.preferences.getBoolean("LAST_APP_UNLOCKED", false) || !sharedPreferences.preferences.getString(
                    "LAST_UNLOCKED_APP", ""
                ).equals(packageName)
            ) {
                withContext(Dispatchers.Main) {
                    showLockScreen(packageName, null)
                }
                return
            }
        } else if (isHomeApp) {
            // Only reached for packages that are not locked, so a home app never triggers the lock
            // itself.
            withContext(Dispatchers.Main) { lockDialogManager?.hideLockView() }
        }

        Log.d(tag, "Paused Apps => $packageName; ${sharedPreferences.getPausedApps()}; Contains ${
            sharedPreferences.getPausedApps().contains(packageName)
        }")
        if (sharedPreferences.getPausedApps().contains(packageName)) {
            withContext(Dispatchers.Main) {
                // The paused dialog shows only while the package is installed and enabled.
                if (context.packageManager.getApplicationInfo(packageName, 0).enabled) {
                    val tracker = appLockTracker
                    if (tracker != null) {
                        // The dialog is built lazily on the first paused app and then reused.
                        if (tracker.dialog == null) {
                            tracker.setupDialog()
                        }
                        // When the dialog is already showing, its target and listeners are left
                        // unchanged.
                        if (tracker.dialog?.isShowing != true) {
                            tracker.extras = null
                            tracker.targetPackage = packageName
                            tracker.dialog?.show()
                            val dialogContext = tracker.context
                            tracker.binding?.applyButton?.setOnClickListener { PausedAppDialog.onOpenClick(tracker, dialogContext, it) }
                            tracker.binding?.root?.findViewById<View>(R.id.txtDisable)?.setOnClickListener { PausedAppDialog.onStopClick(tracker, dialogContext, it) }
                            tracker.binding?.iconView?.let { iconView ->
                                val appPackage = tracker.targetPackage
                                val appIcon: Drawable? = try {
                                    if (dialogContext != null && appPackage != null) {
                                        dialogContext.packageManager?.getApplicationIcon(appPackage)
                                    } else null
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    // A missing package falls back to the not-found icon; a null
                                    // context or package gives a null icon instead.
                                    ContextCompat.getDrawable(dialogContext, R.drawable.ic_not_found)
                                }
                                AppUtils.loadImage(iconView, appIcon)
                            }
                        }
                    }
                }
            }
            return
        } else if (isHomeApp) {
            withContext(Dispatchers.Main) { appLockTracker?.dismiss() }
        }

        // Focus Mode
        if (sharedPreferences.isFocusModeEnabled()) {
            val focusScheduleDao = digitalWellbeingDatabase.focusScheduleDao() as FocusScheduleDaoImpl
            // The count decides the mode: with active schedules, the app must match one now; with
            // none, only the default focus app list applies.
            val countQuery = RoomSQLiteQuery.acquire("select count(id) from focus_schedules where is_activated = 1", 0)
            // Room throws if this plain query runs inside a suspending transaction on this thread.
            focusScheduleDao.__db.assertNotSuspendingTransaction()
            val countCursor = query(focusScheduleDao.__db, countQuery, false, null)
            val count = try {
                if (countCursor.moveToFirst()) countCursor.getInt(0) else 0
            } finally {
                countCursor.close()
                countQuery.release()
            }
            val onFocusMode = if (count > 0) {
                val calendar = Calendar.getInstance()
                // DAY_OF_WEEK gives 1 for Sunday through 7 for Saturday, which matches the CASE in
                // the schedule query.
                val day: Int = calendar[Calendar.DAY_OF_WEEK]
                // Keep the time of day but move the date to 1 Jan 1970, as schedule times are stored
                calendar.isLenient = false
                calendar.firstDayOfWeek = Calendar.SUNDAY
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.YEAR, 1970)
                // Only the time of day remains. Example: in a UTC time zone, 14:30 gives 52200000,
                // which is compared with the schedules' start_time and end_time.
                val timeInMillis = calendar.timeInMillis

                val defaultFocusApps = sharedPreferences.getDefaultFocusApps()
                // A schedule matches when it is activated, runs on today's weekday, and is all day
                // or covers the current time. The package must also sit in one of its activated
                // groups, or, when default_focus_mode_apps is set, in the default focus app list.
                val builder = newStringBuilder()
                // Group and package matching uses LIKE against the stored JSON text, with each
                // value wrapped in its double quotes so only a whole entry matches.
                builder.append("SELECT * FROM focus_schedules LEFT JOIN AppLockGroupModel ON  activated_groups  like '%\"'||AppLockGroupModel.group_id||'\"%' AND (apps  like '%\"'|| ")
                builder.append("?")
                builder.append(" ||'\"%'  ) WHERE is_activated = 1 AND CASE ")
                builder.append("?")
                builder.append(" WHEN 1 THEN  sunday == 1 WHEN 2 THEN  monday == 1  WHEN 3 THEN  tuesday == 1 WHEN 4 THEN  wednesday == 1  WHEN 5 THEN  thursday == 1  WHEN 6 THEN  friday == 1  WHEN 7 THEN  saturday == 1  ELSE 0 END AND ( CASE  WHEN all_day = 1 THEN 1 ELSE  ")
                builder.append("?")
                builder.append(" BETWEEN start_time AND end_time END) AND CASE WHEN default_focus_mode_apps = 1 THEN  ")
                builder.append("?")
                builder.append(" IN (")
                val size = defaultFocusApps.size
                // Adds one placeholder per default focus app. Example: two default apps give two
                // placeholders and a total of 6 arguments, matching size + 4.
                appendPlaceholders(builder, size)
                val scheduleQuery = RoomSQLiteQuery.acquire(
                    builder.append(")  OR apps IS NOT NULL ELSE apps IS NOT NULL END").toString(), size + 4
                )
                // Binding order follows the placeholders: 1 the package for the group LIKE, 2 the
                // weekday, 3 the time, 4 the package for IN, then the default apps from 5 onward.
                scheduleQuery.bindString(1, packageName)
                scheduleQuery.bindLong(2, day.toLong())
                scheduleQuery.bindLong(3, timeInMillis)
                scheduleQuery.bindString(4, packageName)
                var argIndex = 5
                for (app in defaultFocusApps) {
                    if (app == null) {
                        scheduleQuery.bindNull(argIndex)
                    } else {
                        scheduleQuery.bindString(argIndex, app)
                    }
                    argIndex++
                }
                focusScheduleDao.__db.assertNotSuspendingTransaction()
                val scheduleCursor = query(focusScheduleDao.__db, scheduleQuery, false, null)
                val schedules = try {
                    val idIndex = getColumnIndexOrThrow(scheduleCursor, "id")
                    val nameIndex = getColumnIndexOrThrow(scheduleCursor, "name")
                    val mondayIndex = getColumnIndexOrThrow(scheduleCursor, "monday")
                    val tuesdayIndex = getColumnIndexOrThrow(scheduleCursor, "tuesday")
                    val wednesdayIndex = getColumnIndexOrThrow(scheduleCursor, "wednesday")
                    val thursdayIndex = getColumnIndexOrThrow(scheduleCursor, "thursday")
                    val fridayIndex = getColumnIndexOrThrow(scheduleCursor, "friday")
                    val saturdayIndex = getColumnIndexOrThrow(scheduleCursor, "saturday")
                    val sundayIndex = getColumnIndexOrThrow(scheduleCursor, "sunday")
                    val allDayIndex = getColumnIndexOrThrow(scheduleCursor, "all_day")
                    val startTimeIndex = getColumnIndexOrThrow(scheduleCursor, "start_time")
                    val endTimeIndex = getColumnIndexOrThrow(scheduleCursor, "end_time")
                    val defaultFocusModeAppsIndex = getColumnIndexOrThrow(scheduleCursor, "default_focus_mode_apps")
                    val isActivatedIndex = getColumnIndexOrThrow(scheduleCursor, "is_activated")
                    val activatedGroupsIndex = getColumnIndexOrThrow(scheduleCursor, "activated_groups")
                    // The left join can return one row per matching group, so a schedule may
                    // appear more than once; only whether the list is empty is used.
                    val result = ArrayList<FocusSchedule>(scheduleCursor.count)
                    while (scheduleCursor.moveToNext()) {
                        val id = if (scheduleCursor.isNull(idIndex)) null else scheduleCursor.getLong(idIndex)
                        val name = if (scheduleCursor.isNull(nameIndex)) null else scheduleCursor.getString(nameIndex)
                        val monday = scheduleCursor.getInt(mondayIndex) != 0
                        val tuesday = scheduleCursor.getInt(tuesdayIndex) != 0
                        val wednesday = scheduleCursor.getInt(wednesdayIndex) != 0
                        val thursday = scheduleCursor.getInt(thursdayIndex) != 0
                        val friday = scheduleCursor.getInt(fridayIndex) != 0
                        val saturday = scheduleCursor.getInt(saturdayIndex) != 0
                        val sunday = scheduleCursor.getInt(sundayIndex) != 0
                        val allDay = scheduleCursor.getInt(allDayIndex) != 0
                        val startTime = scheduleCursor.getLong(startTimeIndex)
                        val endTime = scheduleCursor.getLong(endTimeIndex)
                        val defaultFocusModeApps = scheduleCursor.getInt(defaultFocusModeAppsIndex) != 0
                        val isActivated = scheduleCursor.getInt(isActivatedIndex) != 0
                        val schedule = FocusSchedule(
                            id, name, monday, tuesday, wednesday, thursday, friday, saturday, sunday,
                            allDay, startTime, endTime, defaultFocusModeApps, isActivated
                        )
                        val activatedGroupsJson =
                            if (scheduleCursor.isNull(activatedGroupsIndex)) null else scheduleCursor.getString(activatedGroupsIndex)
                        val type = StringSetTypeToken().type
                        val groups: HashSet<String> =
                            AppController.instance.gson.fromJson<HashSet<String>>(activatedGroupsJson, type) ?: HashSet()
                        schedule.activatedGroups = groups
                        result.add(schedule)
                    }
                    result
                } finally {
                    scheduleCursor.close()
                    scheduleQuery.release()
                }
                Log.d(tag, "${calendar.timeInMillis};$packageName;${sharedPreferences.getDefaultFocusApps()}; Response => $schedules")
                schedules.isNotEmpty()
            } else {
                var isDefaultFocusApp = false
                // Without active schedules, focus mode covers only the apps stored under
                // DEFAULT_FOCUS_APPS as a JSON string array.
                if (sharedPreferences.preferences.contains("DEFAULT_FOCUS_APPS")) {
                    val json = sharedPreferences.preferences.getString("DEFAULT_FOCUS_APPS", null)
                    val lockedItems: Array<String> = sharedPreferences.gson.fromJson(json, Array<String>::class.java)
                    for (item in lockedItems) {
                        if (item == packageName) {
                            isDefaultFocusApp = true
                            break
                        }
                    }
                }
                isDefaultFocusApp
            }
            if (onFocusMode) {
                withContext(Dispatchers.Main) {
                    // The focus dialog is shown only when it exists and is not already showing,
                    // and it is then pointed at this package.
                    if (context != null) {
                        val focusDialog = unlockController
                        if (focusDialog != null && focusDialog.dialog?.isShowing != true) {
                            focusDialog.extras = null
                            focusDialog.lockedPackage = packageName
                            // The first overlay-mode call inflates the layout and adds it as a
                            // full-screen, non-focusable accessibility overlay. Once the binding
                            // exists, later calls take the dialog branches below instead.
                            if (focusDialog.useWindowManager && focusDialog.binding == null) {
                                focusDialog.binding = FocusModeBinding.inflate(LayoutInflater.from(focusDialog.context), null, false)
                                val params = WindowManager.LayoutParams()
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                                }
                                params.format = PixelFormat.TRANSLUCENT
                                params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                                params.gravity = Gravity.TOP
                                focusDialog.windowManager.addView(focusDialog.binding?.root, params)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // From Android M, the dialog shows only when the app may draw
                                // overlays; otherwise nothing appears, but the listeners are still
                                // set.
                                if (Settings.canDrawOverlays(focusDialog.context)) {
                                    focusDialog.dialog?.show()
                                }
                            } else {
                                focusDialog.dialog?.show()
                            }
                            val dialogContext = focusDialog.context
                            focusDialog.binding?.applyButton?.setOnClickListener { focusDialog.onOpenAppClick(dialogContext, it) }
                            focusDialog.binding?.root?.findViewById<View>(R.id.txtDisable)?.setOnClickListener { focusDialog.onUnlockClick(dialogContext, it) }
                            focusDialog.binding?.iconView?.let { iconView ->
                                val appPackage = focusDialog.lockedPackage
                                val appIcon: Drawable? = try {
                                    if (dialogContext != null && appPackage != null) {
                                        dialogContext.packageManager?.getApplicationIcon(appPackage)
                                    } else null
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    ContextCompat.getDrawable(dialogContext, R.drawable.ic_not_found)
                                }
                                AppUtils.loadImage(iconView, appIcon)
                            }
                        }
                    }
                }
                return
            } else if (isHomeApp) {
                // Opening the home screen clears a focus dialog only when focus mode is enabled
                // and the home app itself is not under focus.
                withContext(Dispatchers.Main) { unlockController?.dismissLock() }
            }
        }

        // Time Limit
        val timeLimitDao = digitalWellbeingDatabase.timeLimitDao() as TimeLimitDaoImpl
        // A package with no time_limits row gets a limit of 0, which skips the usage check.
        val limitQuery = RoomSQLiteQuery.acquire("SELECT `limit` from time_limits where package_name = ?", 1)
        limitQuery.bindString(1, packageName)
        timeLimitDao.__db.assertNotSuspendingTransaction()
        val limitCursor = query(timeLimitDao.__db, limitQuery, false, null)
        val limit = try {
            if (limitCursor.moveToFirst()) limitCursor.getLong(0) else 0L
        } finally {
            limitCursor.close()
            limitQuery.release()
        }

        var usage = -1L
        if (limit > 0L) {
            // The usage window runs from the calendar that DateUtils.getTodayCalendar returns to
            // the same moment one day later.
            val calendar = DateUtils.getTodayCalendar(DateUtils.instance, false, true, false, false, false, 0)
            val dayStart = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val stats = AppUtils.getUsageGroups(context, dayStart, calendar.timeInMillis, packageName)
            // The first usage group's timestamp is compared with the limit. Example: with a limit
            // of 3600000, a value of 4000000 sets usage and shows the dialog, while 3000000 leaves
            // usage at -1.
            if (stats.isNotEmpty() && stats[0].timestamp > limit) {
                usage = stats[0].timestamp
            }
        }
        if (usage > 0) {
            withContext(Dispatchers.Main) {
                if (context != null) {
                    val limitDialog = appLockMonitor
                    if (limitDialog != null) {
                        // The formatted usage is written into txtTime after the dialog is shown.
                        val time = DateUtils.instance.formatDuration(usage)
                        if (limitDialog.dialog == null) {
                            limitDialog.setupDialog()
                        }
                        if (limitDialog.dialog?.isShowing != true) {
                            limitDialog.extras = null
                            limitDialog.targetPackage = packageName
                            // Unlike the focus dialog, this overlay path uses
                            // TYPE_ACCESSIBILITY_OVERLAY without a version check; the layout is
                            // inflated and added only once.
                            if (limitDialog.useWindowManager && limitDialog.binding == null) {
                                limitDialog.binding = AppTimeLimitBinding.inflate(LayoutInflater.from(limitDialog.context), null, false)
                                val params = WindowManager.LayoutParams()
                                params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                                params.format = PixelFormat.TRANSLUCENT
                                params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                                params.gravity = Gravity.TOP
                                limitDialog.windowManager.addView(limitDialog.binding?.root, params)
                            } else {
                                limitDialog.dialog?.show()
                            }
                            val dialogContext = limitDialog.context
                            limitDialog.binding?.actionButton?.setOnClickListener { AppLimitExceedDialog.onOpenClick(limitDialog, dialogContext, it) }
                            limitDialog.binding?.iconView?.let { iconView ->
                                val appPackage = limitDialog.targetPackage
                                val appIcon: Drawable? = try {
                                    if (dialogContext != null && appPackage != null) {
                                        dialogContext.packageManager?.getApplicationIcon(appPackage)
                                    } else null
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    ContextCompat.getDrawable(dialogContext, R.drawable.ic_not_found)
                                }
                                AppUtils.loadImage(iconView, appIcon)
                            }
                            limitDialog.binding?.root?.findViewById<TextView>(R.id.txtTime)?.text = time
                        }
                    }
                }
            }
        } else if (isHomeApp) {
            // A home app clears a time-limit dialog only when the home app itself has not gone
            // over a limit.
            withContext(Dispatchers.Main) { appLockMonitor?.dismiss() }
        }
    }
}
