/*
 * Shows the user's non-system apps ranked by total usage time, limited to the top ten, and acts on
 * them: a detail sheet per app, uninstall tracking, APK and text sharing, and an
 * overlay-permission flow. setupAppList rebuilds the list from AppController's shared app list,
 * and onKeyValueChanged opens the detail sheet and registers a receiver for package removals. The
 * share handlers in the companion set flags and fill shareChoiceList; a later onCountChanged reads
 * those flags to pick a share path. Companion flags such as onViewCreated, installPending and
 * overlayRequested link onActivityResult to the onResume that runs when the user returns.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import landatro.device.manager.activity.AppStatsActivity
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat
import app.database.AppStore
import app.device.util.DeviceUtils
import app.device.util.ShareHelper
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnIntentListener
import app.files.listeners.OnStringIntegerListener
import app.files.model.AppInfo
import app.model.AppItem
import app.receiver.ExternalAppEventForwardingReceiver
import app.ui.adapter.AppStatsAdapter
import app.ui.adapter.ChooserAdapter
import app.ui.binding.HeaderListBinding
import app.ui.dialog2.AppDialogs
import app.ui.sheet2.AppDetailBottomSheet
import app.util.AppUtils
import app.util.FileHelper
import org.apache.commons.io.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for adapter clicks (onKeyValueChanged), chooser picks (onCountChanged),
 * package broadcasts (onIntentReceived) and detail-sheet changes (onAppChanged).
 */
class AppsStatsChildFragment : ListFragmentBase(), OnIntCountListener, OnStringIntegerListener, OnIntentListener, AppDetailBottomSheet.AppChangeListener {
    
    /**
     * Set in onCreateView; setupAppList reads itemList and emptyText from it, so the view must be
     * inflated before data is loaded.
     */
    lateinit var binding: HeaderListBinding

    var appAdapter: AppStatsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Recreated on each setupAppList call; every use opens it and then closes its db right after
     * one write.
     */
    lateinit var dbHelper: AppStore
    /**
     * Package of the app last opened in the detail sheet; the settings shortcuts in
     * onActivityResult, onResume and onOverlayPermissionGrantedA force it non-null, so one of them
     * fails if no app was opened first.
     */
    private var packageName: String? = null
    /**
     * Apps chosen for sharing; onRequestPermissionsResult sets it to null, and the later share
     * paths read it.
     */
    private var selectedApps: ArrayList<AppInfo>? = ArrayList()
    /**
     * onCountChanged checks this flag after moreOptionSelected, so a chooser pick shares plain
     * text only when the APK flag is off.
     */
    private var textShareSelected = false
    private var moreOptionSelected = false
    /**
     * Replaced with a fresh list at the start of each shareApps call and filled with the copied
     * APKs before the share intent is built.
     */
    private var apkFiles = ArrayList<File>()
    /**
     * Holds every non-system app in usage order; the adapter shows at most its first ten, so
     * adapter positions 0 to 9 match indexes here.
     */
    val appList = ArrayList<AppInfo>()
    /**
     * Share targets found for the current share mode; onCountChanged and the moreoption branch
     * index into it with the position the chooser reports.
     */
    private var shareChoiceList: ArrayList<AppItem> = ArrayList()

    private lateinit var mostUsedLabel: String

