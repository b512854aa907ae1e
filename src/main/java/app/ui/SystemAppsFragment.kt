/*
 * Lists the device's system apps in a RecyclerView hosted by a TabHostViewActivity, and lets the
 * user select apps to back up their APKs, share them, or open a detail sheet. loadApps subscribes
 * to a database query stream, onAppsLoaded carries the previous selection flags onto each new
 * list, and showAppsRecycler creates the InstalledAppsAdapter once and afterwards only updates it.
 * Selection lives in each AppInfo's isFlagged flag; updateSelectionUi recounts it into the toolbar
 * and into the companion's selectedCount and allSelected. Sharing runs through shareItems,
 * selectedApps and the two mode flags, which uninstallSelected and its option callbacks set before
 * onCountChanged reads them. Companion fields such as selectedPackage, sortKey, sortOrder and
 * needsReload are exposed as statics so other classes can read and set them.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import landatro.device.manager.activity.TabHostViewActivity
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat
import app.database.AppStore
import app.device.util.DeviceUtils
import app.device.util.ShareHelper
import app.filemanager.PermissionHelper
import app.files.listeners.AppListListener
import app.files.listeners.OnBooleanIntegerListener
import app.files.listeners.OnStringIntegerListener
import app.files.model.AppInfo
import app.model.AppItem
import app.ui.adapter.ChooserAdapter
import app.ui.adapter.InstalledAppsAdapter
import app.ui.binding.RecyclerPanelBinding
import app.ui.dialog2.AppDialogs
import app.ui.sheet2.AppDetailBottomSheet
import app.util.AppUtils
import app.util.FileHelper
import com.google.android.gms.drive.Drive
import com.google.android.gms.drive.DriveApi
import java.io.File
import java.text.MessageFormat
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Implements the click, toggle, list, key/value and detail-sheet callbacks so the adapters,
 * dialogs and sheet it creates can pass this fragment itself as their listener.
 */
