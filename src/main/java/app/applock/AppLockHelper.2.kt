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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.unlock.dao.AppUnlockDao
import app.util.AppPreferences
import app.focus.ui.FocusDialogController
import app.limit.dialog.AppLimitExceedDialog
import app.paused.dialog.PausedAppDialog
import landatro.device.manager.reciever.NewAppInstalledReceiver
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase

class AppLockHelper(
        private val context: Context,
        private val sharedPreference: AppPreferences,
        private val digitalWellbeingDatabase: DigitalWellbeingDatabase,
        private val appUnlockInsight: AppUnlockDao
) {
    private val tag = "AppLockHelper"
    private var lockDialogManager: LockDialog? = null
    private var unlockController: FocusDialogController? = null
    private var appLockTracker: PausedAppDialog? = null
    private var appLockMonitor: AppLimitExceedDialog? = null
    private val appInstalledReceiver = NewAppInstalledReceiver()

    private var ignoreWifiChange = false
    private var ignoreBluetoothChange = false
    private var lastWifiState: Boolean? = null
    private var skipNextPowerSaveLock = false
    private val wifiManagerLazy =
            lazy {
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            }

    private val stateChangeReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    when (intent?.action) {
                        PowerManager.ACTION_POWER_SAVE_MODE_CHANGED -> {
                        }
                        WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)

                            when (wifiState) {
                                WifiManager.WIFI_STATE_DISABLING, WifiManager.WIFI_STATE_ENABLING -> {
                                    if (sharedPreference != null) {
                                        val enabled = wifiState == WifiManager.WIFI_STATE_ENABLING

                                        // Only the first change is handled until the lock dialog resets the state
                                        if (lastWifiState == null) {
                                            lastWifiState = !enabled

                                            if (lastWifiState != enabled &&
                                                    sharedPreference.isWifiLocked
                                            ) {
                                                if (ignoreWifiChange) {
                                                    ignoreWifiChange = false
                                                    lastWifiState = null
                                                } else {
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
                                BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_TURNING_ON -> {
                                    if (sharedPreference != null &&
                                                    sharedPreference.isBluetoothLocked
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

    private val syncStatusObserver =
            SyncStatusObserver {
                if (!sharedPreference.isAutoSyncLocked) return@SyncStatusObserver

                if (skipNextPowerSaveLock) {
                    skipNextPowerSaveLock = false
                    return@SyncStatusObserver
                }

                // 4 = auto-sync lock
                showLockScreen("", Bundle().apply { putInt("lock_for", 4) })
            }

    private val lockDialogReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val extras = intent?.extras ?: return

                    extras.keySet().forEach {
                        TimberUtils.d(tag, "Key => $it; Value => ${extras.get(it)}")
                    }
                    val uig = extras.getBoolean("IS_UNLOCKED")

                    if (intent.extras?.containsKey("lock_for") != true) {
                        return
                    }

                    when (intent.extras?.getInt("lock_for")) {
                        2 -> {
                            if (!uig) {
                                lastWifiState = null
                                return
                            }

                            ignoreWifiChange = true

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

                            skipNextPowerSaveLock = true

                            val auto = ContentResolver.getMasterSyncAutomatically()
                            ContentResolver.setMasterSyncAutomatically(!auto)
                        }
                    }
                }
            }

    fun register(useWindowManager: Boolean) {
        lockDialogManager = LockDialog(context, sharedPreference, false, false, appUnlockInsight)
        unlockController = FocusDialogController(context, sharedPreference, useWindowManager)
        appLockTracker = PausedAppDialog(context, sharedPreference, useWindowManager)
        appLockMonitor = AppLimitExceedDialog(context, sharedPreference, useWindowManager)


        var filter =
                IntentFilter().apply {
                    addAction(Intent.ACTION_INSTALL_PACKAGE)
                    addAction(Intent.ACTION_PACKAGE_ADDED)
                    addAction(Intent.ACTION_PACKAGE_REMOVED)
                    addDataScheme("package")
                }

        context.registerReceiver(appInstalledReceiver, filter)

        filter =
                IntentFilter().apply {
                    addAction("LockDialogAction")
                }

        LocalBroadcastManager.getInstance(context).registerReceiver(lockDialogReceiver, filter)

        filter =
                IntentFilter().apply {
                    addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
                    addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                }

        context.registerReceiver(stateChangeReceiver, filter)

        ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS,
                syncStatusObserver)
    }

    fun unregister() {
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

        if (lockDialogManager?.dialog?.isShowing == true) {
            // It means dialog is already showing so below element should not be reinitialized
            return
        }

        lockDialogManager?.show(pack, bundle)
    }
}