    companion object {
        /**
         * Last APK copy written by shareApps; onActivityResult deletes it when request 6 is
         * cancelled, and reading it before any copy throws, which that try block catches.
         */
        lateinit var pendingApkFile : File
        /**
         * Package name of the app last opened in the detail sheet. It lives in the companion, so
         * onActivityResult and onResume can still match it after the fragment is rebuilt.
         */
        var onViewCreated: String? = null

        /**
         * Set when the request 19 result succeeds, so the next onResume reloads the size of the
         * onViewCreated app.
         */
        var installPending = false
        /**
         * Set before the overlay settings screen opens; onResume checks it once, clears it, and
         * then starts the follow-up HUD service.
         */
        var overlayRequested = false
        /**
         * onResume clears this flag and takes no other action on it.
         */
        var needsRefresh = false

        /**
         * Switches to multi-APK mode: moreOptionSelected makes the next onCountChanged call
         * shareApps with the chosen target index, and the target list is rebuilt for
         * ACTION_SEND_MULTIPLE with the APK MIME type.
         */
        private fun onMultiApkShareClick(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            fragment.moreOptionSelected = true
            fragment.textShareSelected = false
            fragment.selectedApps = selectedApps
            fragment.shareChoiceList.clear()
            fragment.shareChoiceList = ShareHelper.findShareTargets(fragment.context, Intent.ACTION_SEND_MULTIPLE, "application/vnd.android.package-archive")
        }

        /**
         * Switches to text mode: textShareSelected makes the next onCountChanged send the app list
         * as text/plain to the chosen target.
         */
        private fun onTextShareClick(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            fragment.textShareSelected = true
            fragment.moreOptionSelected = false
            fragment.selectedApps = selectedApps
            fragment.shareChoiceList.clear()
            fragment.shareChoiceList = ShareHelper.findShareTargets(fragment.context, Intent.ACTION_SEND, "text/plain")
        }

        /**
         * Each direct text share adds one to prefs.countOfRateAlert, as do the three handlers that
         * follow.
         */
        private fun onBluetoothShareA(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            ShareHelper.shareTextViaSms(fragment.context, selectedApps!!)
            fragment.prefs.countOfRateAlert = fragment.prefs.countOfRateAlert + 1
        }

        private fun onEmailTextShare(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            ShareHelper.shareTextViaEmail(fragment.context, selectedApps!!)
            fragment.prefs.countOfRateAlert = fragment.prefs.countOfRateAlert + 1
        }

        private fun onShareViaSmsB(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            ShareHelper.shareTextViaWhatsApp(fragment.context, selectedApps!!)
            fragment.prefs.countOfRateAlert = fragment.prefs.countOfRateAlert + 1
        }

        private fun onShareViaSmsC(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            ShareHelper.shareTextViaFacebookMessenger(fragment.context, selectedApps!!)
            fragment.prefs.countOfRateAlert = fragment.prefs.countOfRateAlert + 1
        }

        /**
         * Passes -1 as the position; the moreoption branch in shareApps reads shareChoiceList at
         * that position inside a try that swallows any exception.
         */
        private fun onMoreOptionShare(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            fragment.selectedApps!!.clear()
            fragment.selectedApps = selectedApps
            fragment.shareApps(selectedApps, "moreoption", -1)
        }

        /**
         * Shows shareChoiceList in a chooser dialog with the fragment attached. It sets
         * textShareSelected but leaves moreOptionSelected as it was, so a target picked after
         * onMultiApkShareClick still goes down the APK path.
         */
        private fun onOverlayDialogShare(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            fragment.textShareSelected = true
            fragment.selectedApps!!.clear()
            fragment.selectedApps = selectedApps
            val context = fragment.context
            val list = fragment.shareChoiceList
            if (context != null) {
                // Full-screen chooser listing the share targets
                val dialog = Dialog(context, R.style.Dialog_2)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.custom_choser_alert)
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                dialog.setCancelable(true)
                val recyclerView = dialog.findViewById<View>(R.id.Rv) as RecyclerView
                recyclerView.layoutManager = LinearLayoutManager(context)
                // ChooserAdapter gets the same list object that onCountChanged later indexes, so
                // the reported position matches what the dialog showed.
                recyclerView.adapter = ChooserAdapter(context, list, fragment)
                dialog.show()
            }
        }

        /**
         * Each of these four handlers copies the selected APKs through shareApps with a fixed
         * target key; position -1 is never read outside the moreoption branch.
         */
        private fun onGoogleDriveShare(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            fragment.shareApps(selectedApps, "googledrive", -1)
        }

