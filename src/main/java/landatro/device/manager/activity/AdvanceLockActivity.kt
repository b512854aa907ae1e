/*
 * Shows seven lock switches and turns each flip into a stored flag, a locked package entry, or a
 * device admin request. populateList builds the rows from current preferences, permission checks
 * and admin status, then hands them to AdvanceLockAdapter with this activity as the listener, so
 * flips come back through onToggle keyed by the ids 34 to 40. When a row needs a permission that
 * is missing, a dialog or system settings screen is opened instead. On return, onActivityResult
 * rebuilds the list so each switch shows the real granted state. Both paths end in
 * serviceStarter.startServices.
 */
package landatro.device.manager.activity

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import landatro.device.manager.admin.AdminReceiver
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.async.tasks.AdvanceLockActivityBase
import app.async.tasks.BaseActivity
import app.ui.adapter.AdvanceLockAdapter
import app.model.NamedEntry
import app.applock.ServiceStarter
import app.analytics.AnalyticsLogger
import app.billing.BillingHelper
import app.ui.binding.RecyclerListBinding2
import app.ui.dialog2.AppDialogs
import app.ui.dialog2.DialogButtonCallbacks
import app.device.util.DeviceUtils
import app.util.time.AppUtils

import java.util.ArrayList

class AdvanceLockActivity : AdvanceLockActivityBase(), AdvanceLockAdapter.ToggleListener {

    /**
     * Request codes for the settings screens started here; onActivityResult does not branch on
     * them and rebuilds the whole list for any result.
     */
    private val NOTIFICATION_REQ_CODE = 10
    private val DEVICE_ADMIN_REQ_CODE = 11
    private val USAGE_ACCESS_REQ_CODE = 12

    /**
     * Built on first use, once the activity can serve as a context; names the receiver that the
     * uninstall protection row adds or removes as device admin.
     */
    private val adminComponent: ComponentName by lazy {
        ComponentName(this, AdminReceiver::class.java)
    }
    private val devicePolicyManager: DevicePolicyManager by lazy {
        getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    }

    private lateinit var binding: RecyclerListBinding2
    lateinit var myAnalytics: AnalyticsLogger
    lateinit var playBillingHelper: BillingHelper

    lateinit var serviceStarter: ServiceStarter

    override fun initDependencies() {
        myAnalytics.logScreenViewWithClass("Advance Lock", "")
    }

    override fun bindViews() {
        initToolbar()
    }

    fun initToolbar() {
        setupToolbar("Advance Lock", object : BaseActivity.NavCallback {
            override fun onNavigate() {
                onBackPressed()
            }
        })
    }

    override fun loadData() {
        populateList()
    }

    override fun setupListeners() {
    }

    override fun setupViewModel() {
    }

