/*
 * Shows one installed app in an expanded bottom sheet: icon, name, version, cache, data, code and
 * total sizes, last update date and permission count, plus rows that act on the app. newInstance
 * puts the app into the arguments and shows the sheet. onCreateView reads the app back, fills the
 * views and wires each row to a private action. Many actions leave for a system screen and briefly
 * start a HUD service that carries an instruction text. Results come back through onActivityResult
 * by request code, and chooser picks come back through onCountChanged. Changes are reported to an
 * optional AppChangeListener.
 */
package app.ui.sheet2

import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import landatro.device.manager.activity.Specific_App_Permission
import landatro.device.manager.application.AppController
import landatro.device.manager.applock.VerifyPassword
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat
import landatro.device.manager.work_manager.UpdateAppsWorker

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.files.listeners.OnIntCountListener
import app.async.tasks.AppUtils as TaskAppUtils
import app.model.AppItem
import app.applock.ServiceStarter
import app.util.AppUtils
import app.util.AppPreferences
import app.util.FileHelper
import app.util.InputUtils
import app.device.util.DeviceUtils
import app.device.util.ShareHelper
import app.ui.binding.AppDetailBindingBase
import app.ui.dialog2.AppDialogs
import app.files.model.AppInfo
import app.database.AppStore
import app.ui.adapter.ChooserAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.io.FileUtils

/**
 * Implements OnIntCountListener because each ChooserAdapter built here receives this sheet.
 * onCountChanged then gets the picked row as a position and uses it as an index into chooserItems.
 */
class AppDetailBottomSheet : InjectableSheetBase(), OnIntCountListener {