        private fun onSkypeShare(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            fragment.shareApps(selectedApps, "skype", -1)
        }

        private fun onEmailShare(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            fragment.shareApps(selectedApps, "email", -1)
        }

        private fun onBluetoothShareB(fragment: AppsStatsChildFragment, selectedApps: ArrayList<AppInfo>?, view: View?) {
            fragment.shareApps(selectedApps, "bluetooth", -1)
        }

        /**
         * Saves the dialog switch state under the overlay_permission key at once with apply;
         * nothing else is done here.
         */
        private fun onOverlaySwitchChanged(fragment: AppsStatsChildFragment, buttonView: CompoundButton, isChecked: Boolean) {
            val v = fragment.prefs
            v.editor.putBoolean("overlay_permission", isChecked)
            v.editor.apply()
        }

        /**
         * Sets overlayRequested before leaving, so onResume runs its follow-up when the user
         * returns from the overlay settings screen.
         */
        private fun onOverlayPermissionRequest(fragment: AppsStatsChildFragment, view: View?) {
            overlayRequested = true
            var intent: Intent? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fragment.context?.packageName))
            }
            // Request code 19 matches the overlay branch in onActivityResult.
            fragment.startActivityForResult(intent, 19)
        }

        private fun onOverlayPermissionGrantedA(fragment: AppsStatsChildFragment, view: View?) {

            // Opens the system settings page for the app last opened in the detail sheet, so it
            // needs packageName to be set.
            DeviceUtils.openAppSettings(fragment.activity, fragment.packageName!!)

        }

        /**
         * Sorts by totalTimeSpend, largest first, because the arguments are compared in reverse
         * order. With a1 at 100 and a2 at 300, compare(300, 100) is positive, so a1 sorts after
         * a2.
         */
        fun  sortByUsageOrder(a1: AppInfo, a2: AppInfo): Int {
            return  java.lang.Long.compare(a2.totalTimeSpend, a1.totalTimeSpend)
        }

        /**
         * Gives exactly the same ordering as sortByUsageOrder.
         */
        fun  sortByUsageDescending(a1: AppInfo, a2: AppInfo): Int {
            return java.lang.Long.compare(a2.totalTimeSpend, a1.totalTimeSpend)
        }
    }

    /**
     * value is an adapter position. It indexes appList directly, which is valid because the
     * adapter shows a prefix of appList in the same order. A null value throws.
     */
    override fun onKeyValueChanged(key: String, value: Int?) {
        val yourMutableList = ArrayList<AppInfo>()
        yourMutableList.addAll(appList)
        onViewCreated = yourMutableList[value!!].packageName
        packageName = yourMutableList[value].packageName
        val appName = yourMutableList[value].appName
        val path = yourMutableList[value].filePath
        val app = yourMutableList[value]
        val args = Bundle()
        args.putParcelable("ARG_APPS_MODEL", app)
        val bottomSheet = AppDetailBottomSheet()
        bottomSheet.arguments = args
        bottomSheet.show(childFragmentManager, "AppDetailBottomSheet")
        bottomSheet.setAppChangeListener(this)
        try {
            // Unregisters any receiver from an earlier call first so that only one stays
            // registered; the exception thrown when none is registered is swallowed.
            activity?.unregisterReceiver(AppStatsActivity.sharedSettings)
        } catch (e: Exception) {
        }
        // Builds the receiver with this fragment; it is saved in AppStatsActivity.sharedSettings
        // so that onDestroy and the next call here can unregister the same instance.
        AppStatsActivity.sharedSettings = ExternalAppEventForwardingReceiver(context, this)
        val intentFilter = IntentFilter(Intent.ACTION_PACKAGE_REMOVED)
        // ACTION_PACKAGE_REMOVED broadcasts carry a package: URI, so the filter needs the package
        // data scheme or it matches nothing.
        intentFilter.addDataScheme("package")

        activity?.registerReceiver(AppStatsActivity.sharedSettings, intentFilter)

    }

    override fun onAppChanged(app: AppInfo?) {
        setupAppList()
    }

    /**
     * Takes element 1 of the data string split on package: as the removed package. For
     * package:com.example that element is com.example.
     */
    override fun onIntentReceived(intent: Intent) {
        intent.dataString!!
        val value = DeviceUtils.splitByRegex(intent.dataString!!, "package:")
        val indexesToRemove = ArrayList<AppInfo>()
        // Only the first case-insensitive match is handled. The break right after removeAt keeps
        // the loop from running over the shifted indexes.
        for (i in appList.indices) {
            if (appList[i].packageName!!.equals(value[1], ignoreCase = true)) {
                dbHelper.open()
                dbHelper.saveUninstalledApp(appList[i])
                dbHelper.db.close()
                indexesToRemove.add(appList[i])
                appList.removeAt(i)
                break
            }
        }
        if (!indexesToRemove.isEmpty()) {
            // The app is removed from the shared AppController list too; otherwise setupAppList,
            // which rebuilds from that list, would add it back.
            AppController.ensureInstance().apps.removeAll(indexesToRemove)
            setupAppList()
        }
        appAdapter?.notifyDataSetChanged()
    }

    /**
     * value is a position in shareChoiceList. moreOptionSelected is tested first and sends the
     * APKs; only otherwise does textShareSelected send text. With neither flag set, nothing
     * happens.
     */
    override fun onCountChanged(value: Int) {
        selectedApps.toString()
        if (moreOptionSelected) {
            selectedApps.toString()
            shareApps(selectedApps, "moreoption", value)
        } else if (textShareSelected) {
            try {
                selectedApps.toString()
                context?.let { context ->
                    val appItem = shareChoiceList[value]
                    // A bad index or a failed share is swallowed by the surrounding catch.
                    DeviceUtils.shareApps(context, Intent.ACTION_SEND, appItem.packageName, "text/plain", selectedApps!!)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun bindViews(view: View) {
    }
    override fun  loadData() {
        setupAppList()
    }



    override fun setUpViews() {
    }

    override fun  setUpListeners() {
    }

    /**
     * Load list of applications
     */
    private fun setupAppList() {
        // Runs on first load and after every detail-sheet change or removal, so each call rebuilds
        // the list, adapter and layout manager from the start.
        dbHelper = AppStore(context)
        val txtTitleStatsActivity = activity?.findViewById<View>(R.id.titleTxt) as TextView

        layoutManager = LinearLayoutManager(context)
        binding.itemList.layoutManager = layoutManager
        // The !! makes this throw when the fragment has no context.
        mostUsedLabel = context?.resources?.getString(R.string.most_used_app)!!
        if (appList.isNotEmpty()) {
            appList.clear()
        }

        val apps = AppController.ensureInstance().apps

        // Only apps where isSystemApp is false are listed; system apps stay in the shared list but
        // are never shown here.
        for (app in apps) {
            if (!app.isSystemApp) {
                appList.add(app)
            }
        }

        if (appList.isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
            binding.itemList.visibility = View.INVISIBLE
        } else {
            binding.itemList.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE

            // mostUsedLabel was just read from this same resource, so the check passes and the
            // list is sorted by usage, most-used first.
            if (mostUsedLabel.equals(context?.resources?.getString(R.string.most_used_app), ignoreCase = true)) appList.sortWith(Comparator { a1, a2 ->
                sortByUsageOrder(a1, a2)
            })
            // Only the top ten apps are shown
            if (appList.size >= 10) {
                // With 15 apps the adapter gets a new list holding indexes 0 to 9. With fewer than
                // ten it holds appList itself, so later edits to appList reach it directly.
                val adapterList = ArrayList<AppInfo>()
                for (i in 0 until 10) {
                    adapterList.add(appList[i])
                }
                appAdapter = AppStatsAdapter(context, mostUsedLabel, adapterList, this, this)
            } else {
                appAdapter = AppStatsAdapter(context, mostUsedLabel, appList, this, this)
            }
            binding.itemList.adapter = appAdapter
        }
    }

    /**
     * Copies each selected app's installed APK, then hands the copies to the share route named by
     * value; position is read only for moreoption, as an index into shareChoiceList.
     */
    private fun shareApps(selectedApps: ArrayList<AppInfo>?, value: String, position: Int?) {
        showLoader()
        selectedApps.toString()
        apkFiles = ArrayList()
        if (selectedApps != null && selectedApps.isNotEmpty()) {
            // lifecycleScope runs this block on the main thread and ties it to the fragment
            // lifecycle; only the withContext block below runs on the IO dispatcher.
            lifecycleScope.launch {
            // The APKs are copied off the main thread; the share below runs back on it.
            withContext(Dispatchers.IO) {
            for (appInfo in selectedApps) {
                // Each copy goes to a file named after the package and version, so sharing the
                // same version again writes to the same destination.
                val file = FileHelper.INSTANCE.getApkFile(appInfo.packageName+"_"+appInfo.versionName)
                try {
                    // Resolve the installed APK path when it is not known yet
                    if (appInfo.filePath == null) {
                        val appPackage = appInfo.packageName
                        if (appPackage != null) {
                            // sourceDir is the path of the installed base APK; it is stored back
                            // on the AppInfo so the lookup is skipped next time.
                            appInfo.filePath = context?.packageManager?.getApplicationInfo(appPackage, 0)?.sourceDir
                        }
                    }
                    val targetFile = File(appInfo.filePath ?: "")
                    if (targetFile.exists()) {
                        // Set before the copy, so it names the last destination attempted even if
                        // the copy then fails.
                        pendingApkFile = file
                        FileUtils.copyFile(targetFile, file)
                        apkFiles.add(file)
                    } else {
                        // A missing source file skips that app with a toast; the other apps are
                        // still copied and shared.
                        withContext(Dispatchers.Main) {
                            hideLoader()
                            DeviceUtils.showToast(context, context?.getString(R.string.app_file_not_found))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideLoader()
                    }
                    e.printStackTrace()
                }
            }
            }
            // Runs after every copy has finished, back on the main thread, so apkFiles is complete
            // when the share starts.
            hideLoader()
            if (value.equals("bluetooth", ignoreCase = true)) {
                activity?.let { act -> ShareHelper.shareMultipleViaBluetooth(act, apkFiles) }
            } else if (value.equals("email", ignoreCase = true)) {
                activity?.let { activity -> ShareHelper.shareApkViaGmail(context, activity, apkFiles, selectedApps) }
            } else if (value.equals("skype", ignoreCase = true)) {
                activity?.let { activity -> ShareHelper.shareFilesViaSkype(context, activity, apkFiles) }
            } else if (value.equals("moreoption", ignoreCase = true)) {
                moreOptionSelected = true
                try {
                    context?.let { context ->
                        activity?.let { activity ->
                            val appItem = shareChoiceList[position!!]
                            // Uses the fragment field selectedApps, not the parameter; callers set
                            // the field to the same list before calling.
                            AppUtils.shareFiles(context, activity, Intent.ACTION_SEND_MULTIPLE, appItem.packageName, "application/vnd.android.package-archive", apkFiles, this@AppsStatsChildFragment.selectedApps!!)
                        }
                    }
                } catch (ignored: Exception) {
                }
            } else if (value.equals("googledrive", ignoreCase = true)) {
                activity?.let { activity -> ShareHelper.shareFilesViaGoogleDrive(context, activity, apkFiles) }
            }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs first for every result code and forces fileDeleteDialog non-null, so that dialog
        // must exist before any result arrives here.
        AppDialogs.fileDeleteDialog!!.dismiss()

        // A cancelled request 6 undoes the earlier work: it deletes the APK copy and the saved
        // record, then clears the flag on the matching app.
        if (requestCode == 6 && resultCode == Activity.RESULT_CANCELED) {
            try {
                pendingApkFile.delete()
                dbHelper.open()
                dbHelper.deleteSavedApp(onViewCreated)
                dbHelper.db.close()
            } catch (e: Exception) {
            }

            for (i in appList.indices) {
                if (appList[i].packageName!!.equals(onViewCreated!!, ignoreCase = true)) {
                    appList[i].isFlagged = false
                    break
                }
            }
            appAdapter?.notifyDataSetChanged()
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            val indexesToRemove = ArrayList<AppInfo>()
            for (i in appList.indices) {
                if (!appList[i].packageName!!.equals(onViewCreated!!, ignoreCase = true)) continue
                dbHelper.open()
                dbHelper.saveUninstalledApp(appList[i])
                dbHelper.db.close()
                indexesToRemove.add(appList[i])
                break
            }
            if (!indexesToRemove.isEmpty()) {
                appList.removeAll(indexesToRemove)
                AppController.ensureInstance().apps.removeAll(indexesToRemove)
            }
            appAdapter?.notifyDataSetChanged()
        } else if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            installPending = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context)) {
                    // Without overlay permission, the saved preference chooses between opening app
                    // settings at once and showing a dialog whose three callbacks are the
                    // companion handlers.
                    if (prefs.isOverlayPermission()) {
                        DeviceUtils.openAppSettings(activity, packageName!!)
                    } else {
                        AppDialogs.showOverlayPermissionDialog(context, { view -> onOverlayPermissionGrantedA(this, view) }, { view -> onOverlayPermissionRequest(this, view) }) { buttonView, isChecked ->
                            onOverlaySwitchChanged(this, buttonView, isChecked) }
                    }
                } else {
                    DeviceUtils.openAppSettings(activity, packageName!!)
                    val context = context
                    val pendingSettings = context?.getString(R.string.setting_cache_instruction)
                    // The two instruction string resources are compared. When they match,
                    // HUDAppStat is started; otherwise the instruction is saved to
                    // AppDialogs.pendingPermission and HUD is started.
                    if (pendingSettings == context?.getString(R.string.instruction_app_usage_permission)) {
                        val floatingViewIntent = Intent(context, HUDAppStat::class.java)
                        context?.startService(floatingViewIntent)
                        // Stop the overlay again after five seconds
                        Handler().postDelayed({ context?.stopService(floatingViewIntent) }, 5000)
                    } else { // Save remaining permissions to string
                        AppDialogs.pendingPermission = pendingSettings ?: ""
                        val floatingViewIntent = Intent(context, HUD::class.java)
                        context?.startService(floatingViewIntent)
                        Handler().postDelayed({ context?.stopService(floatingViewIntent) }, 5000)
                    }
                }
            } else {
                // Before Android M there is no overlay check, so app settings and the HUD service
                // start at once.
                DeviceUtils.openAppSettings(activity, packageName!!)
                val context = context
                val pendingSettings = context?.getString(R.string.setting_cache_instruction)
                if (pendingSettings == context?.getString(R.string.instruction_app_usage_permission)) {
                    val floatingViewIntent = Intent(context, HUDAppStat::class.java)
                    context?.startService(floatingViewIntent)
                    Handler().postDelayed({ context?.stopService(floatingViewIntent) }, 5000)
                } else { // Save remaining permissions to string
                    AppDialogs.pendingPermission = pendingSettings ?: ""
                    val floatingViewIntent = Intent(context, HUD::class.java)
                    context?.startService(floatingViewIntent)
                    Handler().postDelayed({ context?.stopService(floatingViewIntent) }, 5000)
                }
            }
        }
    }
    override fun onDestroy() {
        try {
            // Releases the receiver registered in onKeyValueChanged; if none was registered, the
            // exception is ignored.
            activity?.unregisterReceiver(AppStatsActivity.sharedSettings)
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.apps_stats_child_fragment, container, false)

        return (binding.root)
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
        }

        // Runs once after onOverlayPermissionRequest. The flag is cleared first, so a later resume
        // does not open settings again.
        if (overlayRequested) {
            overlayRequested = false
            DeviceUtils.openAppSettings(activity, packageName!!)
            // Both branches below start the same service for five seconds, so on Android M and
            // later the overlay permission does not change what runs here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    val context = context
                    val pendingSettings = getString(R.string.setting_cache_instruction)
                    if (pendingSettings == context?.getString(R.string.instruction_app_usage_permission)) {
                        val floatingViewIntent = Intent(context, HUDAppStat::class.java)
                        context?.startService(floatingViewIntent)
                        Handler().postDelayed({ context?.stopService(floatingViewIntent) }, 5000)
                    } else { // Save remaining permissions to string
                        AppDialogs.pendingPermission = pendingSettings
                        val floatingViewIntent = Intent(context, HUD::class.java)
                        context?.startService(floatingViewIntent)
                        Handler().postDelayed({ context?.stopService(floatingViewIntent) }, 5000)
                    }
                } else {
                    val context = context
                    val pendingSettings = getString(R.string.setting_cache_instruction)
                    if (pendingSettings == context?.getString(R.string.instruction_app_usage_permission)) {
                        val floatingViewIntent = Intent(context, HUDAppStat::class.java)
                        context?.startService(floatingViewIntent)
                        Handler().postDelayed({ context?.stopService(floatingViewIntent) }, 5000)
                    } else { // Save remaining permissions to string
                        AppDialogs.pendingPermission = pendingSettings
                        val floatingViewIntent = Intent(context, HUD::class.java)
                        context?.startService(floatingViewIntent)
                        Handler().postDelayed({ context?.stopService(floatingViewIntent) }, 5000)
                    }
                }
            }
        }

        // After the request 19 result, reloads the size of the app named by onViewCreated; entries
        // are skipped while the fragment has no context.
        if (installPending) {
            installPending = false
            for (appInfo in AppController.ensureInstance().apps) {
                if (appInfo.packageName!!.equals(onViewCreated!!, ignoreCase = true)) {
                    val context = context ?: continue
                    AppUtils.loadAppSize(context, appInfo, context.packageManager, onViewCreated!!)
                }
            }
            appAdapter?.notifyDataSetChanged()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 10 counts only when the first permission was granted; an empty grant array
        // is treated as denied.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            moreOptionSelected = true
            shareChoiceList.clear()
            // Finds multi-APK share targets in advance, so the chooser has entries even when the
            // user picks a share option without a mode handler first.
            shareChoiceList = ShareHelper.findShareTargets(context, Intent.ACTION_SEND_MULTIPLE, "application/vnd.android.package-archive")
            selectedApps = null
            selectedApps.toString()
            // Every handler receives null for its app list; the text, APK and chooser paths then
            // work from the fragment's own fields and shareChoiceList.
            AppDialogs.showSendOptions(context, this,{ view -> onTextShareClick(this, null, view) },{ view -> onMultiApkShareClick(this, null, view) },{ view -> onBluetoothShareA(this, null, view) },{ view -> onEmailTextShare(this, null, view) },{ view -> onShareViaSmsB(this, null, view) },{ view -> onShareViaSmsC(this, null, view) }, { view  -> onBluetoothShareB(this, null, view) }, { view  -> onEmailShare(this, null, view) },{ view  -> onSkypeShare(this, null, view) },{ view -> onGoogleDriveShare(this, null, view) }, { view -> onOverlayDialogShare(this, null, view) },{ view  -> onMoreOptionShare(this, null, view) })
        }
    }
}
