/*
 * Lists the user's non-system apps that UsageStatsManager reports as inactive and lets the user
 * share them, either as text or as copied APK files. setUpListeners calls loadInactiveApps, which
 * filters the app list held by AppController into inactiveApps and sets up the adapter. Picking a
 * row in onKeyValueChanged records the package, opens AppDetailBottomSheet and registers a
 * package-removed receiver built with this fragment; onIntentReceived handles such removals. The
 * share entry points set moreOptionMode, sendTextMode, shareApps and appChooserList, and
 * onCountChanged later reads them to send the chosen target. The companion fields carry state
 * between onKeyValueChanged, onActivityResult and onResume.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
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
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnIntentListener
import app.files.listeners.OnStringIntegerListener
import app.ui.adapter.AppStatsAdapter
import app.ui.adapter.ChooserAdapter
import app.model.AppItem
import app.ui.sheet2.AppDetailBottomSheet
import app.util.AppUtils
import app.util.FileHelper
import app.device.util.DeviceUtils
import app.device.util.ShareHelper
import app.files.model.AppInfo
import app.ui.binding.HeaderListBinding
import app.database.AppStore
import app.ui.dialog2.AppDialogs
import app.receiver.ExternalAppEventForwardingReceiver
import app.support.SupportHelpers
import org.apache.commons.io.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppStatsFragment : InjectableFragmentBase(), OnIntCountListener, OnStringIntegerListener, OnIntentListener,
    AppDetailBottomSheet.AppChangeListener {
    /**
     * Set to the inactive_app string in loadInactiveApps and passed to each new adapter.
     */
    private var title: String? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Rebuilt on each loadInactiveApps call that finds inactive apps; the list mutations below
     * call notifyDataSetChanged on it.
     */
    var adapter: AppStatsAdapter? = null
    /**
     * Only set when the host is AppStatsActivity; while it is null, no app counts as inactive.
     */
    private var usageStatsManager: UsageStatsManager? = null
    /**
     * Created in loadInactiveApps. Each use opens it, does one write, then closes its dbHelper.
     */
    private var statsDb: AppStore? = null
    /**
     * Holds the APK copies made by the current shareFiles call; it is reset at the start of each
     * call.
     */
    private var shareFiles: ArrayList<File>? = null
    /**
     * Set in onKeyValueChanged and required non-null wherever app settings are opened.
     */
    private var selectedPackage: String? = null
    private lateinit var layoutBinding: HeaderListBinding
    /**
     * All inactive non-system apps; the positions passed to onKeyValueChanged index this list.
     */
    private val inactiveApps = ArrayList<AppInfo>()
    /**
     * Share targets found by ShareHelper.findShareTargets; onCountChanged and the "moreoption"
     * share index it by the position picked in the chooser.
     */
    private var appChooserList = ArrayList<AppItem>()
    /**
     * The apps currently picked for sharing; each share entry point reassigns it, and
     * onCountChanged sends it.
     */
    private var shareApps = ArrayList<AppInfo>()
    /**
     * Backs the adapter only when there are ten or more inactive apps; onIntentReceived removes
     * deleted apps from it as well.
     */
    private val shownApps = ArrayList<AppInfo>()

    /**
     * Checked before sendTextMode in onCountChanged, so while it is true a chooser pick always
     * becomes an APK share.
     */
    private var moreOptionMode: Boolean? = java.lang.Boolean.valueOf(false)

    /**
     * Makes onCountChanged send a text share, but only while moreOptionMode is false.
     */
    private var sendTextMode: Boolean? = java.lang.Boolean.valueOf(false)

    /**
     * Sends the app list as text through the WhatsApp helper, then raises prefs.countOfRateAlert
     * by one; the other text share options do the same.
     */
    private fun onShareOptionOne(list: ArrayList<AppInfo>, view: View) {
        ShareHelper.shareTextViaWhatsApp(context, list)
        prefs.countOfRateAlert = prefs.countOfRateAlert + 1
    }

    private fun onShareOptionTwo(list: ArrayList<AppInfo>, view: View) {
        ShareHelper.shareTextViaEmail(context, list)
        prefs.countOfRateAlert = prefs.countOfRateAlert + 1
    }

    /**
     * This and the next three wrappers pass -1 as the position, which shareFiles reads only for
     * the "moreoption" target.
     */
    private fun shareViaBluetooth(list: ArrayList<AppInfo>, view: View) {
        shareFiles(list, "bluetooth", -1)
    }

    private fun shareViaEmail(list: ArrayList<AppInfo>, view: View) {
        shareFiles(list, "email", -1)
    }

    private fun shareViaSkype(list: ArrayList<AppInfo>, view: View) {
        shareFiles(list, "skype", -1)
    }

    private fun shareViaGoogleDrive(list: ArrayList<AppInfo>, view: View) {
        shareFiles(list, "googledrive", -1)
    }

    /**
     * Shows a full-screen list of whatever appChooserList holds at that moment, so
     * prepareTextShare or prepareApkShare should fill it first. The chooser adapter gets this
     * fragment as its listener. Nothing is shown when the fragment has no context.
     */
    private fun showChooserDialog(list: ArrayList<AppInfo>, view: View) {
        sendTextMode = java.lang.Boolean.valueOf(true)
        shareApps.clear()
        shareApps = list
        val context = context
        val choserList: ArrayList<AppItem> = appChooserList
        if (context != null) {
            val dialog = Dialog(context, R.style.Dialog_2)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custom_choser_alert)
            val rv = SupportHelpers.setUpDialog(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true, R.id.Rv) as RecyclerView
            rv.layoutManager = LinearLayoutManager(context)
            val customChooserDialog = ChooserAdapter(context, choserList, this)
            rv.adapter = customChooserDialog
            dialog.show()
        }
    }

    /**
     * Copies the APKs and routes them through the "moreoption" branch of shareFiles.
     */
    private fun shareWithMoreOptions(list: ArrayList<AppInfo>, view: View) {
        shareApps.clear()
        shareApps = list
        shareFiles(list, "moreoption", -1)
    }

    /**
     * Switches to text mode and fills appChooserList with ACTION_SEND targets that accept
     * text/plain.
     */
    private fun prepareTextShare(list: ArrayList<AppInfo>, view: View) {
        sendTextMode = java.lang.Boolean.valueOf(true)
        moreOptionMode = java.lang.Boolean.valueOf(false)
        shareApps = list
        appChooserList.clear()
        appChooserList = ShareHelper.findShareTargets(context, "android.intent.action.SEND", "text/plain")
    }

    /**
     * Switches to APK mode and fills appChooserList with SEND_MULTIPLE targets that accept the APK
     * MIME type, so a later chooser pick goes to shareFiles.
     */
    private fun prepareApkShare(list: ArrayList<AppInfo>, view: View) {
        moreOptionMode = java.lang.Boolean.valueOf(true)
        sendTextMode = java.lang.Boolean.valueOf(false)
        shareApps = list
        appChooserList.clear()
        appChooserList = ShareHelper.findShareTargets(
            context,
            "android.intent.action.SEND_MULTIPLE",
            "application/vnd.android.package-archive"
        )
    }

    /**
     * Text share through the Messenger helper, with the same increment of countOfRateAlert.
     */
    private fun onShareOptionThree(list: ArrayList<AppInfo>, view: View) {
        ShareHelper.shareTextViaFacebookMessenger(context, list)
        prefs.countOfRateAlert = prefs.countOfRateAlert + 1
    }

    private fun onShareOptionFour(list: ArrayList<AppInfo>, view: View) {
        ShareHelper.shareTextViaSms(context, list)
        prefs.countOfRateAlert = prefs.countOfRateAlert + 1
    }


    /**
     * Uses selectedPackage, which must already be set by onKeyValueChanged.
     */
    private fun openAppSettings(view: View) {
        DeviceUtils.openAppSettings(activity, selectedPackage!!)
    }

    /**
     * The companion flag is set before launching, so onResume can tell it is returning from the
     * overlay settings screen. Request code 19 is the one onActivityResult matches; the URI is
     * "package:" followed by this app's package name.
     */
    private fun requestOverlayPermission(view: View) {
        overlaySettingsOpened = true
        startActivityForResult(
            Intent(
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + context?.packageName)
            ), 19
        )
    }

    /**
     * Stores the toggle under "overlay_permission"; apply() writes it in the background.
     */
    private fun onOverlayToggle(button: CompoundButton, checked: Boolean) {
        val prefs = this.prefs
        prefs.editor.putBoolean("overlay_permission", checked)
        prefs.editor.apply()
    }

    override fun bindViews(view: View) {
    }

    /**
     * Loading starts here, and it reads layoutBinding, so it must run after onCreateView has
     * inflated the layout.
     */
    override fun setUpListeners() {
        loadInactiveApps()
    }

    override fun setUpViews() {
    }

    /**
     * Handles a package-removed broadcast. dataString such as "package:com.example" is split on
     * "package:", and parts[1] is "com.example".
     */
    override fun onIntentReceived(intent: Intent) {
        intent.dataString!!
        val parts = DeviceUtils.splitByRegex(intent.dataString!!, "package:")
        val deletedApps = ArrayList<AppInfo>()
        var i = 0
        val c = inactiveApps.size
        while (i < c) {
            // The match ignores case, and only the first matching app is handled.
            if (inactiveApps[i].packageName?.equals(parts[1], true)!!) {
                statsDb!!.open()
                // The removed app is saved as uninstalled before it leaves the lists.
                statsDb!!.saveUninstalledApp(inactiveApps[i])
                statsDb!!.dbHelper.close()
                deletedApps.add(inactiveApps[i])
                // The loop breaks right after removeAt, so it never reads past the shortened list.
                inactiveApps.removeAt(i)
                break
            }
            i++
        }
        if (deletedApps.isNotEmpty()) {
            // The app is removed from the global list and from shownApps, so neither a reload nor
            // the ten-item view shows it again.
            AppController.getInstance().apps.removeAll(deletedApps)
            shownApps.removeAll(deletedApps)
        }
        // Refreshes the view even when no app matched.
        adapter?.notifyDataSetChanged()
    }

    override fun loadData() {
    }

    /**
     * Rebuilds inactiveApps from scratch and replaces the adapter. It runs on first load and again
     * whenever the detail sheet reports a change.
     */
    private fun loadInactiveApps() {
        statsDb = AppStore(context)
        val view = activity?.findViewById<View>(R.id.titleTxt) as TextView
        layoutManager = LinearLayoutManager(context)
        layoutBinding.itemList.layoutManager = layoutManager
        title = getString(R.string.inactive_app)
        layoutBinding.emptyText.text = getString(R.string.inactive_app_msg)
        // Errors while getting the manager are ignored, and usageStatsManager keeps its earlier
        // value.
        try {
            if ((activity is AppStatsActivity)) {
                val appStatsActivity = activity as AppStatsActivity
                usageStatsManager = appStatsActivity.getUsageStatsManager(context)
            }
        } catch (error: Exception) {
        }
        inactiveApps.clear()

        for (apps in AppController.getInstance().apps) {
            // System apps are skipped. Below API 23 no app is added at all, so the empty message
            // is shown.
            if (!apps.isSystemApp && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A null manager makes this false, so the app is treated as active.
                val isAppInactive = (usageStatsManager != null && usageStatsManager?.isAppInactive(apps.packageName)!!)
                if (isAppInactive) {
                    inactiveApps.add(apps)
                }
                usageStatsManager?.let { apps.appName + " " + it.isAppInactive(apps.packageName).toString() }
            }
        }

        if (inactiveApps.isEmpty()) {
            layoutBinding.emptyText.visibility = View.VISIBLE
            // INVISIBLE keeps the list's space in the layout while the empty text shows.
            layoutBinding.itemList.visibility = View.INVISIBLE
        } else {
            layoutBinding.itemList.visibility = View.VISIBLE
            layoutBinding.emptyText.visibility = View.GONE
            // at most the first ten inactive apps are listed
            adapter = if (inactiveApps.size >= 10) {
                // With 14 inactive apps, indices 0 to 9 are copied here and ten rows are shown.
                // With exactly 10, this branch also runs. With 7, the adapter takes inactiveApps
                // itself.
                val data = shownApps
                // shownApps is cleared in place, so the same list object is reused on each reload.
                data.clear()
                for (i in 0..9) {
                    data.add(inactiveApps[i])
                }
                AppStatsAdapter(context, title, data, this, this)
            } else {
                AppStatsAdapter(context, title, inactiveApps, this, this)
            }

            layoutBinding.itemList.adapter = adapter
        }
    }

    /**
     * Copies each app's APK to FileHelper.INSTANCE.getApkFile("<package>_<version>"), for example
     * "com.example_1.2". A missing filePath is filled from the installed sourceDir first. A
     * missing file shows a toast and the loop goes on, so only files that were copied are shared.
     * target picks the share target; position is only read for "moreoption", as an index in
     * appChooserList.
     */
    private fun shareFiles(list: ArrayList<AppInfo>, target: String, position: Int?) {
        // The loader stays up until the copy loop ends; a missing file or an error hides it
        // sooner.
        showLoader()
        shareFiles = ArrayList()
        // With an empty list no coroutine starts, and no share is made.
        if (list.isNotEmpty()) {
            // lifecycleScope cancels the copy and the share if the fragment is destroyed.
            lifecycleScope.launch {
            // The APKs are copied off the main thread; the share below runs back on it.
            withContext(Dispatchers.IO) {
            var i = 0
            val c = list.size
            while (i < c) {
                // Built by string concatenation, so a null packageName or versionName becomes the
                // text "null" in the file name.
                val file = FileHelper.INSTANCE.getApkFile(list[i].packageName + "_" + list[i].versionName)
                try {
                    if (list[i].filePath == null && list[i].packageName != null) {
                        var packageInfo: ApplicationInfo? = null
                        // getApplicationInfo throws for a package that is not installed. The catch
                        // below hides the loader, and the loop moves to the next app.
                        if (context != null && context!!.packageManager != null) packageInfo =
                            context!!.packageManager.getApplicationInfo(list[i].packageName!!, 0)
                        list[i].filePath = packageInfo?.sourceDir
                    }
                    // A path that is still null becomes "", which never exists, so that app takes
                    // the not-found branch.
                    val sourceFile = File((if (list[i].filePath != null) list[i].filePath else "")!!)
                    if (sourceFile.exists()) {
                        // Always points to the most recent copy; a cancelled result in
                        // onActivityResult deletes it.
                        AppStatsFragment.tempShareFile = file
                        FileUtils.copyFile(sourceFile, file)
                        shareFiles?.add(file)
                    } else {
                        // The toast and the loader are UI calls, so they switch to the main
                        // dispatcher from the IO loop.
                        withContext(Dispatchers.Main) {
                            hideLoader()
                            DeviceUtils.showToast(context, getString(R.string.app_file_not_found))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideLoader()
                    }
                    e.printStackTrace()
                }
                i++
            }
            }
            // Runs on the main thread again once the IO block has returned, so shareFiles holds
            // only the files that were copied.
            hideLoader()
            // Targets are compared ignoring case. An unknown target still copies the files but
            // shares nothing.
            if (target.equals("bluetooth", ignoreCase = true)) {
                activity?.let { ShareHelper.shareMultipleViaBluetooth(it, shareFiles) }
            } else if (target.equals("email", ignoreCase = true)) {
                activity?.let { ShareHelper.shareApkViaGmail(context, it, shareFiles, list) }
            } else if (target.equals("skype", ignoreCase = true)) {
                activity?.let { ShareHelper.shareFilesViaSkype(context, it, shareFiles) }
            } else if (target.equals("moreoption", ignoreCase = true)) {
                // position picks the receiving package from appChooserList. Any exception,
                // including a position out of range, is swallowed, and nothing is sent.
                moreOptionMode = java.lang.Boolean.valueOf(true)
                try {
                    val context = context
                    if (context != null) {
                        val activity = activity
                        if (activity != null) {
                            AppUtils.shareFiles(
                                context, activity,
                                "android.intent.action.SEND_MULTIPLE",
                                appChooserList[position!!].packageName,
                                "application/vnd.android.package-archive",
                                shareFiles,
                                shareApps
                            )
                        }
                    }
                } catch (error: Exception) {
                }
            } else if (target.equals("googledrive", ignoreCase = true)) {
                activity?.let { ShareHelper.shareFilesViaGoogleDrive(context, it, shareFiles) }
            }
            }
        }
    }

    /**
     * position is an index in appChooserList. After prepareApkShare, picking 2 calls
     * shareFiles(shareApps, "moreoption", 2), which sends the APKs to appChooserList[2]. After
     * prepareTextShare, the same pick sends the text share straight to that package.
     */
    override fun onCountChanged(position: Int) {
        if (moreOptionMode!!) {
            shareFiles(shareApps, "moreoption", Integer.valueOf(position))
        } else if (sendTextMode!!) {
            try {
                val context = context
                if (context != null) {
                    DeviceUtils.shareApps(
                        context,
                        "android.intent.action.SEND",
                        appChooserList[position].packageName,
                        "text/plain", shareApps
                    )
                }
            } catch (error: Exception) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // The current alert is dismissed for every result, before the request code is checked.
        AppDialogs.currentAlert!!.dismiss()

        // On request code 6 being cancelled, the temporary APK copy and the saved record for
        // selectedPackageName are deleted, and the app's flag is cleared.
        if (requestCode == 6 && resultCode == Activity.RESULT_CANCELED) {
            try {
                tempShareFile!!.delete()
                statsDb!!.open()
                statsDb!!.deleteSavedApp(selectedPackageName)
                statsDb!!.dbHelper.close()
            } catch (error: Exception) {
            }
            var index = 0
            val c = inactiveApps.size
            while (index < c) {
                if (inactiveApps[index].packageName?.equals(selectedPackageName!!, true)!!) {
                    inactiveApps[index].isFlagged = false
                    break
                }
                index++
            }
            adapter?.notifyDataSetChanged()
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            val deletedApps = ArrayList<AppInfo>()
            var i = 0
            val c = inactiveApps.size
            while (i < c) {
                if (inactiveApps[i].packageName?.equals(selectedPackageName!!, true)!!) {
                    statsDb!!.open()
                    statsDb!!.saveUninstalledApp(inactiveApps[i])
                    statsDb!!.dbHelper.close()
                    deletedApps.add(inactiveApps[i])
                    break
                }
                i++
            }
            if (deletedApps.isNotEmpty()) {
                inactiveApps.removeAll(deletedApps)
                AppController.getInstance().apps.removeAll(deletedApps)
            }
            adapter?.notifyDataSetChanged()
        } else if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            overlayGranted = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context)) {
                    // When the stored overlay preference is false, a dialog offers settings,
                    // another permission request, or the toggle. Otherwise app settings open
                    // directly.
                    if (!prefs.isOverlayPermission) {
                        AppDialogs.showOverlayPermissionDialog(
                            context,
                            { view -> openAppSettings(view) },
                            { view -> requestOverlayPermission(view) },
                            { button, checked -> onOverlayToggle(button, checked) }
                        )
                    } else {
                        DeviceUtils.openAppSettings(activity, selectedPackage!!)
                    }
                } else {
                    // Overlay is allowed: app settings open, and a HUD service starts to show its
                    // instruction.
                    DeviceUtils.openAppSettings(activity, selectedPackage!!)
                    val context = getContext()
                    val instruction = getString(R.string.setting_cache_instruction)
                    // When the instruction string equals the usage-permission instruction,
                    // HUDAppStat runs with its own task. Otherwise the instruction is stored in
                    // AppDialogs.pendingPermission and HUD runs. Both tasks get a new Handler and
                    // 5000L.
                    if (instruction == context?.getString(R.string.instruction_app_usage_permission)) {
                        val intent = Intent(context, HUDAppStat::class.java)
                        context?.startService(intent)
                        SupportHelpers.postAppStatHudTask(
                            context,
                            intent,
                            Handler(),
                            5000L
                        )
                    } else {
                        AppDialogs.pendingPermission = instruction
                        val intent = Intent(context, HUD::class.java)
                        context?.startService(intent)
                        SupportHelpers.postHudTask(
                            context,
                            intent,
                            Handler(),
                            5000L
                        )
                    }
                }
            } else {
                // Below API 23 there is no canDrawOverlays check, so it goes straight to settings
                // and the HUD service.
                DeviceUtils.openAppSettings(activity, selectedPackage!!)
                val context = getContext()
                val instruction = getString(R.string.setting_cache_instruction)
                if (instruction == context?.getString(R.string.instruction_app_usage_permission)) {
                    val intent = Intent(context, HUDAppStat::class.java)
                    context?.startService(intent)
                    SupportHelpers.postAppStatHudTask(
                        context,
                        intent,
                        Handler(),
                        5000L
                    )
                } else {
                    AppDialogs.pendingPermission = instruction
                    val intent = Intent(context, HUD::class.java)
                    context?.startService(intent)
                    SupportHelpers.postHudTask(
                        context,
                        intent,
                        Handler(),
                        5000L
                    )
                }
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        layoutBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.apps_stats_child_fragment,
            viewGroup,
            false
        )

        return layoutBinding.root
    }

    /**
     * Any change reported by the detail sheet rebuilds the whole list from the global app list.
     */
    override fun onAppChanged(app: AppInfo?) {
        loadInactiveApps()
    }

    override fun onDestroy() {
        try {
            // The receiver is held statically on AppStatsActivity; the exception thrown when it
            // was never registered is ignored.
            activity?.unregisterReceiver(AppStatsActivity.sharedSettings)
        } catch (error: Exception) {
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 10 runs only when the first permission in the result was granted.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            moreOptionMode = java.lang.Boolean.valueOf(true)
            appChooserList.clear()
            // The APK share targets are loaded before the options dialog opens, so the chooser can
            // list them.
            appChooserList = ShareHelper.findShareTargets(
                context,
                "android.intent.action.SEND_MULTIPLE",
                "application/vnd.android.package-archive"
            )
            val selectedApps: ArrayList<AppInfo>? = null
            shareApps = selectedApps!!
            // Each button of the send-options dialog is bound to one share entry point, and all of
            // them get the same selectedApps list.
            AppDialogs.showSendOptions(context,
                this, { view -> prepareTextShare(selectedApps, view) },
                { view -> prepareApkShare(selectedApps, view) },
                { view -> onShareOptionThree(selectedApps, view) },
                { view -> onShareOptionFour(selectedApps, view) },
                { view -> onShareOptionOne(selectedApps, view) },
                { view -> onShareOptionTwo(selectedApps, view) },
                { view -> shareViaBluetooth(selectedApps, view) },
                { view -> shareViaEmail(selectedApps, view) },
                { view -> shareViaSkype(selectedApps, view) },
                { view -> shareViaGoogleDrive(selectedApps, view) },
                { view -> showChooserDialog(selectedApps, view) },
                { view -> shareWithMoreOptions(selectedApps, view) })
        }
    }

    override fun onResume() {
        super.onResume()
        // resumeReload is only reset here; nothing else happens when it was set.
        if (AppStatsFragment.resumeReload) {
            AppStatsFragment.resumeReload = false
        }
        // Set by requestOverlayPermission: coming back from the overlay screen reopens app
        // settings and starts a HUD service.
        if (overlaySettingsOpened) {
            overlaySettingsOpened = false
            DeviceUtils.openAppSettings(activity, selectedPackage!!)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both outcomes of canDrawOverlays choose the service in the same way as
                // onActivityResult does.
                if (!Settings.canDrawOverlays(context)) {
                    val context = getContext()
                    val instruction = getString(R.string.setting_cache_instruction)
                    if (instruction == context?.getString(R.string.instruction_app_usage_permission)) {
                        val intent = Intent(context, HUDAppStat::class.java)
                        context?.startService(intent)
                        SupportHelpers.postAppStatHudTask(
                            context,
                            intent,
                            Handler(),
                            5000L
                        )
                    } else {
                        AppDialogs.pendingPermission = instruction
                        val intent = Intent(context, HUD::class.java)
                        context?.startService(intent)
                        SupportHelpers.postHudTask(
                            context,
                            intent,
                            Handler(),
                            5000L
                        )
                    }
                } else {
                    val context = getContext()
                    val instruction = getString(R.string.setting_cache_instruction)
                    if (instruction == context?.getString(R.string.instruction_app_usage_permission)) {
                        val intent = Intent(context, HUDAppStat::class.java)
                        context?.startService(intent)
                        SupportHelpers.postAppStatHudTask(
                            context,
                            intent,
                            Handler(),
                            5000L
                        )
                    } else {
                        AppDialogs.pendingPermission = instruction
                        val intent = Intent(context, HUD::class.java)
                        context?.startService(intent)
                        SupportHelpers.postHudTask(
                            context,
                            intent,
                            Handler(),
                            5000L
                        )
                    }
                }
            }
        }
        // Set in onActivityResult after request 19. Every app whose package matches
        // selectedPackageName, ignoring case, has its size reloaded, and then the list is
        // refreshed.
        if (overlayGranted) {
            overlayGranted = false
            for (apps in AppController.getInstance().apps) {
                if (apps.packageName?.equals(selectedPackageName!!, true)!!) {
                    context?.let { AppUtils.loadAppSize(it, apps, it.packageManager, selectedPackageName!!) }
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * position is an index in inactiveApps. The selected package is stored both in the shared
     * companion field, which onActivityResult and onResume read, and in the instance field used to
     * open app settings.
     */
    override fun onKeyValueChanged(tag: String, position: Int?) {
        // The app is looked up in a copy of inactiveApps. The code throws if position is null or
        // if the app's permissions are null.
        val list = ArrayList<AppInfo>()
        list.addAll(inactiveApps)
        position!!
        selectedPackageName = list[position].packageName
        selectedPackage = list[position].packageName
        list[position].permissions!!

        val fragmentManager = childFragmentManager

        val bundleObj = Bundle()
        // The selected AppInfo goes to the sheet as a Parcelable under ARG_APPS_MODEL.
        bundleObj.putParcelable("ARG_APPS_MODEL", list[position])
        val fragment = AppDetailBottomSheet()
        fragment.arguments = bundleObj
        fragment.show(fragmentManager, "AppDetailBottomSheet")
        // The listener lets the sheet trigger onAppChanged, which reloads the list.
        fragment.setAppChangeListener(this@AppStatsFragment)

        // Any earlier receiver is unregistered first, so only the newest one stays registered
        // through the shared static field.
        try {
            activity?.unregisterReceiver(AppStatsActivity.sharedSettings)
        } catch (error: Exception) {
        }
        AppStatsActivity.sharedSettings = ExternalAppEventForwardingReceiver(context, this)
        val intentFilter = IntentFilter("android.intent.action.PACKAGE_REMOVED")
        // Package-removed broadcasts carry a "package:" data URI, so the filter needs this scheme
        // to match them.
        intentFilter.addDataScheme("package")
        context?.registerReceiver(AppStatsActivity.sharedSettings, intentFilter)
    }

    /**
     * These fields are static, so every instance shares them and they outlive any one fragment.
     */
    companion object {
        var resumeReload = false
        var overlayGranted = false
        var overlaySettingsOpened = false
        /**
         * The last APK copied by shareFiles; a cancelled request code 6 deletes it.
         */
        var tempShareFile: File? = null
        /**
         * Set in onKeyValueChanged and read by onActivityResult and onResume to find the selected
         * app.
         */
        var selectedPackageName: String? = null
    }
}