    companion object {
        /**
         * Returns a sheet that is already shown under the tag AppDetailBottomSheet, with appsModel
         * stored under ARG_APPS_MODEL. A null appsModel still shows the sheet, and onCreateView
         * then dismisses it at once.
         */
        @JvmStatic
        fun newInstance(
            manager: FragmentManager,
            appsModel: AppInfo?
        ): AppDetailBottomSheet {
            return AppDetailBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_APPS_MODEL", appsModel)
                }
                show(manager, "AppDetailBottomSheet")
            }
        }
    }

    /**
     * Called with the selected app after a password-confirmed lock toggle, after an uninstall is
     * cancelled, and after a confirmed uninstall once the database update has finished.
     */
    interface AppChangeListener {
        fun onAppChanged(app: AppInfo?)
    }

    /**
     * The injected fields are lateinit, so reading them before injection throws
     * UninitializedPropertyAccessException. prefs holds the locked list, the rate-alert counter,
     * the fingerprint flag and the save-APK flag used below.
     */
    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var myDatabase: MyDatabase

    @Inject
    lateinit var serviceStarter: ServiceStarter

    /**
     * Optional and nullable, so every notification uses a safe call. It is set through setListener
     * or setAppChangeListener.
     */
    private var listener: AppChangeListener? = null

    /**
     * Null until onCreateView inflates bs_app_info. scheduleAppUpdate dereferences it with !!, so
     * it can only run after inflation.
     */
    private var binding: AppDetailBindingBase? = null
    /**
     * The model this sheet shows. getFile may fill its filePath the first time the APK is needed.
     */
    private var selectedApp: AppInfo? = null
    /**
     * Store for backup and uninstall records. onCreateView opens it, each write reopens it and
     * closes its database, and onDestroyView closes its helper.
     */
    private var backupDb: AppStore? = null
    /**
     * When set, prepareShareApk offers the copied APK through a share chooser once and then clears
     * the flag.
     */
    private var shareAfterFetch = false
    /**
     * The most recent APK copy target. A cancelled uninstall (request 6) deletes it.
     */
    private var sharedFile: File? = null
    /**
     * The apps that onCountChanged shares. shareApk sets it to a one-item list.
     */
    private var selectedList = ArrayList<AppInfo>()
    /**
     * These two flags choose the path onCountChanged takes. multipleMode sends APK files and is
     * checked first; textMode sends a text list.
     */
    private var multipleMode = false
    private var textMode = false
    /**
     * This request returns to onActivityResult, which then opens the security and device admin
     * screens for an admin app.
     */
    private val FORCE_STOP_REQUEST = 1244
    /**
     * This code and REQUEST_CODE_USAGE_ACCESS both lead back into requestOverlayPermission.
     */
    @JvmField val OVERLAY_PERMISSION_REQUEST_CODE = 1234
    private val REQUEST_CODE_USAGE_ACCESS = 12345

    /**
     * The share targets that the chooser dialog lists. Positions from the dialog index into it, so
     * the list must not be replaced while a dialog built from it is open.
     */
    private var chooserItems = ArrayList<AppItem>()

    // ==================== LIFE CYCLE ====================

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expands the sheet as soon as it shows, so all rows are visible without dragging.
        dialog.setOnShowListener { d -> expandSheet(dialog, d) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.bs_app_info, container, false)

        // Read from the Bundle that newInstance wrote. It is null when the caller passed null.
        selectedApp = arguments?.getParcelable("ARG_APPS_MODEL")
        backupDb = AppStore(context)
        // Opened here for the whole life of the view and closed in onDestroyView.
        backupDb!!.open()

        // With no app there is nothing to show, so the sheet dismisses itself and wires no clicks.
        // The view is still returned.
        if (selectedApp == null) {
            dismissAllowingStateLoss()
        } else {
            // Depending on usage access, this either queues the app refresh or shows the
            // usage-permission panel.
            scheduleAppUpdate()
            val app = selectedApp!!
            val icon = AppUtils.getAppIcon(context, app.packageName!!)
            DeviceUtils.loadImageWithPlaceholder(context, icon, binding?.imgAppIcon)
            binding!!.txtAppName.text = app.appName
            binding?.txtVersion?.text = app.versionName

            binding?.txtCacheSize?.text = DeviceUtils.formatFileSizeTwoDecimals(app.cacheSize)
            binding?.txtDataSize?.text = DeviceUtils.formatFileSizeTwoDecimals(app.dataSize)
            binding?.txtAppSize?.text = DeviceUtils.formatFileSizeTwoDecimals(app.codeSize)
            // The total is the plain sum before formatting. For example, data 1000, cache 200 and
            // code 3000 bytes give 4200 bytes.
            binding?.txtTotalSize?.text =
                DeviceUtils.formatFileSizeTwoDecimals(app.dataSize + app.cacheSize + app.codeSize)

            // lastUpdateTime is in epoch milliseconds and is shown as day/month/year in the
            // default time zone. For example, 0 in a UTC zone shows 01/01/1970.
            binding?.txtLastUpdated?.text = getString(R.string.last_updated_value,
                SimpleDateFormat("dd/MM/yyyy", Locale.US).format(
                    Calendar.getInstance().apply { timeInMillis = app.lastUpdateTime }.time))

            // A null permission list passes null as the format argument instead of a count.
            binding?.txtPermissions?.text = getString(R.string.value_permissions_requesting,
                app.permissions?.size?.toString())

            binding?.txtPermissions?.setOnClickListener { openPermissionScreen(it) }

            // System apps lose the store and settings rows here, and the uninstall row is
            // relabelled with the remove text.
            if (app.isSystemApp) {
                binding?.llPlayStore?.visibility = View.GONE
                binding?.llAppSettings?.visibility = View.GONE
                binding?.txtUninstall?.text = getString(R.string.remove)
            }

            binding?.llAppSettings?.setOnClickListener { openAppSettings(it) }
            // The lock icon is selected when the package is in prefs.lockedApps. onActivityResult
            // refreshes it after a toggle.
            binding?.imgLock?.isSelected = isAppListed(selectedApp!!.packageName!!)
            binding?.imgLock?.setOnClickListener { checkAndOpenPermissions(it) }
            binding?.llPlayStore?.setOnClickListener { openPlayStore(it) }
            binding?.txtUsageAccess?.setOnClickListener { openUsageAccess(it) }
            binding?.btnOpen?.setOnClickListener { launchApp(it) }
            // The uninstall row goes through handleForceStop. That method picks settings for
            // system apps, backup then uninstall for user apps, and the admin flow for device
            // admins.
            binding?.llUninstall?.setOnClickListener { handleForceStop(it) }
            binding?.llShare?.setOnClickListener { shareApk(it) }
            binding?.txtClearCache?.setOnClickListener { clearCache(it) }
            binding?.imgClose?.setOnClickListener { closeSheet(it) }
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Rechecks usage access each time the sheet resumes. For example, after the user grants
        // access in settings and returns, the panel hides and the refresh is queued.
        scheduleAppUpdate()
    }

    override fun onDestroyView() {
        // Matches the open in onCreateView, so the store's helper lives exactly as long as the
        // view.
        backupDb?.dbHelper?.close()
        super.onDestroyView()
    }

    private fun expandSheet(
        dialog: BottomSheetDialog,
        dialogInterface: DialogInterface
    ) {
        // The !! throws if the dialog has no Material design_bottom_sheet container. Setting
        // STATE_EXPANDED opens the sheet fully instead of at its peek height.
        val bottomSheet = dialog.findViewById<FrameLayout>(landatro.device.manager.pro.R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheet)
            .apply { state = BottomSheetBehavior.STATE_EXPANDED }
    }

    fun setListener(mListener: AppChangeListener) {
        listener = mListener
    }

    /**
     * Second name for the same setter; it only forwards to setListener.
     */
    fun setAppChangeListener(mListener: AppChangeListener) = setListener(mListener)

    // ==================== ACTIONS ====================

    private fun openPermissionScreen(view: View) {
        // The sheet is dismissed before the permission screen opens. A null permission list is
        // sent as an empty list.
        dismissAllowingStateLoss()
        val intent = Intent(context, Specific_App_Permission::class.java)
        intent.putExtra("app_name", selectedApp?.appName)
        intent.putStringArrayListExtra(
            "permission_list",
            ArrayList(selectedApp?.permissions ?: arrayListOf())
        )
        startActivity(intent)
    }

    private fun openAppSettings(view: View) {
        // A failure to start the settings screen is swallowed, so the tap then does nothing.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${selectedApp?.packageName}")
        }.also {
            try {
                startActivity(it)
            } catch (e: Exception) {
            }
        }
    }

    private fun checkAndOpenPermissions(view: View) {
        // The lock toggle is gated by the permission chain: overlay first, then usage access, then
        // the password screen.
        requestOverlayPermission()
    }

    private fun openPlayStore(view: View) {
        // Tries the store app's link first. ActivityNotFoundException means no store app is
        // present, and the web page is used instead.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${selectedApp?.packageName}"))
            )
        } catch (e: ActivityNotFoundException) {
            // This second start is not wrapped, so a device with no browser would throw here.
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${selectedApp?.packageName}"))
            )
        }
    }

    private fun openUsageAccess(view: View) {
        try {
            // Opens the usage access list, then starts a HUD service carrying the usage
            // instruction text.
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            startActivity(intent)

            val currentAct = activity
            val currentMessage = getString(R.string.instruction_app_usage_permission)

            // Both sides resolve the same string resource, so the HUDAppStat branch runs whenever
            // the activity is attached.
            if (currentMessage == currentAct?.getString(R.string.instruction_app_usage_permission)) {
                val serviceIntent = Intent(currentAct, HUDAppStat::class.java)
                currentAct?.startService(serviceIntent)
                // Handler() uses the main looper here. The HUD service is stopped 5000 ms after it
                // starts.
                Handler().postDelayed({
                    AppDialogs.stopHudServiceSafely(currentAct, serviceIntent)
                }, 5000)
            } else {
                AppDialogs.pendingPermission = currentMessage
                val serviceIntent = Intent(currentAct, HUD::class.java)
                currentAct?.startService(serviceIntent)
                Handler().postDelayed({
                    AppDialogs.stopHudServiceSafely(currentAct, serviceIntent)
                }, 5000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun launchApp(view: View) {
        try {
            // Apps with no launcher entry return a null intent, and then nothing happens. Any
            // other failure is swallowed.
            context?.packageManager?.getLaunchIntentForPackage(TaskAppUtils.asString(selectedApp?.packageName))?.let {
                context?.startActivity(it)
            }
        } catch (e: Exception) {
        }
    }

    private fun handleForceStop(view: View) {
        // Active device admins cannot be uninstalled until admin is removed, so admin status picks
        // the path.
        val dpm = context?.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // groupBy turns the admin components into a map keyed by package, and containsKey then
        // asks whether any active admin belongs to the selected app. activeAdmins is null when no
        // admin is active, which makes isAdmin false.
        val admins = dpm.activeAdmins?.groupBy { it?.packageName }
        val isAdmin = admins?.containsKey(selectedApp?.packageName) == true

        if (!isAdmin) {
            if (selectedApp!!.isSystemApp) {
                // System app: open its settings page instead
                binding?.llAppSettings?.performClick()
            } else {
                // User app: back up the APK, then ask to uninstall it
                notifyHostSecondary()
                // The APK copy runs on the io scheduler. uninstallApp runs on the main thread
                // afterwards even when no backup was made, because prepareShareApk catches its own
                // exceptions.
                autoDisposable.addDisposable(
                    Observable.fromCallable { prepareShareApk() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ uninstallApp() }, { t -> logFailure(t) })
                )
            }
        } else {
            // Admin path. From M on, the instruction HUD needs overlay permission. Without it, the
            // sheet shows the overlay prompt, or just the app's settings when the fingerprint flag
            // is set.
            context?.let { cContext ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(cContext)) {
                        if(!prefs.isFingerprintAllowed){
                            showOverlayPrompt()
                        } else {
                            DeviceUtils.openAppSettings(activity,selectedApp?.packageName!!)

                        }
                    } else {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.parse("package:${selectedApp?.packageName}")
                        }
                        // The result returns as FORCE_STOP_REQUEST, where the flow moves on to the
                        // device admin screens.
                        startActivityForResult(intent, FORCE_STOP_REQUEST)

                        val currentMessage = getString(R.string.setting_force_stop_instruction)
                        val currentAct = context
                        // HUDAppStat runs only when the force-stop text equals the usage
                        // instruction text. Otherwise the text is stored in
                        // AppDialogs.pendingPermission and HUD is started, then stopped after 5000
                        // ms.
                        if (currentMessage == currentAct?.getString(R.string.instruction_app_usage_permission)) {
                            val serviceIntent = Intent(cContext, HUDAppStat::class.java)
                            cContext.startService(serviceIntent)
                            Handler().postDelayed({
                                AppDialogs.stopHudServiceSafely(cContext, serviceIntent)
                            }, 5000)
                        } else {
                            AppDialogs.pendingPermission = currentMessage
                            val serviceIntent = Intent(cContext, HUD::class.java)
                            cContext.startService(serviceIntent)
                            Handler().postDelayed({
                                AppDialogs.stopHudServiceSafely(cContext, serviceIntent)
                            }, 5000)
                        }
                    }
                } else {
                    // Before M no overlay check is made; the same details screen and HUD steps run
                    // directly.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:${selectedApp?.packageName}")
                    }
                    startActivityForResult(intent, FORCE_STOP_REQUEST)

                    val currentMessage = getString(R.string.setting_force_stop_instruction)
                    val currentAct = context
                    if (currentMessage == currentAct?.getString(R.string.instruction_app_usage_permission)) {
                        val serviceIntent = Intent(cContext, HUDAppStat::class.java)
                        cContext.startService(serviceIntent)
                        Handler().postDelayed({
                            AppDialogs.stopHudServiceSafely(cContext, serviceIntent)
                        }, 5000)
                    } else {
                        AppDialogs.pendingPermission = currentMessage
                        val serviceIntent = Intent(cContext, HUD::class.java)
                        cContext.startService(serviceIntent)
                        Handler().postDelayed({
                            AppDialogs.stopHudServiceSafely(cContext, serviceIntent)
                        }, 5000)
                    }
                }
            }
        }
    }

    /**
     * Called on an io thread from handleForceStop. It does nothing unless the
     * save-APK-before-uninstall preference is on.
     */
    private fun prepareShareApk() {
        if (prefs.isSaveApkBeforeUninstall) {
            val model = selectedApp
            // The backup name is the package plus the version. For example, package a.b with
            // version 1.0 gives a.b_1.0, and a null version gives a.b_null.
            val file = FileHelper.INSTANCE.getApkFile(model?.packageName + "_" + model?.versionName)
            try {
                val sourceFile = getFile(model)
                if (sourceFile.exists()) {
                    // Set before copying, so a cancelled uninstall deletes this file even if the
                    // copy stopped partway.
                    sharedFile = file
                    FileUtils.copyFile(sourceFile, file)
                    // The store is reopened just for this save, and its database is closed right
                    // after.
                    backupDb!!.open()
                    backupDb!!.saveApp(model, file.toString())
                    backupDb!!.database.close()
                    if (shareAfterFetch) {
                        shareAfterFetch = false
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "application/vnd.android.package-archive"
                        // A detached sheet has no context, so the share is skipped but the backup
                        // and its record are kept.
                        if (context != null) {
                            intent.putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(
                                    context!!,
                                    "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                                    sharedFile!!
                                )
                            )
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            context?.startActivity(Intent.createChooser(intent, "Share app via"))
                        }
                    }
                    AppController.refreshApps()
                } else {
                    DeviceUtils.showToast(
                        context,
                        getString(R.string.app_file_not_found)
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Request code 6 brings the installer's outcome back to onActivityResult. EXTRA_RETURN_RESULT
     * asks the installer to report that result instead of finishing silently.
     */
    private fun uninstallApp() {
        notifyHostPrimary()
        val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
        intent.data = Uri.parse("package:" + selectedApp?.packageName!!)
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        startActivityForResult(intent, 6)
    }

    /**
     * Starts in APK mode with SEND_MULTIPLE targets, so the list option works even if no mode
     * option was picked first.
     */
    private fun shareApk(view: View) {
        val appList = ArrayList<AppInfo>()
        appList.add(selectedApp!!)
        context?.let { context ->
            multipleMode = true
            chooserItems.clear()
            chooserItems = ShareHelper.findShareTargets(context, "android.intent.action.SEND_MULTIPLE",
                    "application/vnd.android.package-archive")
            selectedList = appList

            // Each lambda handles one option of the send dialog. The first two only switch mode
            // and refill chooserItems; the rest share at once.
            AppDialogs.showSendOptions(context, this@AppDetailBottomSheet,
                {
                    // Text mode uses the targets that accept SEND with text/plain. onCountChanged
                    // later sends the app list as text to the chosen one.
                    textMode = true
                    multipleMode = false
                    selectedList = appList
                    chooserItems.clear()
                    chooserItems = ShareHelper.findShareTargets(
                        context, Intent.ACTION_SEND,
                        "text/plain"
                    )
                },{
                    textMode = false
                    multipleMode = true
                    selectedList = appList
                    chooserItems.clear()
                    chooserItems = ShareHelper.findShareTargets(
                        context, Intent.ACTION_SEND_MULTIPLE,
                        "application/vnd.android.package-archive"
                    )
                },{
                    // Each direct text share adds one to the rate-alert counter.
                    ShareHelper.shareTextViaSms(context, appList)
                    prefs.countOfRateAlert = prefs.countOfRateAlert + 1
                },{
                    ShareHelper.shareTextViaEmail(context, appList)
                    prefs.countOfRateAlert = prefs.countOfRateAlert + 1
                },{
                    ShareHelper.shareTextViaWhatsApp(context, appList)
                    prefs.countOfRateAlert = prefs.countOfRateAlert + 1
                },{
                    ShareHelper.shareTextViaFacebookMessenger(context, appList)
                    prefs.countOfRateAlert = prefs.countOfRateAlert + 1
                },{
                    // APK options go through sendApkVia with position -1, meaning no chooser row
                    // has been picked.
                    sendApkVia(appList, "bluetooth", -1)
                },{
                    sendApkVia(appList, "email", -1)
                },{
                    sendApkVia(appList, "skype", -1)
                },{
                    sendApkVia(appList, "googledrive", -1)
                },{
                    // Lists chooserItems as the last mode option filled them. A tap on a row calls
                    // onCountChanged with its position.
                    selectedList = appList
                    val dialog = Dialog(context, R.style.Dialog_2)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.custom_choser_alert)
                    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dialog.setCancelable(true)
                    val recyclerView = dialog.findViewById<View>(R.id.Rv) as RecyclerView
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = ChooserAdapter(context, chooserItems, this@AppDetailBottomSheet)
                    dialog.show()
                },{
                    sendApkVia(appList, "moreoption", -1)
                }
            )
        }
    }

    /**
     * Opens the app's settings page so the cache can be cleared there. The cache instruction HUD
     * is shown only when overlays are allowed, and always before M.
     */
    private fun clearCache(view: View) {
        if (context != null) {
            val cacheContext: Context? = context
            val activity = activity

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(cacheContext)) {
                    if (!prefs.isFingerprintAllowed) {
                        showOverlayPrompt()

                    } else {
                        DeviceUtils.openAppSettings(activity, selectedApp?.packageName!!)
                    }
                } else {
                    DeviceUtils.openAppSettings(activity, selectedApp?.packageName!!)

                    val currentMessage = getString(R.string.setting_cache_instruction)
                    // Same branching as the force-stop flow: HUDAppStat only when the cache text
                    // equals the usage text. Otherwise the cache text goes to pendingPermission
                    // and HUD is started.
                    if (currentMessage == cacheContext?.getString(R.string.instruction_app_usage_permission)) {
                        val serviceIntent = Intent(cacheContext, HUDAppStat::class.java)
                        cacheContext?.startService(serviceIntent)
                        Handler().postDelayed({
                            AppDialogs.stopHudServiceSafely(cacheContext, serviceIntent)
                        }, 5000)
                    } else {
                        AppDialogs.pendingPermission = currentMessage
                        val serviceIntent = Intent(cacheContext, HUD::class.java)
                        cacheContext?.startService(serviceIntent)
                        Handler().postDelayed({
                            AppDialogs.stopHudServiceSafely(cacheContext, serviceIntent)
                        }, 5000)
                    }
                }
            } else {
                // Before M the settings page opens and the HUD starts without any overlay check.
                DeviceUtils.openAppSettings(activity, selectedApp?.packageName!!)

                val currentMessage = getString(R.string.setting_cache_instruction)
                if (currentMessage == cacheContext?.getString(R.string.instruction_app_usage_permission)) {
                    val serviceIntent = Intent(cacheContext, HUDAppStat::class.java)
                    cacheContext?.startService(serviceIntent)
                    Handler().postDelayed({
                        AppDialogs.stopHudServiceSafely(cacheContext, serviceIntent)
                    }, 5000)
                } else {
                    AppDialogs.pendingPermission = currentMessage
                    val serviceIntent = Intent(cacheContext, HUD::class.java)
                    cacheContext?.startService(serviceIntent)
                    Handler().postDelayed({
                        AppDialogs.stopHudServiceSafely(cacheContext, serviceIntent)
                    }, 5000)
                }
            }
        }
    }

    private fun closeSheet(view: View) {
        dismissAllowingStateLoss()
    }


    // ==================== HELPER ====================

    private fun getDatabaseId(): Int? {
        // Marks the package as deleted in the app table and returns the Int? from setAppDeleted.
        // It runs on the io scheduler after a confirmed uninstall.
        return myDatabase.appsDao().setAppDeleted(selectedApp?.packageName!!, true)
    }

    /**
     * result is not read. Finishing the database call is what notifies the listener and closes the
     * sheet.
     */
    private fun onDatabaseUpdated(result: Int?) {
        listener?.onAppChanged(selectedApp)
        dismissAllowingStateLoss()
    }

    private fun logFailure(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * The sheet parameter is used only for its host activity, and context is not read.
     */
    private fun openAppDetailsForOverlay(context: Context?, activity: AppDetailBottomSheet) {
        DeviceUtils.openAppSettings(activity.activity, selectedApp?.packageName!!)

    }

    /**
     * Requests overlay permission for this app's own package, taken from context.packageName, not
     * for the selected app.
     */
    private fun openOverlaySettings(activity: AppDetailBottomSheet, context: Context?) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context?.packageName))
        activity.startActivityForResult(intent, 19)
    }

    /**
     * Saves the dialog checkbox under overlay_permission through the shared editor. buttonView is
     * not read.
     */
    private fun onOverlayToggle(activity: AppDetailBottomSheet, buttonView: CompoundButton, isChecked: Boolean) {
        val preferences = activity.prefs
        preferences.editor.putBoolean("overlay_permission", isChecked)
        preferences.editor.apply()
    }

    /**
     * Returns as REQUEST_CODE_USAGE_ACCESS, which reruns requestOverlayPermission.
     */
    private fun openUsageSettings(activity: AppDetailBottomSheet, dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        activity.startActivityForResult(intent, activity.REQUEST_CODE_USAGE_ACCESS)
    }

    /**
     * Unique work under APP_ADDED_REMOVED with KEEP does not replace a request that is still
     * pending or running. So the calls from onCreateView and onResume queue one run while the
     * first is unfinished.
     */
    private fun scheduleAppUpdate() {

        context?.let { cContext ->
            if (DeviceUtils.hasUsageStatsPermission(cContext)) {
                val workManager = WorkManager.getInstance(cContext)
                val request = OneTimeWorkRequest.Builder(UpdateAppsWorker::class.java)

                workManager?.enqueueUniqueWork(
                    "APP_ADDED_REMOVED",
                    ExistingWorkPolicy.KEEP,
                    request.build()
                )
                // The panel hides only when usage access is granted, and shows again whenever it
                // is missing.
                binding!!.layoutUsagePermission.visibility = View.GONE
            } else {
                binding!!.layoutUsagePermission.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Returns early when detached. Its three callbacks open the app details, open overlay
     * settings, or store the checkbox state.
     */
    private fun showOverlayPrompt() {
        context ?: return
        val currentContext = context
        AppDialogs.showOverlayPermissionDialog(currentContext, {
            openAppDetailsForOverlay(currentContext, this)
        }, {
            openOverlaySettings(this, currentContext)
        }, { buttonView, isChecked ->
            onOverlayToggle(this, buttonView, isChecked)
        })
    }


    /**
     * Checks overlay permission, then usage access, then asks for the password, stopping at the
     * first step that is missing. Returns from the settings screens call it again, and before M it
     * does nothing.
     */
    private fun requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage("Overlay Permission Desc")
                    .setTitle("Overlay Permission")
                    .setPositiveButton("Allow") { _, _ ->
                        startActivityForResult(
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context?.packageName)),
                            OVERLAY_PERMISSION_REQUEST_CODE
                        )
                    }
                builder.show()
            } else {
                val appOps = context?.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val currentContext = context
                // With no context, mode 0 is used, which equals MODE_ALLOWED, so the usage check
                // passes.
                val mode = if (currentContext == null) {
                    0
                } else {
                    appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(),
                        currentContext.packageName
                    )
                }
                if (mode != AppOpsManager.MODE_ALLOWED) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage("Usage access dialog")
                        .setTitle("Usage Access Permission")
                        .setPositiveButton("Allow") { dialog, which -> openUsageSettings(this, dialog, which) }
                    builder.show()
                } else {
                    // Passes 2 when the package is already locked and 3 when it is not. Both
                    // answers come back under 1111.
                    if (isAppListed(selectedApp!!.packageName!!)) {
                        VerifyPassword.startForResult(this, 1111, 2)
                        return
                    }
                    VerifyPassword.startForResult(this, 1111, 3)
                }
            }
        }
    }

    /**
     * Fills filePath from sourceDir on first use and stores it on the model, so later calls skip
     * the lookup. getApplicationInfo throws NameNotFoundException for an unknown package; both
     * callers catch it.
     */
    private fun getFile(app: AppInfo?): File {
        if (app?.filePath == null) {
            val packageInfo = app?.packageName?.let {
                context?.packageManager?.getApplicationInfo(it, 0)
            }
            app?.filePath= packageInfo?.sourceDir
        }
        return File(app?.filePath)
    }

    /**
     * Linear scan of the locked list. An empty list, or a package not in it, gives false.
     */
    private fun isAppListed(packageName: String): Boolean {
        val appList = prefs.lockedApps
        if (appList.isNotEmpty()) {
            for (s in appList) {
                if (s == packageName) return true
            }
        }
        return false
    }

    /**
     * Copies each APK on the IO dispatcher into its named backup file and collects the copies in
     * fList. It then hands fList to the target that viaWhich names, matched without regard to
     * case.
     */
    private fun sendApkVia(model: ArrayList<AppInfo>, viaWhich: String, position: Int?) {
        context ?: return
        notifyHostSecondary()
        lifecycleScope.launch(Dispatchers.Main) {
            val fList = ArrayList<File>()
            // An empty list returns before any copy and before the rate counter changes.
            if (model.isEmpty()) return@launch
            withContext(Dispatchers.IO) {
            for (i in model.indices) {
                val file = FileHelper.INSTANCE.getApkFile(model[i].packageName + "_" + model[i].versionName)
                try {
                    val sourceFile = getFile(model[i])
                    if (sourceFile.exists()) {
                        sharedFile = file
                        FileUtils.copyFile(sourceFile, file)
                        fList.add(file)
                    } else {
                        // A missing source file shows a toast on Main and skips that app, and the
                        // loop goes on. fList can therefore end up shorter than model.
                        withContext(Dispatchers.Main) {
                            notifyHostPrimary()
                            DeviceUtils.showToast(context, getString(R.string.no_item_found))
                        }
                    }
                } catch (e: java.lang.Exception) {
                    withContext(Dispatchers.Main) {
                        notifyHostPrimary()
                    }
                    e.printStackTrace()
                }
            }
            }
            withContext(Dispatchers.Main) {
                notifyHostPrimary()
            }
            // Counted once per call, whether or not any copy succeeded.
            prefs.countOfRateAlert = prefs.countOfRateAlert + 1
            activity?.let { act: FragmentActivity ->
                when {
                    viaWhich.equals("bluetooth", ignoreCase = true) -> ShareHelper.shareMultipleViaBluetooth(act, fList)
                    viaWhich.equals("email", ignoreCase = true) -> ShareHelper.shareApkViaGmail(context, act, fList, model)
                    viaWhich.equals("skype", ignoreCase = true) -> ShareHelper.shareFilesViaSkype(context, act, fList)
                    viaWhich.equals("moreoption", ignoreCase = true) && (position == null || position < 0) -> {
                        // "More" names no target: the targets are listed, and the pick comes back
                        // through onCountChanged with its position.
                        multipleMode = true
                        val dialog = Dialog(act, R.style.Dialog_2)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.custom_choser_alert)
                        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        val recyclerView = dialog.findViewById<View>(R.id.Rv) as RecyclerView
                        recyclerView.layoutManager = LinearLayoutManager(act)
                        recyclerView.adapter = ChooserAdapter(act, chooserItems, this@AppDetailBottomSheet)
                        dialog.show()
                    }
                    // A null position was taken by the branch above, so position!! is safe here.
                    // The chosen row's package gets the APKs, and a bad index is swallowed.
                    viaWhich.equals("moreoption", ignoreCase = true) -> {
                        try {
                            val chooserPkgInfo = chooserItems[position!!].packageName
                            AppUtils.shareFiles(context, act, Intent.ACTION_SEND_MULTIPLE,
                                chooserPkgInfo, "application/vnd.android.package-archive",
                                fList, model
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // A viaWhich with no branch copies the files and then does nothing with them.
                    viaWhich.equals("googledrive", ignoreCase = true) -> ShareHelper.shareFilesViaGoogleDrive(context, act, fList)
                }
            }
        }
    }


    /**
     * Receives the picked chooser row. In APK mode it reruns sendApkVia with that position, which
     * copies the files again before sending.
     */
    override fun onCountChanged(position: Int) {
        if (multipleMode) {
            sendApkVia(selectedList, "moreoption", position)
        } else if (textMode) {
            // Text mode counts the share, then sends selectedList as text to the picked package. A
            // bad index is swallowed.
            prefs.countOfRateAlert = prefs.countOfRateAlert + 1
            try {
                activity?.let { act ->
                    val chooserPkgInfo = chooserItems[position].packageName

                    DeviceUtils.shareApps(act, Intent.ACTION_SEND, chooserPkgInfo, "text/plain", selectedList)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1111) {                                // callback from password screen
            if (resultCode == Activity.RESULT_OK) {
                // After the password check succeeds, the lock toggles: a locked package is removed
                // and any other package is added. The icon is then read back from the new list.
                if (isAppListed(selectedApp!!.packageName!!)) {
                    prefs.removeLockedApp(selectedApp!!.packageName!!)
                } else {
                    prefs.addLockedApp(selectedApp!!.packageName!!)
                }
                binding?.imgLock?.let { it.isSelected = isAppListed(selectedApp!!.packageName!!) }
                // Services are restarted after every toggle, and the sheet closes before the
                // listener is told.
                this.serviceStarter.startServices()

                this.dismissAllowingStateLoss()
                listener?.onAppChanged(selectedApp)
            }
        } else if (requestCode == 6 && resultCode == Activity.RESULT_CANCELED) {
            // Uninstall cancelled: drop the backed-up APK and its record
            try {
                // Each step uses safe calls, and any failure is swallowed, so the listener is
                // always told.
                sharedFile?.delete()
                backupDb?.open()
                backupDb?.deleteSavedApp(selectedApp?.packageName)
                backupDb?.database?.close()
            } catch (e: Exception) {
            }
            listener?.onAppChanged(selectedApp)
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            // Successful uninstall: it counts once, records the app as uninstalled, then marks the
            // package deleted on io. onDatabaseUpdated tells the listener and closes the sheet.
            prefs.countOfRateAlert = prefs.countOfRateAlert + 1
            backupDb?.open()
            backupDb?.saveUninstalledApp(selectedApp)
            backupDb?.database?.close()
            // A blank package name skips the database update, so the listener is not called and
            // the sheet stays open.
            if (!InputUtils.isBlankText(selectedApp?.packageName)) {
                autoDisposable.addDisposable(
                    Observable.fromCallable { getDatabaseId() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result -> onDatabaseUpdated(result) }, { t -> logFailure(t) })
                )
            }
            Observable.fromCallable { }
        } else if (requestCode == FORCE_STOP_REQUEST) {
            // Back from the details screen for an admin app. Without overlay permission, the
            // prompt or the settings page appears as in handleForceStop.
            context?.let { cContext ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(cContext)) {
                        if(!prefs.isFingerprintAllowed){
                            showOverlayPrompt()
                        } else {
                            DeviceUtils.openAppSettings(activity, selectedApp?.packageName!!)
                        }
                    } else {
                        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                        startActivity(intent)
                        // Security settings and then the device admin list start in that order, so
                        // the admin list opens on top.
                        startActivity(Intent().setComponent(ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings")))

                        // setting_admin_instruction takes the app name as its format argument. A
                        // null name is formatted as null.
                        val currentMessage = String.format(
                            getString(R.string.setting_admin_instruction),
                            selectedApp?.appName
                        )
                        val currentAct = context
                        if (currentMessage == currentAct?.getString(R.string.instruction_app_usage_permission)) {
                            val serviceIntent = Intent(currentAct, HUDAppStat::class.java)
                            currentAct?.startService(serviceIntent)
                            Handler().postDelayed({
                                AppDialogs.stopHudServiceSafely(currentAct, serviceIntent)
                            }, 5000)
                        } else {
                            AppDialogs.pendingPermission = currentMessage
                            val serviceIntent = Intent(currentAct, HUD::class.java)
                            currentAct?.startService(serviceIntent)
                            Handler().postDelayed({
                                AppDialogs.stopHudServiceSafely(currentAct, serviceIntent)
                            }, 5000)
                        }
                    }
                } else {

                    // Before M the app settings page opens instead of the admin screens, with the
                    // same admin instruction HUD.
                    DeviceUtils.openAppSettings(activity, selectedApp?.packageName!!)

                    val currentMessage = String.format(getString(R.string.setting_admin_instruction), selectedApp?.appName)
                    val currentAct = context
                    if (currentMessage == currentAct?.getString(R.string.instruction_app_usage_permission)) {
                        val serviceIntent = Intent(currentAct, HUDAppStat::class.java)
                        currentAct?.startService(serviceIntent)
                        Handler().postDelayed({
                            AppDialogs.stopHudServiceSafely(currentAct, serviceIntent)
                        }, 5000)
                    } else {
                        AppDialogs.pendingPermission = currentMessage
                        val serviceIntent = Intent(currentAct, HUD::class.java)
                        currentAct?.startService(serviceIntent)
                        Handler().postDelayed({
                            AppDialogs.stopHudServiceSafely(currentAct, serviceIntent)
                        }, 5000)
                    }
                }
            }
        } else if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE || requestCode == REQUEST_CODE_USAGE_ACCESS) {
            // Returns from the overlay (1234) and usage access (12345) screens re-run the
            // permission chain, so the flow resumes at whichever step is still missing.
            requestOverlayPermission()
        }
    }

}
