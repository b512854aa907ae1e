/*
 * Shows the apps from AppPermissionActivity.instance's list whose name contains the category name
 * passed in the intent, with a category-specific tip, and handles sharing, permission detail and
 * uninstall events for them. onCreate builds permissionApps and a ChildAppAdapter that gets this
 * activity as both listener arguments. onKeyValueChanged opens an app's detail sheet and registers
 * a package-removed receiver, whose intents reach onIntentReceived to drop the uninstalled app
 * from the screen, the app store and the global app list. onCountChanged turns a picked index into
 * a share or a permission screen, depending on moreOptionSelected and shareSelected. The companion
 * flags are static state that onActivityResult and onResume read to reload app sizes or start the
 * HUD services after returning from the settings screen.
 */
package landatro.device.manager.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ChildAppAdapter
import app.analytics.AnalyticsLogger as MyTracker
import app.async.tasks.BackupAppsClickListener
import app.async.tasks.CategoryChooserListener
import app.async.tasks.MultiApkShareClickListener
import app.async.tasks.OverlayPermissionClickListener
import app.async.tasks.OverlayPermissionToggleListener
import app.async.tasks.ShareAppsClickListener
import app.async.tasks.SingleShareClickListener
import app.async.tasks.SpecificAppsClickListener
import app.async.tasks.SpecificAppsWhatsAppShareListener
import app.async.tasks.SpecificAppsSyncClickListener
import app.async.tasks.SpecificCategoryAppsBase
import app.async.tasks.SpecificCategoryBluetoothListener
import app.async.tasks.SpecificCategoryDriveClickListener
import app.async.tasks.SpecificCategoryEmailListener
import app.async.tasks.SpecificCategoryMoreClickListener
import app.async.tasks.SpecificCategorySkypeListener
import app.files.model.AppInfo
import app.device.core.helper.AppConstants
import app.device.core.helper.AppHelper
import app.device.util.ShareHelper
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnIntentListener
import app.files.listeners.OnStringIntegerListener
import app.model.AppItem
import app.model.AppInfo as PermissionApp
import app.device.core.receiver.AppPackageReceiver
import app.ui.sheet2.AppDetailBottomSheet
import app.database.AppStore
import app.ui.dialog2.AppDialogs
import app.util.FileHelper
import app.util.AppUtils as PackageUtils
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat
import org.apache.commons.io.FileUtils
import java.io.File
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

open class SpecificCategoryApps() : SpecificCategoryAppsBase(), OnIntCountListener, OnStringIntegerListener, View.OnClickListener, OnIntentListener, AppDetailBottomSheet.AppChangeListener {

    /**
     * Drop-down anchor for the tip popup opened from the tip button.
     */
    private lateinit var anchorView: RelativeLayout
    private var appRecyclerView: RecyclerView? = null
        get() = field
        set(recyclerView) {
            field = recyclerView
        }

    /**
     * Together with shareSelected, decides in onCountChanged whether a picked index means a file
     * share, a text share or opening the permission screen; moreOptionSelected is checked first.
     */
    var moreOptionSelected: Boolean = false
    var shareSelected: Boolean = false

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var backButton: AppCompatImageView
    private lateinit var tipButton: AppCompatImageView
    private lateinit var adapter: ChildAppAdapter
    private lateinit var titleText: TextView
    private lateinit var permissionCountText: TextView
    private lateinit var messageText: TextView
    @Inject
    lateinit var tracker: MyTracker
    private lateinit var dbHelper: AppStore
    /**
     * Apps whose APKs are shared; onRequestPermissionsResult resets it to an empty list.
     */
    var selectedApps: ArrayList<AppInfo>? = ArrayList()
    /**
     * Recreated at the start of each shareAppFiles call and filled only with the APK copies that
     * succeeded.
     */
    @JvmField var sharedFiles: ArrayList<File> = ArrayList()
    /**
     * Stays null until the first detail sheet is opened; unregistering it while null throws, which
     * the surrounding catches absorb.
     */
    private var packageRemovedReceiver: AppPackageReceiver? = null
    var pendingAppName: String? = null
    private var categoryName: String = ""
    private var tipMessage: String? = null
    /**
     * Rows shown by the adapter; adapter positions index into it, and each row's title is matched
     * against package names.
     */
    private var permissionApps: ArrayList<PermissionApp> = ArrayList()
    /**
     * Candidate share apps; a picked index selects the target package in onCountChanged and
     * shareAppFiles.
     */
    @JvmField var shareTargets: ArrayList<AppItem> = ArrayList()