class SystemAppsFragment : SystemAppsFragmentBase(), View.OnClickListener, OnBooleanIntegerListener, AppListListener, OnStringIntegerListener,
    AppDetailBottomSheet.AppChangeListener {
    /**
     * Subscription of the current list query; loadApps disposes it before subscribing again, so
     * only the newest query feeds onAppsLoaded.
     */
    var loadDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * loadApps subscribes only when this is non-null; while it stays null, no list arrives from
     * the database.
     */
    var database: MyDatabase? = null
    @JvmField var gridLayoutManager: GridLayoutManager? = null
    /**
     * Package that the permission flows open in the system app settings; showDisableInstruction
     * and onKeyValueChanged set it.
     */
    var pendingPackage: String? = null
    /**
     * Instruction title used by onActivityResult, which dereferences it with !!, so it must be set
     * before a result with request code 19 arrives.
     */
    var pendingTitle: String? = null
    @JvmField var adapter: InstalledAppsAdapter? = null
    /**
     * Created on the thread that builds the fragment, so runnables posted here, such as
     * refreshRunnable, run on that thread's looper.
     */
    val handler = Handler()
    lateinit var binding: RecyclerPanelBinding
    /**
     * Apps chosen for the current share; onCountChanged and the chooser path of shareApks read it
     * after a dialog returns.
     */
    var selectedApps: ArrayList<AppInfo> = ArrayList()
    /**
     * The list shown in the recycler; onAppsLoaded replaces it, and the isFlagged values of its
     * items are the selection.
     */
    @JvmField var appList: ArrayList<AppInfo> = ArrayList()
    /**
     * onKeyValueChanged looks up the tapped position in this list instead of appList while the
     * search box holds text.
     */
    val allApps = ArrayList<AppInfo>()
    /**
     * Share targets from ShareHelper.findShareTargets; onCountChanged and shareApks use the
     * position chosen in ChooserAdapter as an index into this list.
     */
    var shareItems: ArrayList<AppItem> = ArrayList()
    /**
     * onResume checks and clears this, then opens the settings of selectedPackage and shows the
     * cache instruction overlay.
     */
    @JvmField var awaitingCachePermission = false
    /**
     * Stays -1 until a list of 12 or more apps is shown, then becomes 12 and is passed to the
     * adapter; nothing here sets it back, so later shorter lists still get 12.
     */
    var visibleLimit = -1
    /**
     * Set by requestOverlayPermission; the next onResume clears it and reloads the size of
     * selectedPackage.
     */
    var awaitingOverlayPermission = false
    /**
     * Lets onRequestPermissionsResult retry the backup only when checkPermissionAndBackup started
     * the permission request.
     */
    var storagePermissionRequested = false
    /**
     * backupSelectedApks resets this at the start; if it is true after an APK is copied, that copy
     * is offered in a share chooser and the flag is cleared.
     */
    var shareAfterSave = false
    /**
     * Copies made by shareApks for one share action; each call replaces the list.
     */
    var sharedFiles: ArrayList<File>? = null
    /**
     * AppStore created in setupViews; the backup opens it, saves one record and closes its
     * database once for each app.
     */
    var backupWriter: AppStore? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Runs updateSizeTotals; showAppsRecycler and updateSizeTotals post it with a 2000 ms delay.
     */
    var refreshRunnable: Runnable? = null
    /**
     * Kept so that onDestroyView removes the very instance that setUpViews added to the activity's
     * search field.
     */
    private var searchWatcher: SystemAppsSearchTextWatcher? = null
    /**
     * Counts runs of updateSizeTotals; once it reaches 20, a run no longer schedules the next one.
     */
    var refreshCount = 0
    var popup: PopupWindow? = null

    override fun setUpViews() {
        // Without an attached activity, no watcher is registered and searchWatcher stays null.
        val currentActivity: Activity = activity ?: return
        if (currentActivity is TabHostViewActivity) {
            val watcher = SystemAppsSearchTextWatcher(this)
            searchWatcher = watcher
            // The search field belongs to the activity, which outlives this view, so the listener
            // is removed again in onDestroyView.
            currentActivity.binding.searchInput.addTextChangedListener(watcher)
        }

    }

    override fun onDestroyView() {
        val watcher = searchWatcher
        val currentActivity = activity
        if (watcher != null && currentActivity is TabHostViewActivity) {
            // Without this removal the activity's field would keep calling a watcher tied to a
            // destroyed view.
            currentActivity.binding.searchInput.removeTextChangedListener(watcher)
        }
        searchWatcher = null
        super.onDestroyView()
    }

    /**
     * The flag is set before the check so that, when the helper has to ask for permission,
     * onRequestPermissionsResult with request code 10 calls this method again and reaches the
     * backup once access is granted.
     */
    fun checkPermissionAndBackup() {
        storagePermissionRequested = true
        if (PermissionHelper(context, activity).checkStoragePermission()) {
            backupSelectedApks()
        }
    }

    /**
     * On the io scheduler, copies the source APK of every flagged app in appList to a file from
     * FileHelper, records it in AppStore and uploads it to Google Drive through ShareHelper. Each
     * app has its own try block, so a failure only skips that app. When the loop ends, the success
     * consumer runs on the main thread.
     */
    fun backupSelectedApks() {
        showProgress()
        addDisposable(
            io.reactivex.Observable.fromCallable(
                Callable<Any> {
                    shareAfterSave = false
                    // This body runs off the main thread, which is why the progress calls go
                    // through runOnUiThread.
                    for (i in appList.indices) {
                        val temp = appList[i]
                        if (temp.isFlagged) {
                            // activity may be null if the fragment detaches while the backup is
                            // running.
                            activity?.runOnUiThread(Runnable { showProgress() })
                            // The file name joins package and version with an underscore: package
                            // "com.example.app" at version "1.2" gives "com.example.app_1.2";
                            // FileHelper decides the folder.
                            val to = FileHelper.instance.getApkFile(temp.packageName + "_" + temp.versionName)
                            try {
                                val from: File = getApkFile(temp)
                                if (from.exists()) {
                                    // Kept in the companion so the share intent and the Drive
                                    // upload below point at the copy just made.
                                    sharedFile = to
                                    org.apache.commons.io.FileUtils.copyFile(from, to)
                                    // The store is opened and its database closed again for each
                                    // app, so no connection stays open between iterations.
                                    backupWriter!!.open()
                                    backupWriter!!.saveApp(temp, to.toString())
                                    backupWriter!!.database.close()
                                    hideProgress()
                                    if (shareAfterSave) {
                                        shareAfterSave = false
                                        val intent = Intent(Intent.ACTION_SEND)
                                        intent.type = "application/vnd.android.package-archive" // Set the MIME type for APKs

                                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(sharedFile))
                                        context!!.startActivity(Intent.createChooser(intent, "Share app via"))
                                    }
                                    // Runs for every copied APK, whether or not it was shared
                                    // above.
                                    ShareHelper.uploadApkToGoogleDrive(context!!, prefs, temp.appName, sharedFile!!)
                                } else {
                                    hideProgress()
                                    DeviceUtils.showToast(context, getString(R.string.app_file_not_found))
                                }
                            } catch (e: Exception) {
                                // Any exception, including a missing package from getApkFile, is
                                // logged; the loop then continues with the next flagged app.
                                hideProgress()
                                e.printStackTrace()
                            }
                        }
                    }
                    // The value only signals completion; the success consumer ignores it.
                    java.lang.Boolean.TRUE
                }
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    io.reactivex.functions.Consumer<Any> {
                        // Reached once, after all flagged apps have been processed.
                        hideProgress()
                        // When the fragment has detached before the backup finishes, context is
                        // null and the UI steps are skipped.
                        if (context != null) {
                            DeviceUtils.showSnackbar(requireContext(), getString(R.string.apk_successfully_backed_up), binding.listContainer)
                            updateSelectionUi()
                            // Empties the shared archivedApps and driveFiles lists of those two
                            // fragments; the instances built on the lines before are not kept.
                            SavedAppsFragment()
                            SavedAppsFragment.archivedApps.clear()
                            DriveFragment()
                            DriveFragment.driveFiles.clear()
                            try {
                                // await blocks until the sync request returns; any exception is
                                // swallowed, so a Drive failure does not undo the success message
                                // already shown.
                                val api: DriveApi = Drive.DriveApi
                                AppController.ensureInstance()
                                api.requestSync(null)
                                    .await()
                            } catch (e2: Exception) {
                                // a failed Drive sync is ignored
                            }
                        }
                    },
                    io.reactivex.functions.Consumer<Throwable> { throwable: Throwable ->
                        hideProgress()
                        // Reached only if the callable throws outside its per-app try block.
                        Toast.makeText(context, "Some error occurred", Toast.LENGTH_SHORT).show()
                        throwable.printStackTrace()
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }

    /**
     * Entry point for callers that only need the list queried again with the current search text
     * and sort.
     */
    fun reloadApps() {
        loadApps()
    }

    /** A change made from the app's detail sheet (uninstall, cache cleared) reloads the list. */
    override fun onAppChanged(app: AppInfo?) {
        loadApps()
    }

    /**
     * Can be called from worker threads; it does nothing once the fragment has no activity.
     */
    fun showProgress() {
        activity?.runOnUiThread { binding.progressBar.visibility = View.VISIBLE }
    }

    /**
     * Same threading rule as showProgress.
     */
    fun hideProgress() {
        activity?.runOnUiThread { binding.progressBar.visibility = View.GONE }
    }

    /**
     * Fills filePath from the installed package's sourceDir on first use and caches it on the
     * AppInfo; getApplicationInfo throws NameNotFoundException for a package that is gone, which
     * the callers catch.
     */
    fun getApkFile(appInfo: AppInfo): File {
        if (appInfo.filePath == null) {
            appInfo.filePath = context!!.packageManager.getApplicationInfo(appInfo.packageName, 0).sourceDir
        }
        return File(appInfo.filePath)
    }

    /**
     * Recounts the flags in appList. Example: 10 apps with 3 flagged give selectedCount 3 and
     * allSelected false, the title shows the apps label followed by ": 3 / 10", and the partial
     * icon check_deselectl is used. With an empty list, both allChecked and noneChecked stay true
     * and the select-all icon wins.
     */
    fun updateSelectionUi() {
        // Starts true, and any unflagged item clears it.
        allSelected = true
        var selectedCount = 0
        var allChecked = true
        var noneChecked = true
        for (i in 0 until appList.size) {
            if (appList[i].isFlagged) {
                selectedCount++
                noneChecked = false
            } else {
                allSelected = false
                allChecked = false
            }
        }
        SystemAppsFragment.selectedCount = selectedCount
        // The toolbar views belong to TabHostViewActivity, so under any other host only the
        // counters are updated.
        if (activity is TabHostViewActivity) {
            val tabHostViewActivity = activity as TabHostViewActivity
            if (selectedCount != 0) {
                tabHostViewActivity.binding.toolbarBinding.timeText.text = selectedCount.toString() + " " + getString(R.string.apps_selected)

                // Update the titleView with the selected count
                binding.titleView.text = getString(R.string.apps) + ": " + selectedCount + " / " + appList.size
                tabHostViewActivity.binding.toolbarBinding.layoutBottom.visibility = View.VISIBLE
            } else {
                tabHostViewActivity.binding.toolbarBinding.layoutBottom.visibility = View.GONE
                tabHostViewActivity.binding.toolbarBinding.timeText.text = getString(R.string.search_apps)
                tabHostViewActivity.binding.toolbarBinding.controlsLayout.visibility = View.GONE

                // Update the titleView when no apps are selected
                binding.titleView.text = getString(R.string.apps) + ": " + selectedCount + " / " + appList.size
            }
        }
        // The three branches differ only in the check icon; each passes the same tab name to
        // applyTabVisibility.
        if (activity is TabHostViewActivity) {
            if (allChecked) {
                (activity as TabHostViewActivity).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_select_all)
                (activity as TabHostViewActivity).applyTabVisibility(getString(R.string.system_app))
            } else if (noneChecked) {
                (activity as TabHostViewActivity).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_off)
                (activity as TabHostViewActivity).applyTabVisibility(getString(R.string.system_app))

            } else {
                (activity as TabHostViewActivity).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_deselectl)
                (activity as TabHostViewActivity).applyTabVisibility(getString(R.string.system_app))

            }
        }
    }

    /**
     * Called from onCreateView and again from onAppClick; it rebuilds the layout managers and the
     * AppStore, publishes this fragment in the companion instance, and starts a load.
     */
    fun setupViews() {
        refreshRunnable = Runnable { updateSizeTotals() }
        backupWriter = AppStore(context)
        instance = this
        prefs.sharedPreferences.getBoolean("show_more", false)
        // Grid with two columns, used when showAppsRecycler is asked for grid mode; the linear
        // manager is the one set on the recycler at first.
        gridLayoutManager = GridLayoutManager(context, 2)
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The footer shows the size of the data partition, not the total size of the apps.
        binding.footerView.text = DeviceUtils.formatDataPartitionSize()
        loadApps()
    }

    /**
     * Starts a new query subscription using the current search text and the companion's sortKey
     * and sortOrder.
     */
    fun loadApps() {

        // The progress bar is touched only when binding is initialized, because reloadList and
        // onAppChanged can call this method before onCreateView or after the view is gone.
        if (loadDisposable != null) {
            if (::binding.isInitialized) {
                binding.progressBar.visibility = View.VISIBLE
            }
            loadDisposable!!.dispose()
        }
        // The trimmed text of the activity's search field; it stays empty under any other host.
        var query = ""
        if (activity is TabHostViewActivity) {
            query = (activity as TabHostViewActivity).binding.searchInput.text.toString().trim()
        }
        val database = database
        if (database != null) {
            loadDisposable = database.getStorageDao()
                .observeFilteredApps(1, query, sortKey, sortOrder)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { apps -> onAppsLoaded(apps) },
                    { throwable -> throwable.printStackTrace() },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE
                )
            // Also registered through addDisposable, alongside the other subscriptions this
            // fragment tracks.
            addDisposable(loadDisposable!!)
        }
    }

    /**
     * Sums size plus externalTotalSize over the system apps in AppController's list. Example: two
     * system apps of 10 MB + 2 MB and 5 MB + 0 give 17 MB. It then refreshes the adapter and
     * reposts itself every 2000 ms until refreshCount reaches 20.
     */
    fun updateSizeTotals() {
        refreshCount++
        AppSizeHolder.totalSize = 0L
        for (app in AppController.ensureInstance().apps) {
            if (app.isSystemApp) {
                AppSizeHolder.totalSize = app.size + app.externalTotalSize + AppSizeHolder.totalSize
            }
        }
        binding.subtitleView.text = DeviceUtils.formatFileSizeOneDecimal(AppSizeHolder.totalSize) + " / "
        // Needs an existing adapter; showAppsRecycler only posts this runnable once the adapter
        // has been created.
        adapter!!.notifyDataSetChanged()
        if (refreshCount < 20) {
            handler.postDelayed(refreshRunnable, 2000)
        }
    }

    /**
     * Copies each old item's isFlagged onto the new item with the same package name, so the
     * selection survives a reload; apps missing from the new list lose their flags. Example: if
     * package p was flagged before and p is in the new list, its new item is flagged.
     */
    fun onAppsLoaded(apps: List<AppInfo>) {
        for (existing in appList) {
            for (app in apps) {
                if (app.packageName == existing.packageName) {
                    app.isFlagged = existing.isFlagged
                    break
                }
            }
        }
        // A copy, so that later in-place sorts change this fragment's list and not the list the
        // stream emitted.
        appList = ArrayList(apps)
        binding.titleView.text =
            MessageFormat.format("{0}: {1} / {2}", getString(R.string.apps), 0, appList.size)
        binding.subtitleView.text = MessageFormat.format("{0} / ", DeviceUtils.formatFileSizeOneDecimal(DeviceUtils.getTotalAppMemory(appList)))
        binding.subtitleView.text = MessageFormat.format("{0} / ", DeviceUtils.formatFileSizeOneDecimal(AppSizeHolder.totalSize))
        // The cast with !! needs a TabHostViewActivity host; passing false means an existing
        // adapter is updated at once.
        showAppsRecycler(appList, false, (activity as TabHostViewActivity?)!!.isSystemAppsGrid)
        binding.progressBar.visibility = View.GONE
    }

    /**
     * When true, onCountChanged treats its count as an index into shareItems and shares the APK
     * files.
     */
    var shareAllMode = false
    /**
     * Sets text mode and shows a full-screen dialog that lists shareItems through ChooserAdapter
     * with this fragment as listener; the chosen position arrives in onCountChanged. No dialog is
     * shown when the fragment has no context.
     */
    fun showShareChooser(list: ArrayList<AppInfo>, view: View?) {
        shareTextMode = true
        selectedApps = list
        val context = context
        // The adapter gets the list object held right now; replacing the shareItems field later
        // does not change what this dialog shows.
        val shareItems = shareItems
        if (context != null) {
            val dialog = Dialog(context, R.style.Dialog_2)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custom_choser_alert)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.setCancelable(true)
            val recyclerView = dialog.findViewById<View>(R.id.Rv) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = ChooserAdapter(context, shareItems, this)
            dialog.show()
        }
    }

    /**
     * When true and shareAllMode is false, onCountChanged shares the selected apps as text.
     */
    var shareTextMode = false
    /**
     * shareAllMode is checked first, so it wins when both flags are true. Example: count 2 in text
     * mode uses shareItems[2].packageName as the target of an ACTION_SEND with type text/plain.
     * With neither mode set, the call counts as a selection change.
     */
    override fun onCountChanged(count: Int) {
        if (shareAllMode) {
            shareApks(selectedApps, "moreoption", count)
        } else if (shareTextMode) {
            prefs.setShareCount(prefs.getShareCount() + 1)

            try {
                // An index outside shareItems throws here and is caught below, so nothing is
                // shared.
                val selectedAppItem = shareItems[count]
                DeviceUtils.shareApps(requireActivity(), Intent.ACTION_SEND, selectedAppItem.packageName, "text/plain", selectedApps)
            } catch (e: Exception) {
                // a failed share is ignored
            }
        } else {
            updateSelectionUi()
        }
    }

    override fun onAppClick(appInfo: AppInfo) {
        // Re-runs the whole view setup, which recreates the AppStore and the layout managers and
        // reloads the list.
        setupViews()
    }

    fun restoreRecycler() {
        // Puts back the linear layout and the current adapter.
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
    }

    /**
     * Sorts appList in place through sortApps and shows it again; under a host that is not a
     * TabHostViewActivity nothing happens.
     */
    fun sortList(sortBy: String, order: String, isListView: Boolean) {
        if (sortBy.equals("name", ignoreCase = true) && activity is TabHostViewActivity) {
            sortApps(appList, order, sortBy)
            showAppsRecycler(appList, isListView, (activity as TabHostViewActivity?)!!.isSystemAppsGrid)
        } else if (sortBy.equals("size", ignoreCase = true) && activity is TabHostViewActivity) {
            sortApps(appList, order, sortBy)
            showAppsRecycler(appList, isListView, (activity as TabHostViewActivity?)!!.isSystemAppsGrid)
        } else if (sortBy.equals("date", ignoreCase = true) && activity is TabHostViewActivity) {
            sortApps(appList, order, sortBy)
            showAppsRecycler(appList, isListView, (activity as TabHostViewActivity?)!!.isSystemAppsGrid)
        } else if (activity is TabHostViewActivity) {
            sortApps(appList, order, sortBy)
            showAppsRecycler(appList, isListView, (activity as TabHostViewActivity?)!!.isSystemAppsGrid)
        }
    }

    // Starts the instruction overlay service for the given title and stops it again after five seconds
    private fun showInstructionHud(context: Context?, title: String?) {
        // The usage-permission title starts HUDAppStat; any other title is stored in
        // AppDialogs.pendingPermission and starts HUD. In both cases a new Handler on the calling
        // thread's looper stops the service after 5000 ms.
        if (title == context?.getString(R.string.instruction_app_usage_permission)) {
            val intent = Intent(context, HUDAppStat::class.java)
            context?.startService(intent)
            Handler().postDelayed({ context?.stopService(intent) }, 5000L)
        } else {
            AppDialogs.pendingPermission = title ?: ""
            val intent = Intent(context, HUD::class.java)
            context?.startService(intent)
            Handler().postDelayed({ context?.stopService(intent) }, 5000L)
        }
    }

    fun requestOverlayPermission(title: String, isShown: Boolean) {
        // Set first so that the next onResume reloads the size of selectedPackage once the user
        // returns.
        awaitingOverlayPermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Overlays need this permission from API 23 on; below that level the check is skipped.
            if (!Settings.canDrawOverlays(context)) {
                // On the first request, the overlay permission dialog is shown instead of the
                // settings.
                if (!prefs.isOverlayPermissionAsked()) {
                    AppDialogs.showOverlayPermissionDialog(context, OverlayDialogAllowListener(this, isShown), SystemAppsOverlayPermissionClickListener(this), SystemAppsOverlayPermissionSwitchListener(this))
                } else if (!isShown) {
                    AppDialogs.showWhatsNewDialog(
                        requireContext(),
                        getString(R.string.system_app),
                        getString(R.string.system_app_alert_text),
                        getString(R.string.ok),
                        View.OnClickListener {
                            DeviceUtils.openAppSettings(activity, pendingPackage)
                            showInstructionHud(context, title)
                        }
                    )
                } else {
                    DeviceUtils.openAppSettings(activity, pendingPackage)
                    showInstructionHud(context, title)
                }
            } else if (!isShown) {
                AppDialogs.showWhatsNewDialog(
                    requireContext(),
                    getString(R.string.system_app),
                    getString(R.string.system_app_alert_text),
                    getString(R.string.ok),
                    View.OnClickListener {
                        DeviceUtils.openAppSettings(activity, pendingPackage)
                        showInstructionHud(context, title)
                    }
                )
            } else {
                DeviceUtils.openAppSettings(activity, pendingPackage)
                showInstructionHud(context, title)
            }
        } else if (!isShown) {
            AppDialogs.showWhatsNewDialog(
                requireContext(),
                getString(R.string.system_app),
                getString(R.string.system_app_alert_text),
                getString(R.string.ok),
                View.OnClickListener {
                    DeviceUtils.openAppSettings(activity, pendingPackage)
                    showInstructionHud(context, title)
                }
            )
        } else {
            DeviceUtils.openAppSettings(activity, pendingPackage)
            showInstructionHud(context, title)
        }
    }

    /**
     * Handles only request code 19 with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            // The quick-apps title shows the overlay first and opens settings at once; any other
            // title waits for the user to confirm the dialog.
            if (pendingTitle!!.equals(getString(R.string.quick_apps), ignoreCase = true)) {
                showInstructionHud(context, pendingTitle)
                DeviceUtils.openAppSettings(activity, pendingPackage)
            } else {
                AppDialogs.showWhatsNewDialog(
                    requireContext(),
                    getString(R.string.system_app),
                    getString(R.string.system_app_alert_text),
                    getString(R.string.ok),
                    View.OnClickListener {
                        showInstructionHud(context, pendingTitle)
                        DeviceUtils.openAppSettings(activity, pendingPackage)
                    }
                )
            }
        }
    }

    override fun onClick(v: View) {
        // The backup button copies the flagged APKs; the other button opens the send options for
        // the flagged apps.
        when (v.id) {
            R.id.backupApkTxt -> {
                backupSelectedApks()
            }

            R.id.uninstallCountTxt -> {
                uninstallSelected()
            }
        }
    }

    /**
     * Left empty because onCreateView and setupViews do the view work.
     */
    override fun bindViews(view: View) {
    }

    override fun setUpListeners() {
    }

    override fun loadData() {
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // binding must be assigned before setupViews, which reads binding.recyclerView and
        // binding.footerView.
        binding =
            RecyclerPanelBinding.inflate(layoutInflater, viewGroup, false)
        setupViews()
        return binding.root
    }

    /**
     * Nothing is saved, so the selection is not restored from a saved state.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, @NonNull strings: Array<String>, @NonNull ints: IntArray) {
        super.onRequestPermissionsResult(requestCode, strings, ints)
        // Result 0 is PackageManager.PERMISSION_GRANTED; the retry runs only when the first
        // permission was granted and this fragment asked for it.
        if (requestCode == 10 && ints.isNotEmpty() && ints[0] == 0 && storagePermissionRequested) {
            checkPermissionAndBackup()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds appList straight from AppController's list instead of the database query: it
        // refreshes each app's enabled state, keeps the enabled system apps, fetches their storage
        // stats and sorts with the companion's sortKey and sortOrder.
        if (needsReload) {
            needsReload = false
            appList.clear()

            for (app in AppController.ensureInstance().apps) {
                try {
                    // A package that is no longer installed throws NameNotFoundException; it is
                    // logged and the app keeps its previous isEnable value.
                    app.isEnable = context!!.packageManager.getPackageInfo(app.packageName, 0).applicationInfo!!.enabled
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            try {
                val packageManager = context!!.packageManager
                // appList was cleared above, so this check passes whenever the rebuild runs.
                if (appList.isEmpty()) {
                    for (app in AppController.ensureInstance().apps) {
                        if (app.isSystemApp && app.isEnable) {
                            appList.add(app)
                            DeviceUtils.fetchAppStorageStats(context, app, packageManager, app.packageName)
                        }
                    }
                    sortList(sortKey, sortOrder, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after returning from the flow that set awaitingCachePermission: it opens the
        // settings of selectedPackage and, on API 23 and later, shows the cache instruction
        // overlay.
        if (awaitingCachePermission) {
            awaitingCachePermission = false
            DeviceUtils.openAppSettings(activity, selectedPackage)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    showInstructionHud(context, getString(R.string.setting_cache_instruction))
                } else {
                    showInstructionHud(context, getString(R.string.setting_cache_instruction))
                }
            }
        }
        if (awaitingOverlayPermission) {
            awaitingOverlayPermission = false
            // Reloads the size of selectedPackage in the first matching entry of appList and in
            // the first of AppController's list, comparing package names without case;
            // selectedPackage must be set, because of the !! below.
            for (app in appList) {
                if (app.packageName.equals(selectedPackage, ignoreCase = true)) {
                    AppUtils.loadAppSize(requireContext(), app, context!!.packageManager, selectedPackage!!)
                    break
                }
            }
            // Redraws the rows with the new size.
            adapter!!.notifyDataSetChanged()
            for (fa in AppController.ensureInstance().apps) {
                if (fa.packageName.equals(selectedPackage, ignoreCase = true)) {
                    AppUtils.loadAppSize(requireContext(), fa, context!!.packageManager, selectedPackage!!)
                    break
                }
            }
        }
    }

    /**
     * isAdded guards getString, which needs an attached fragment; the first flagged app in appList
     * becomes the settings target.
     */
    fun showDisableInstruction() {
        if (isAdded) {
            for (app in appList) {
                if (app.isFlagged) {
                    pendingPackage = app.packageName
                    break
                }
            }
            pendingTitle = getString(R.string.disable_app_instruction)
            // false shows the explanation dialog before the settings open.
            requestOverlayPermission(pendingTitle!!, false)
        }
    }

    /**
     * On a new thread, copies each selected APK to a FileHelper file, collects the copies and
     * sends them through the channel named by source. For "moreoption" with index null or
     * negative, it opens the chooser and stops; the user's pick comes back through onCountChanged
     * with shareAllMode set, which calls this method again with the index, copies again and calls
     * AppUtils.moreOption.
     */
    fun shareApks(selectedApps: ArrayList<AppInfo>, source: String, index: Int?) {
        val thread = Thread(
            Runnable {
                showProgress()
                // A fresh list for each call, so earlier shares are never sent again.
                sharedFiles = ArrayList()
                if (selectedApps.isNotEmpty()) {
                    for (loop in selectedApps.indices) {
                        val to = FileHelper.instance.getApkFile(selectedApps[loop].packageName + "_" + selectedApps[loop].versionName)
                        try {
                            val from: File = getApkFile(selectedApps[loop])
                            if (from.exists()) {
                                sharedFile = to
                                org.apache.commons.io.FileUtils.copyFile(from, to)
                                sharedFiles!!.add(to)
                            } else {
                                // A missing APK file only skips that app; the other copies still
                                // go out.
                                hideProgress()
                                DeviceUtils.showToast(context, getString(R.string.app_file_not_found))
                            }
                        } catch (e: Exception) {
                            hideProgress()
                            e.printStackTrace()
                        }
                    }
                    hideProgress()
                    // Counted once per call with a non-empty list, even if some copies failed.
                    prefs.setShareCount(prefs.getShareCount() + 1)
                    if (source.equals("bluetooth", ignoreCase = true)) {
                        ShareHelper.shareMultipleViaBluetooth(requireActivity(), sharedFiles)
                    } else if (source.equals("email", ignoreCase = true)) {
                        ShareHelper.shareApkViaGmail(context, requireActivity(), sharedFiles, selectedApps)
                    } else if (source.equals("skype", ignoreCase = true)) {
                        ShareHelper.shareFilesViaSkype(context, requireActivity(), sharedFiles)
                    } else if (source.equals("moreoption", ignoreCase = true)) {
                        shareAllMode = true
                        // The send options pass -1, which leads to the chooser first.
                        if (index == null || index < 0) {
                            // The chooser touches views, so it is shown through runOnUiThread.
                            activity?.runOnUiThread { showShareChooser(this@SystemAppsFragment.selectedApps, null) }
                            return@Runnable
                        }
                        try {
                            // An index outside shareItems throws and is caught below, so nothing
                            // is shared.
                            AppUtils.moreOption(context, requireActivity(), Intent.ACTION_SEND_MULTIPLE, shareItems[index!!].packageName, "application/vnd.android.package-archive", sharedFiles, this@SystemAppsFragment.selectedApps)
                        } catch (e: Exception) {
                            // a failed share is ignored
                        }
                    } else if (source.equals("googledrive", ignoreCase = true)) {
                        ShareHelper.shareFilesViaGoogleDrive(context, requireActivity(), sharedFiles)
                    }
                }
            })
        thread.start()
    }

    override fun onToggleChanged(checked: Boolean, position: Int?) {
        try {
            // Any exception thrown while redrawing the toolbar is swallowed.
            updateSelectionUi()
        } catch (e: Exception) {
            // a failed UI refresh is ignored
        }
    }

    /**
     * Collects the flagged apps of appList and opens AppDialogs.showSendOptions for them;
     * selectedPackage ends as the package of the last flagged app. With nothing flagged, only a
     * toast is shown.
     */
    fun uninstallSelected() {
        val shareList = ArrayList<AppInfo>()
        val files = ArrayList<File>()
        for (i in appList.indices) {
            val temp = appList[i]
            if (temp.isFlagged) {
                selectedPackage = temp.packageName
                val fromPath = temp.filePath
                val to = File(fromPath)
                files.add(to)
                shareList.add(temp)
            }
        }
        if (shareList.isNotEmpty()) {
            shareAllMode = true
            shareItems.clear()
            // Default targets for sending APK files, in place before any option is picked.
            shareItems = ShareHelper.findShareTargets(context, Intent.ACTION_SEND_MULTIPLE, "application/vnd.android.package-archive")
            selectedApps = shareList
            // The first two callbacks switch between text and APK sharing and refill shareItems to
            // match; the next four send text through the named helpers and count the share; the
            // next four copy the APKs and send them through the named channel; the last two open
            // the chooser or the more-options path.
            AppDialogs.showSendOptions(
                context,
                this,
                {
                    shareTextMode = true
                    shareAllMode = false
                    selectedApps = shareList
                    shareItems.clear()

                    shareItems = ShareHelper.findShareTargets(context, Intent.ACTION_SEND, "text/plain")
                },
                {
                    shareAllMode = true
                    shareTextMode = false
                    selectedApps = shareList
                    shareItems.clear()
                    shareItems = ShareHelper.findShareTargets(context, Intent.ACTION_SEND_MULTIPLE, "application/vnd.android.package-archive")
                },
                {
                    ShareHelper.shareTextViaSms(context, shareList)
                    prefs.setShareCount(prefs.getShareCount() + 1)
                },
                {
                    ShareHelper.shareTextViaEmail(context, shareList)
                    prefs.setShareCount(prefs.getShareCount() + 1)
                },
                {
                    ShareHelper.shareTextViaWhatsApp(context, shareList)
                    prefs.setShareCount(prefs.getShareCount() + 1)
                },
                {
                    ShareHelper.shareTextViaFacebookMessenger(context, shareList)
                    prefs.setShareCount(prefs.getShareCount() + 1)
                },
                { shareApks(shareList, "bluetooth", -1) },
                { shareApks(shareList, "email", -1) },
                { shareApks(shareList, "skype", -1) },
                { shareApks(shareList, "googledrive", -1) },
                { view ->
                    showShareChooser(shareList, view)
                },
                {
                    selectedApps = shareList
                    shareApks(shareList, "moreoption", -1)
                }
            )

        } else {
            DeviceUtils.showToast(context, getString(R.string.select_app))
        }
    }

    /**
     * Sorts in place by name ignoring case, by size plus externalTotalSize, by installDate, or by
     * cacheSize plus externalCacheSize for any other type. Example: size in "asc" order with A at
     * 3 MB + 1 MB and B at 2 MB + 0 puts B first. A null type or order throws because of the !!
     * operators.
     */
    fun sortApps(apps: ArrayList<AppInfo>, order: String?, type: String?) {
        if (type!!.equals("name", ignoreCase = true)) {
            if (order!!.equals("asc", ignoreCase = true)) {
                apps.sortWith { a1: AppInfo, a2: AppInfo -> a1.appName.compareTo(a2.appName, true) }
            } else {
                apps.sortWith { a1: AppInfo, a2: AppInfo -> a2.appName.compareTo(a1.appName, true) }
            }
        } else if (type.equals("size", ignoreCase = true)) {
            if (order!!.equals("asc", ignoreCase = true)) {
                apps.sortWith { a1: AppInfo, a2: AppInfo -> java.lang.Double.compare((a1.size + a1.externalTotalSize).toDouble(), (a2.size + a2.externalTotalSize).toDouble()) }
            } else {
                apps.sortWith { a1: AppInfo, a2: AppInfo -> java.lang.Double.compare((a2.size + a2.externalTotalSize).toDouble(), (a1.size + a1.externalTotalSize).toDouble()) }
            }
        } else if (type.equals("date", ignoreCase = true)) {
            if (order!!.equals("desc", ignoreCase = true)) {
                apps.sortWith { a1: AppInfo, a2: AppInfo -> java.lang.Double.compare(a1.installDate.toDouble(), a2.installDate.toDouble()) }
            } else {
                apps.sortWith { a1: AppInfo, a2: AppInfo -> java.lang.Double.compare(a2.installDate.toDouble(), a1.installDate.toDouble()) }
            }
        } else {
            if (order!!.equals("asc", ignoreCase = true)) {
                apps.sortWith { a1: AppInfo, a2: AppInfo -> java.lang.Double.compare((a1.cacheSize + a1.externalCacheSize).toDouble(), (a2.cacheSize + a2.externalCacheSize).toDouble()) }
            } else {
                apps.sortWith { a1: AppInfo, a2: AppInfo -> java.lang.Double.compare((a2.cacheSize + a2.externalCacheSize).toDouble(), (a1.cacheSize + a1.externalCacheSize).toDouble()) }
            }
        }
    }

    /**
     * On the UI thread, the first call creates the adapter with a linear or grid layout; later
     * calls either schedule a size refresh in 2000 ms or hand the new list to the existing
     * adapter.
     */
    fun showAppsRecycler(list: ArrayList<AppInfo>, delayedRefresh: Boolean, isListView: Boolean) {
        // A list of 12 or more apps sets the limit to 12; shorter lists leave the current value.
        if (list.size >= 12) {
            visibleLimit = 12
        }
        activity?.runOnUiThread(
            Runnable {
                val currentAdapter = adapter
                if (currentAdapter == null) {
                    if (isListView) {
                        binding.recyclerView.layoutManager = linearLayoutManager
                        adapter = InstalledAppsAdapter(context, list, getString(R.string.system_app), "list", visibleLimit, this@SystemAppsFragment, this@SystemAppsFragment)
                        binding.recyclerView.adapter = adapter
                    } else {
                        binding.recyclerView.layoutManager = gridLayoutManager
                        adapter = InstalledAppsAdapter(context, list, getString(R.string.system_app), "grid", visibleLimit, this@SystemAppsFragment, this@SystemAppsFragment)
                        binding.recyclerView.adapter = adapter
                    }
                } else if (delayedRefresh) {
                    handler.postDelayed(refreshRunnable, 2000)
                } else {
                    currentAdapter.updateItems(list, if (isListView) "list" else "grid", visibleLimit)
                }
            })
    }

    /**
     * Handles only the "details" key: it opens AppDetailBottomSheet for the tapped position. A
     * position at or past the list size is ignored; a null position throws because of the !!.
     */
    override fun onKeyValueChanged(key: String?, position: Int?) {
        if (key.equals("details", ignoreCase = true)) {
            shareItems.clear()
            shareItems = ShareHelper.findShareTargets(context, Intent.ACTION_SEND_MULTIPLE, "application/vnd.android.package-archive")
            ArrayList<AppInfo>()
            // The list chosen must match what the adapter was showing, which depends on whether
            // the search box holds text.
            val list = if ((activity as TabHostViewActivity?)!!.binding.searchInput.text.toString().length != 0) allApps else appList
            if (list.size > position!!) {
                selectedPackage = list[position].packageName
                pendingPackage = list[position].packageName
                val permissionsText = "" + list[position].permissions
                val manager = childFragmentManager
                val app = list[position]
                val bundle = Bundle()
                // The sheet reads the app from its arguments under this key.
                bundle.putParcelable("ARG_APPS_MODEL", app)
                val appDetailSheet = AppDetailBottomSheet()
                appDetailSheet.arguments = bundle
                appDetailSheet.show(manager, "AppDetailBottomSheet")
                // With the listener set, a change made in the sheet calls onAppChanged, which
                // reloads the list.
                appDetailSheet.setAppChangeListener(this)

            }
        }
    }

    /**
     * Static state reachable from Java as plain statics, shared by every instance of this
     * fragment.
     */
    companion object {
        @JvmStatic
        var instance: SystemAppsFragment? = null
        @JvmStatic
        var selectedPackage: String? = null
        @JvmStatic
        var sharedFile: File? = null
        @JvmStatic
        var selectedCount : Int? = 0

        @JvmStatic
        var allSelected: Boolean ?= false

        @JvmField
        var sortKey = "name"
        @JvmField
        var sortOrder = "asc"
        /**
         * When true, the next onResume clears it and rebuilds appList from AppController's list.
         */
        @JvmStatic
        var needsReload = false

        @JvmStatic
        fun reloadList(instance: SystemAppsFragment) {
            instance.loadApps()
        }

        @JvmStatic
        fun resetHighlight(instance: SystemAppsFragment, list: LinearLayout, llAll: LinearLayout) {
            for (i in 0 until list.childCount) {
                val child = list.getChildAt(i) as RelativeLayout
                child.setBackgroundResource(0)
                (child.getChildAt(0) as TextView).setTextColor(instance.resources.getColor(R.color.colorPrimary))
            }

            for (j in 0 until llAll.childCount) {
                val child = llAll.getChildAt(j) as RelativeLayout
                child.setBackgroundResource(0)
                (child.getChildAt(0) as TextView).setTextColor(instance.resources.getColor(R.color.colorPrimary))
            }
        }

        @JvmStatic
        fun applySort(instance: SystemAppsFragment, by: String, order: String, isListView: Boolean) {
            instance.sortList(by, order, isListView)
        }
    }
}