    /**
     * item.enabled is the switch's new state, and the ids match those given in populateList. For
     * 34 and 36 the locked package list only changes when usage access is already granted;
     * otherwise preferences stay as they were and the permission dialog is offered, and cancelling
     * it rebuilds the list so the switch falls back to its stored state.
     */
    override fun onToggle(item: NamedEntry) {
        playBillingHelper

        when (item.id) {
            34 -> if (DeviceUtils.hasUsageStatsPermission(context)) {
                if (item.enabled) {
                    prefs.addLockedApp("com.android.vending")
                } else {
                    prefs.removeLockedApp("com.android.vending")
                }
            } else {
                showUsagePermissionDialog()
            }

            // Without listener access the flag is forced to false before asking. After access is
            // granted, the row still reads off until the user flips it again, because populateList
            // needs both the flag and the access.
            35 -> if (DeviceUtils.isNotificationListenerEnabled(context)) {
                myAnalytics.logAppLockEvent("Private Notifications", item.enabled)
                val editor = prefs.editor
                editor.putBoolean("PRIVATE_NOTIFICATION", item.enabled)
                editor.apply()
            } else {
                val editor = prefs.editor
                editor.putBoolean("PRIVATE_NOTIFICATION", false)
                editor.apply()
                showAlertDialog2(
                    getString(R.string.alert),
                    getString(R.string.private_notifcation_alert_desc),
                    getString(R.string.allow), getString(R.string.deny),
                    object : DialogButtonCallbacks {
                        override fun onPositive(dialogFragment: DialogInterface) {
                            dialogFragment.dismiss()

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                startActivityForResult(
                                    Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS),
                                    NOTIFICATION_REQ_CODE
                                )
                            } else {
                                startActivityForResult(
                                    Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS),
                                    NOTIFICATION_REQ_CODE
                                )
                            }

                        }

                        // Rebuilding after deny snaps the switch back to off, since the flag was
                        // just cleared.
                        override fun onNegative(dialogFragment: DialogInterface) {
                            dialogFragment.dismiss()
                            populateList()
                        }
                    }
                )
            }

            36 -> if (DeviceUtils.hasUsageStatsPermission(context)) {
                if (item.enabled) {
                    prefs.addLockedApp("com.android.settings")
                } else {
                    prefs.removeLockedApp("com.android.settings")
                }
            } else {
                showUsagePermissionDialog()
            }

            37 -> {
                myAnalytics.logAppLockEvent("Auto Sync Lock", item.enabled)
                val editor = prefs.editor
                editor.putBoolean("AUTO_SYNC_LOCKED", item.enabled)
                editor.apply()
            }

            38 -> {
                myAnalytics.logAppLockEvent("Bluetooth Lock", item.enabled)
                val editor = prefs.editor
                editor.putBoolean("BLUETOOTH_LOCKED", item.enabled)
                editor.apply()
            }

            39 -> {
                myAnalytics.logAppLockEvent("WiFi Lock", item.enabled)
                val editor = prefs.editor
                editor.putBoolean("WIFI_LOCKED", item.enabled)
                editor.apply()
            }

            // Turning on only opens the system consent screen; the row's state is read from
            // isAdminActive when the list is rebuilt, so declining leaves it off. Turning off
            // removes the admin at once.
            40 -> {
                myAnalytics.logAppLockEvent("Prevent From Uninstall", item.enabled)
                if (item.enabled) {
                    var intent: Intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent)
                    intent.putExtra(
                        DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        getString(R.string.device_admin_explanation)
                    );
                    startActivityForResult(intent, DEVICE_ADMIN_REQ_CODE)
                } else {
                    devicePolicyManager.removeActiveAdmin(adminComponent)
                }
            }
        }

        // Runs after every toggle, including ones that only opened a dialog or settings screen.
        serviceStarter.startServices();
    }

    /**
     * Signature matches DialogInterface.OnClickListener; the button index is not used.
     */
    private fun onUsageDialogCancel(di: DialogInterface, i: Int) {
        di.dismiss()
        populateList()
    }

    /**
     * Dismisses the dialog, then opens the usage access settings screen with
     * USAGE_ACCESS_REQ_CODE, so the list is rebuilt when the user comes back.
     */
    private fun onUsageDialogGrant(di: DialogInterface, i: Int) {
        di.dismiss()

        AppController.requestPermission(this, "android.permission.PACKAGE_USAGE_STATS", 13)

        startActivityForResult(
            Intent(
                Settings.ACTION_USAGE_ACCESS_SETTINGS
            ), USAGE_ACCESS_REQ_CODE
        )

        val string = getString(R.string.instruction_app_usage_permission)

        if (string == context.getString(R.string.instruction_app_usage_permission)) {
            // Schedules an intent for HUDAppStat through AppUtils with a delay of 5000 ms, which
            // is 5 seconds after the settings screen opens.
            AppUtils.postDelayedSecond(
                context,
                Intent(context, HUDAppStat::class.java),
                Handler(),
                5000L
            )
        } else {
            AppDialogs.pendingPermission = string
            AppUtils.postDelayedFirst(context, Intent(context, HUD::class.java), Handler(), 5000L)
        }
    }

    /**
     * Rebuilds all seven rows from current state and swaps in a new adapter each time, rather than
     * updating the old one. It is called on load, after a cancelled dialog and after every
     * activity result. Row 40 reads the live admin state rather than a preference.
     */
    private fun populateList() {
        val items = ArrayList<NamedEntry>()

        items.add(
            NamedEntry(
                34, getString(R.string.google_play_store),
                getString(R.string.al_play_store_desc),
                R.drawable.set_playstore, prefs.isAppLocked("com.android.vending")
            )
        )

        items.add(
            NamedEntry(
                35,
                getString(R.string.private_notification), getString(R.string.private_notification_desc),
                R.drawable.set_notif, prefs.isPrivateNotification && DeviceUtils.isNotificationListenerEnabled(context)
            )
        )

        items.add(
            NamedEntry(
                36, getString(R.string.settings), getString(R.string.ad_setting_desc),
                R.drawable.set_settings, prefs.isAppLocked("com.android.settings")
            )
        )

        items.add(
            NamedEntry(
                37, getString(R.string.auto_sync),
                getString(R.string.auto_sync_desc), R.drawable.set_sync, prefs.isAutoSyncLocked
            )
        )

        items.add(
            NamedEntry(
                38, getString(R.string.bluetooth),
                getString(R.string.al_bluetooth_desc),
                R.drawable.set_bluetooth, prefs.isBluetoothLocked
            )
        )

        items.add(
            NamedEntry(
                39, getString(R.string.wifi),
                getString(R.string.al_wifi), R.drawable.set_wifi, prefs.isWifiLocked
            )
        )

        items.add(
            NamedEntry(
                40, getString(R.string.protect_from_uninstall),
                getString(R.string.protect_from_uninstall_desc),
                R.drawable.set_protect, devicePolicyManager.isAdminActive(adminComponent)
            )
        )

        // A new adapter replaces the old one, with this activity as its ToggleListener, so later
        // flips reach onToggle.
        binding.recyclerView.adapter = AdvanceLockAdapter(items, this)

        serviceStarter.startServices()
    }

    /**
     * AppDialogs.currentAlert is a shared slot for the dialog now on screen. A visible one is
     * dismissed first, so repeated flips on rows 34 and 36 do not stack dialogs.
     */
    private fun showUsagePermissionDialog() {
        val title = resources.getString(R.string.app_usage_lock_permission)
        val noText = resources.getString(R.string.no)
        val yesText = resources.getString(R.string.grant_permission)
        val noListener = DialogInterface.OnClickListener { di, i -> onUsageDialogCancel(di, i) }
        val yesListener = DialogInterface.OnClickListener { di, i ->
            onUsageDialogGrant(
                di,
                i
            )
        }

        // Only one such dialog is kept on screen at a time
        val shownDialog = AppDialogs.currentAlert
        if (shownDialog != null && shownDialog.isShowing) {
            AppDialogs.currentAlert?.dismiss()
        }
        // The new dialog is stored so the next call can find and dismiss it.
        AppDialogs.currentAlert = MaterialAlertDialogBuilder(context)
            .setMessage(title)
            .setPositiveButton(yesText, yesListener)
            .setNegativeButton(noText, noListener)
            .show()
    }

    /**
     * Any request code and result, including a cancelled one, leads to a rebuild, so the switches
     * match what the user actually granted or declined.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        populateList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before init() because populateList writes to binding.recyclerView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advance_lock)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        playBillingHelper
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_purchase -> {
                playBillingHelper
            }
            else -> {
                // do nothing
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