    /**
     * Only redraws the existing rows; permissionApps is not rebuilt.
     */
    override fun onAppChanged(appInfo: AppInfo?) {
        adapter.notifyDataSetChanged()
    }

    /**
     * position indexes permissionApps. After opening the sheet the package-removed receiver is
     * re-registered, so only one instance is ever registered; unregistering throws when none is
     * registered, hence the empty catch.
     */
    override fun onKeyValueChanged(key: String, position: Int) {

        // The row's title is looked up as a package name in the global list; if nothing matches,
        // null is passed to the sheet.
        val detailSheet = AppDetailBottomSheet.newInstance(getSupportFragmentManager(), findAppByPackage(permissionApps[position].title))
        detailSheet.setListener(this)

        try {
            unregisterReceiver(packageRemovedReceiver)
        } catch (e: Exception) {
        }
        packageRemovedReceiver = AppPackageReceiver(getActivityContext(), this)
        // PACKAGE_REMOVED broadcasts carry a package: URI, so the filter needs the package data
        // scheme to match them.
        val filter = IntentFilter("android.intent.action.PACKAGE_REMOVED")
        filter.addDataScheme("package")
        registerReceiver(packageRemovedReceiver, filter)
    }

    override fun onIntentReceived(intent: Intent) {
        // Flags AppPermissionActivity to reload its data.
        AppPermissionActivity.needsReload = true
        // Element 1 of the split is taken as the removed package, for example the part after the
        // prefix in package:com.example.app.
        val deletPkg: List<String> = AppHelper.splitString(intent.dataString, "package:")

        val uninstallApp = ArrayList<AppInfo?>()
        var k = 0
        // The titles are compared case-insensitively; only the first matching row is handled, then
        // the loop breaks.
        while (k < permissionApps.size) {
            if (!permissionApps[k].title.equals(deletPkg[1], ignoreCase = true)) {
                k++
                continue
            }
            val delApp = findAppByPackage(permissionApps[k].title)
            // The store is opened and closed around each single save.
            dbHelper.open()
            dbHelper.saveUninstalledApp(delApp)
            dbHelper.database.close()
            uninstallApp.add(delApp)
            permissionApps.removeAt(k)
            break
        }
        if (uninstallApp.size > 0) {
            // The removed app also leaves the shared global list, so later findAppByPackage calls
            // no longer return it.
            AppController.ensureInstance().apps.removeAll(uninstallApp)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any open file-delete dialog is dismissed whatever request returned.
        if (AppDialogs.fileDeleteDialog != null) {
            AppDialogs.fileDeleteDialog!!.dismiss()
        }
        // Request 6 with result 0 (RESULT_CANCELED) goes to the else branch, which deletes the
        // copied APK; request 19 with RESULT_OK handles the overlay flow; every other combination
        // does nothing more.
        if (requestCode != 6 || resultCode != 0) {
            if (requestCode == 19 && resultCode == RESULT_OK) {
                // Makes the next onResume reload every app's size and refresh the list.
                overlayGranted = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(getActivityContext())) {
                        // Without overlay permission the dialog is shown, unless the user chose to
                        // skip the prompt, in which case the settings screen opens directly.
                        if (!prefs.isOverlayPromptSkipped()) {
                            AppDialogs.showOverlayPermissionDialog(
                                getActivityContext(),
                                SpecificAppsClickListener(this),
                                OverlayPermissionClickListener(this),
                                OverlayPermissionToggleListener(this)
                            )
                        } else {
                            AppHelper.openAppSettings(this, null)
                        }
                    } else {
                        AppHelper.openAppSettings(this, null)
                        val ctx = getActivityContext()
                        val front = getActivityContext().getString(R.string.setting_cache_instruction)
                        // Compares two string resources to choose between the HUDAppStat service
                        // and the HUD service; only the HUD path records the instruction in
                        // AppDialogs.pendingPermission.
                        if (front == ctx.getString(R.string.instruction_app_usage_permission)) {
                            val serviceIntent = Intent(ctx, HUDAppStat::class.java)
                            // The service starts 5000 ms later, after the settings screen has
                            // opened; the Handler posts to the looper of the thread running this
                            // callback.
                            Handler().postDelayed({ ctx.startService(serviceIntent) }, 5000L)
                        } else {
                            AppDialogs.pendingPermission = front
                            val serviceIntent = Intent(ctx, HUD::class.java)
                            Handler().postDelayed({ ctx.startService(serviceIntent) }, 5000L)
                        }
                    }
                } else {
                    // Below API 23 there is no overlay permission to check, so the settings screen
                    // and the delayed service start follow at once.
                    AppHelper.openAppSettings(this, null)
                    val ctx = getActivityContext()
                    val front = getActivityContext().getString(R.string.setting_cache_instruction)
                    if (front == ctx.getString(R.string.instruction_app_usage_permission)) {
                        val serviceIntent = Intent(ctx, HUDAppStat::class.java)
                        Handler().postDelayed({ ctx.startService(serviceIntent) }, 5000L)
                    } else {
                        AppDialogs.pendingPermission = front
                        val serviceIntent = Intent(ctx, HUD::class.java)
                        Handler().postDelayed({ ctx.startService(serviceIntent) }, 5000L)
                    }
                }
            }
        } else {
            // If saveAppFile is null, the !! throws and the catch also skips the database
            // deletion; the list is redrawn either way.
            try {
                saveAppFile!!.delete()
                dbHelper.open()
                dbHelper.deleteSavedApp(null)
                dbHelper.database.close()
            } catch (e: Exception) {
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Linear, case-insensitive scan of the global app list. The icon is loaded only the first time
     * and then kept on the shared object. Returns null when no package matches.
     */
    private fun findAppByPackage(packageName: String): AppInfo? {
        for (listApp in AppController.ensureInstance().apps) {
            if (!listApp.packageName.equals(packageName, ignoreCase = true)) {
                continue
            }
            if (listApp.bitmap == null) {
                listApp.bitmap = PackageUtils.getAppIcon(getActivityContext(), listApp.packageName)
            }
            return listApp
        }
        return null
    }

    public override fun onResume() {
        super.onResume()
        // The flag is only cleared; no other work depends on it here.
        if (permissionCheckPending) {
            permissionCheckPending = false
        }
        // The flag is consumed once. Below API 23 only the settings screen opens; from API 23 on,
        // both overlay outcomes schedule the same delayed service start.
        if (hudPending) {
            hudPending = false
            AppHelper.openAppSettings(this, null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(getActivityContext())) {
                    val ctx = getActivityContext()
                    val front = getActivityContext().getString(R.string.setting_cache_instruction)
                    if (front == ctx.getString(R.string.instruction_app_usage_permission)) {
                        val serviceIntent = Intent(ctx, HUDAppStat::class.java)
                        Handler().postDelayed({ ctx.startService(serviceIntent) }, 5000L)
                    } else {
                        AppDialogs.pendingPermission = front
                        val serviceIntent = Intent(ctx, HUD::class.java)
                        Handler().postDelayed({ ctx.startService(serviceIntent) }, 5000L)
                    }
                } else {
                    val ctx = getActivityContext()
                    val front = getActivityContext().getString(R.string.setting_cache_instruction)
                    if (front == ctx.getString(R.string.instruction_app_usage_permission)) {
                        val serviceIntent = Intent(ctx, HUDAppStat::class.java)
                        Handler().postDelayed({ ctx.startService(serviceIntent) }, 5000L)
                    } else {
                        AppDialogs.pendingPermission = front
                        val serviceIntent = Intent(ctx, HUD::class.java)
                        Handler().postDelayed({ ctx.startService(serviceIntent) }, 5000L)
                    }
                }
            }
        }
        // Set by onActivityResult: recomputes the size of every app that has a package name, then
        // redraws the list.
        if (overlayGranted) {
            overlayGranted = false
            for (app in AppController.ensureInstance().apps) {
                if (app.packageName != null) {
                    PackageUtils.loadAppSize(
                        getActivityContext(), app, getActivityContext().packageManager, app.packageName
                    )
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    public override fun onDestroy() {
        try {
            // Wrapped because the receiver may never have been registered, for example when no
            // detail sheet was opened.
            unregisterReceiver(packageRemovedReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * count is used as a list index. With moreOptionSelected, the selected apps' APK files are
     * shared to that target; with shareSelected, a text share goes to shareTargets[pos] and any
     * failure is ignored; otherwise the permission screen opens for permissionApps[pos].
     */
    override fun onCountChanged(count: Int) {
        val pos = count
        if (moreOptionSelected) {
            shareAppFiles(selectedApps, "moreoption", pos)
            return
        }
        if (shareSelected) {
            try {
                AppHelper.shareApps(getActivityContext(), Intent.ACTION_SEND, shareTargets.get(pos).packageName, "text/plain", selectedApps)
            } catch (ignored: Exception) {}
        } else {
            val permissions = permissionApps.get(pos).tags
            val intent = Intent(getActivityContext(), Specific_App_Permission::class.java)
            // The permission screen receives the row's packageName as app_name and its tags as
            // permission_list.
            intent.putExtra("app_name", permissionApps.get(pos).packageName)
            intent.putStringArrayListExtra("permission_list", permissions)
            this.startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty results from an interrupted request are ignored.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
            moreOptionSelected = true
            // The old list is cleared, then replaced by the newly found targets.
            shareTargets.clear()
            shareTargets = ShareHelper.findShareTargets(getActivityContext(), Intent.ACTION_SEND_MULTIPLE, "application/vnd.android.package-archive")

            selectedApps = ArrayList()

            AppDialogs.showSendOptions(getActivityContext(), this, SingleShareClickListener(this, null), MultiApkShareClickListener(this, null), ShareAppsClickListener(this, null), BackupAppsClickListener(this, null), SpecificAppsWhatsAppShareListener(this, null), SpecificAppsSyncClickListener(this, null), SpecificCategoryBluetoothListener(this, null), SpecificCategoryEmailListener(this, null), SpecificCategorySkypeListener(this, null), SpecificCategoryDriveClickListener(this, null), CategoryChooserListener(this, null), SpecificCategoryMoreClickListener(this, null))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.specific_app_permission_fragment)
        // tracker is lateinit, so it must already be injected when this line runs.
        tracker.logScreenView(this, "Specific Category Apps")
        dbHelper = AppStore(getActivityContext())
        appRecyclerView = findViewById(R.id.savedAppRv)
        layoutManager = LinearLayoutManager(getActivityContext())
        appRecyclerView!!.setLayoutManager(layoutManager)
        backButton = findViewById(R.id.backImgBtn)
        backButton.setOnClickListener(this)
        tipButton = findViewById(R.id.tipImgBtn)
        tipButton.setVisibility(View.VISIBLE)
        tipButton.setOnClickListener(this)
        permissionCountText = findViewById(R.id.noOfPermissionTxt)
        permissionCountText.setVisibility(View.GONE)
        titleText = findViewById(R.id.titleTxt)
        titleText.setText(getString(R.string.permission_checking))
        messageText = findViewById(R.id.messageTxt)
        anchorView = findViewById(R.id.viewAnchor)
        if (getIntent() != null) {
            val extras = getIntent()!!
            // The category name is required; a missing extra makes the !! throw.
            categoryName = extras.getStringExtra(AppConstants.KEY_CATEGORY_NAME)!!
        }
        titleText.setText(categoryName)
        // Case-insensitive match against ten category names; an unmatched name leaves tipMessage
        // null, and the tip popup then shows no text.
        if (categoryName.equals(getString(R.string.calling_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.calling_apps_tip)
        } else if (categoryName.equals(getString(R.string.sms_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.sms_apps_tip)
        } else if (categoryName.equals(getString(R.string.location_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.location_apps_tip)
        } else if (categoryName.equals(getString(R.string.contact_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.contact_app_tip)
        } else if (categoryName.equals(getString(R.string.calendar_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.calendar_app_tip)
        } else if (categoryName.equals(getString(R.string.notification_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.notification_app_tip)
        } else if (categoryName.equals(getString(R.string.boot_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.boot_app_tip)
        } else if (categoryName.equals(getString(R.string.camera_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.camera_app_tip)
        } else if (categoryName.equals(getString(R.string.microphone_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.microphone_app_tip)
        } else if (categoryName.equals(getString(R.string.storage_apps), ignoreCase = true)) {
            tipMessage = getString(R.string.storage_app_tip)
        }
        permissionApps.clear()
        // The match is a case-sensitive substring test on the app's name, so a row is kept when
        // the category name appears anywhere in it; any exception stops the scan and keeps the
        // rows found so far.
        if (AppPermissionActivity.instance != null && AppPermissionActivity.instance!!.appList != null) {
            try {
                for (app in AppPermissionActivity.instance!!.appList!!) {
                    if (app.name.contains(categoryName)) {
                        permissionApps.add(app)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        adapter = ChildAppAdapter(
            getActivityContext(),
            permissionApps,
            this,
            this
        )
        appRecyclerView!!.setAdapter(adapter)
        // The message view is shown only when no row matched.
        if (permissionApps.isEmpty()) {
            messageText.setVisibility(View.VISIBLE)
        } else {
            messageText.setVisibility(View.GONE)
        }
    }

    override fun onClick(v: View) {
        val view = v
        if (view.getId() == R.id.backImgBtn) {
            onBackPressed()
        } else if (view.getId() == R.id.tipImgBtn) {
            // Builds the same tip popup as other screens, anchored below anchorView and showing
            // this category's tip.
            val context = getActivityContext()
            val msg = tipMessage
            val anchor = anchorView
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupLayout = inflater.inflate(R.layout.tip_pop_up, null) as RelativeLayout
            val window = PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            window.setBackgroundDrawable(BitmapDrawable())
            window.isTouchable = true
            window.isOutsideTouchable = true
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (popupLayout.findViewById<View>(R.id.tipTxt) as TextView).text = msg
            window.setTouchInterceptor { touchedView, event -> AppDialogs.onPopupTouch(window, touchedView, event) }
            window.contentView = popupLayout
            window.showAsDropDown(anchor)
        }
    }

    /**
     * Public entry point that hands straight on to shareAppFiles.
     */
    fun shareApps(appList: ArrayList<AppInfo>?, shareType: String?, selectedItem: Int) = shareAppFiles(appList, shareType, selectedItem)

    private fun shareAppFiles(
        appList: ArrayList<AppInfo>?,
        shareType: String?,
        selectedItem: Int
    ) {
        // The wait dialog is shown before the empty check.
        showWaitDialog()
        sharedFiles = ArrayList()
        if (!appList!!.isEmpty()) {
            // Runs in the activity's lifecycle scope, so the work is cancelled when the activity
            // is destroyed.
            lifecycleScope.launch {
            // The APKs are copied off the main thread; the share below runs back on it.
            withContext(Dispatchers.IO) {
            run {
                var i = 0
                while (i < appList.size) {
                    // The copy is named from the package and version, for example
                    // com.example.app_1.2, and FileHelper supplies where it goes.
                    val saveApp = FileHelper.INSTANCE.getApkFile(
                        appList.get(i).packageName + "_" + appList.get(i).versionName
                    )
                    try {
                        val app = appList.get(i)
                        // A missing path is filled from the installed package's sourceDir and
                        // cached on the AppInfo for later shares.
                        if (app.filePath == null) {
                            app.filePath = getActivityContext().packageManager.getApplicationInfo(app.packageName, 0).sourceDir
                        }
                        val file = File(app.filePath)
                        if (file.exists()) {
                            // saveAppFile keeps the last copy made, and onActivityResult deletes
                            // it later.
                            saveAppFile = saveApp
                            FileUtils.copyFile(file, saveApp)
                            sharedFiles.add(saveApp)
                        } else {
                            // A missing source APK shows a toast on the main thread and the loop
                            // moves on to the next app, so only the files found get shared.
                            withContext(Dispatchers.Main) {
                                dismissWaitDialog()
                                AppHelper.showToast(
                                    getActivityContext(),
                                    getString(R.string.app_file_not_found)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            dismissWaitDialog()
                        }
                        e.printStackTrace()
                    }
                    i++
                }
            }
            }
            // Back on the main thread. shareType is matched case-insensitively, and an unknown
            // type just closes the dialog.
            dismissWaitDialog()
            if (shareType.equals("bluetooth", ignoreCase = true)) {
                ShareHelper.shareMultipleViaBluetooth(this@SpecificCategoryApps, sharedFiles)
                return@launch
            }
            if (shareType.equals("email", ignoreCase = true)) {
                ShareHelper.shareApkViaGmail(
                    getActivityContext(),
                    this@SpecificCategoryApps,
                    sharedFiles,
                    appList
                )
                return@launch
            }
            if (shareType.equals("skype", ignoreCase = true)) {
                ShareHelper.shareFilesViaSkype(getActivityContext(), this@SpecificCategoryApps, sharedFiles)
                return@launch
            }
            // The target is shareTargets[selectedItem]; a bad index or any share failure is
            // ignored, and a null selectedApps is passed as an empty list.
            if (shareType.equals("moreoption", ignoreCase = true)) {
                moreOptionSelected = true
                try {
                    PackageUtils.shareFiles(
                        getActivityContext(),
                        this@SpecificCategoryApps,
                        Intent.ACTION_SEND_MULTIPLE,
                        shareTargets.get(selectedItem).packageName, "application/vnd.android.package-archive",
                        sharedFiles,
                        selectedApps ?: ArrayList()
                    )
                } catch (ignored: java.lang.Exception) {
                }
                return@launch
            }
            if (shareType.equals("googledrive", ignoreCase = true)) {
                ShareHelper.shareFilesViaGoogleDrive(
                    getActivityContext(),
                    this@SpecificCategoryApps,
                    sharedFiles
                )
            }
            }
        }
    }

    override fun setupViewModel() {}

    override fun bindViews() {}

    override fun setupListeners() {}

    override fun loadData() {}

    override fun initDependencies() {}

    companion object {
        /**
         * Static state shared by all instances and visible to other classes; onActivityResult and
         * onResume read and reset the flags.
         */
        @JvmField var saveAppFile: File? = null
        @JvmField var overlayGranted: Boolean = false
        @JvmField var permissionCheckPending: Boolean = false
        @JvmField var hudPending: Boolean = false
    }
}
