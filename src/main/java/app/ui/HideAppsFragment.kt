/*
 * Lists the enabled system apps from the local apps table and, when a row is tapped, calls
 * DeviceUtils.openAppDetailsSettings for that app's package. A Room flowable keeps allApps in step
 * with the table and rebuilds the adapter on each emission. A search watcher is attached once, on
 * the first emission. onCountChanged maps a tapped row to an allApps index before calling
 * checkPermissionAndToggle, which checks the overlay permission and may go through a dialog and
 * the overlay settings screen, then come back through onActivityResult. Each tap sets the shared
 * refreshApps flag, and the next onResume turns it into one queued app fetch.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat
import landatro.device.manager.work_manager.FetchAppsWorker
import app.apps.dao.AppDaoImpl
import app.apps.dao.AppInfoQuery
import app.device.util.DeviceUtils
import app.files.listeners.OnBooleanIntegerListener
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnStringIntegerListener
import app.files.model.AppInfo
import app.ui.adapter.SavedApkAdapter
import app.ui.dialog2.AppDialogs
import app.util.time.AppUtils
import io.reactivex.internal.operators.flowable.FlowableInternalHelper

/**
 * Implements the three listener interfaces so it can pass itself as every callback to
 * SavedApkAdapter; of these callbacks, only onCountChanged does any work.
 */
class HideAppsFragment : HideAppsFragmentBase(), View.OnClickListener, OnIntCountListener, OnBooleanIntegerListener,
    OnStringIntegerListener {
    /**
     * Must be assigned before setUpListeners runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myDatabase: MyDatabase
    var rootView: View? = null
    var adapter: SavedApkAdapter? = null
    var recyclerView: RecyclerView? = null
    /**
     * Taken from the hosting activity's layout, not this fragment's, so it can outlive the
     * fragment's view.
     */
    @JvmField var searchEdit: EditText? = null
    /**
     * Read by onCountChanged to decide whether a tapped position may refer to filteredApps instead
     * of allApps.
     */
    var isSearching = false
    /**
     * The JVM getter is renamed because Fragment already declares a final isHidden() method, which
     * a generated getter of the same name would clash with.
     */
    @get:JvmName("isHiddenApp")
    var isHidden = false
    /**
     * Cleared and refilled in place on each emission rather than reassigned, and
     * checkPermissionAndToggle always indexes into it.
     */
    @JvmField var allApps = ArrayList<AppInfo>()
    @JvmField var filteredApps = ArrayList<AppInfo>()
    /**
     * The allApps index of the last tap, kept so onActivityResult can replay it; it is -1 until
     * the first tap.
     */
    var selectedPosition: Int? = -1
    /**
     * Null until the first emission, so it doubles as the attach-once guard; onDestroy detaches
     * and clears it.
     */
    private var searchWatcher: TextWatcher? = null


    companion object {
        /**
         * Shared by every instance of the fragment: each tap sets it, and the next onResume
         * consumes it.
         */
        var refreshApps = false
    }

    override fun setUpViews() {

    }

    override fun setUpListeners() {
        // The query excludes packages whose name contains "landatro" and takes no bound arguments.
        val appDao = myDatabase.appsDao() as AppDaoImpl
        // enabled system apps from the apps table
        val query = RoomSQLiteQuery.acquire(
            "select * from apps where isDeleted = 0 and isSystemApp == 1 and isEnable == 1 and packageName not like '%landatro%'",
            0
        )
        // RxRoom re-runs the query and emits again whenever Room marks the "apps" table as
        // changed, so the list follows later writes. The query runs on the io scheduler and
        // results arrive on the main thread, with unbounded demand, and the subscription is handed
        // to addDisposable.
        addDisposable(RxRoom.createFlowable(appDao.database, arrayOf("apps"), AppInfoQuery(appDao, query))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
            allApps.clear()
            allApps.addAll(it)
            updateAdapter(allApps)
            // Later emissions skip this block, so watchers never stack on the shared search field.
            if (searchWatcher == null) {
                searchWatcher = HideAppsSearchTextWatcher(this)
                searchEdit?.addTextChangedListener(searchWatcher)
            }
        },{
            // On a query error the stack trace is printed and allApps keeps its previous contents.
            it.printStackTrace()
        }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE))
    }

    override fun onClick(view: View) {

    }

    override fun loadData() {
    }

    override fun bindViews(view: View) {

    }
    /**
     * Each call builds a new adapter around the given list, with an empty string and this fragment
     * in all three listener slots, then attaches it.
     */
    fun updateAdapter(appList: ArrayList<AppInfo>) {
        adapter = SavedApkAdapter(context,appList,"",this,this,this)
        adapter?.notifyDataSetChanged()
        recyclerView?.adapter = adapter
    }

    /**
     * Records the tap for a possible replay and copies the row's isEnable flag into isHidden. A
     * position past the end of the list leaves isHidden at its previous value.
     */
    override fun onCountChanged(position: Int) {
        refreshApps = true
        // While a search text is entered, the position refers to the filtered list
        if (isSearching) {
            if (searchEdit?.text.toString().isNotEmpty()) {
                // After the list reloads, filteredApps holds old rows and allApps is the list shown.
                val allPos = if (filteredApps.size > position) allApps.indexOf(filteredApps[position]).takeIf { it >= 0 } ?: position else position
                // Example: filteredApps [B, C], allApps [A, B, C], position 1 gives C at index 2,
                // so 2 is stored. If C is not in allApps, indexOf returns -1 and position 1 is
                // kept; the match depends on AppInfo's equality.
                selectedPosition = allPos
                if (filteredApps.size > position) {
                    isHidden = filteredApps[position].isEnable
                }
                checkPermissionAndToggle(isHidden,allPos)
            } else {
                // With empty search text the position indexes allApps directly, the same as when
                // no search is active.
                selectedPosition = position
                if (allApps.size > position) {
                    isHidden = allApps[position].isEnable
                }
                checkPermissionAndToggle(isHidden,position)
            }
        } else {
            selectedPosition = position
            if (allApps.size > position) {
                isHidden = allApps[position].isEnable
            }
            checkPermissionAndToggle(isHidden,position)
        }

    }
    override fun onKeyValueChanged(
        type: String,
        position: Int?
    ) {
    }
    override fun onToggleChanged(
        isChecked: Boolean,
        currentPos: Int?
    ) {
    }

    /**
     * pos must be a valid allApps index, since every branch indexes allApps[pos!!]. From M on, the
     * overlay permission decides the branch. Without the permission and with
     * prefs.isOverlayPermission false, a dialog is shown. Without the permission but with that
     * flag set, only the details screen opens. With the permission, or below M, the details screen
     * opens and a service is scheduled.
     */
    fun checkPermissionAndToggle(isHidden: Boolean, pos: Int?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                if (!prefs.isOverlayPermission) {
                    // A local copy is taken so the dialog lambdas capture one non-null Context
                    // instead of re-reading the fragment's nullable context later.
                    val context = context
                    if (context!= null) {
                        // The first click handler does the same work as the permission-granted
                        // path below. The second opens the overlay settings screen. The checkbox
                        // handler saves its checked state.
                        AppDialogs.showOverlayPermissionDialog(context, View.OnClickListener {
                            if (isHidden) {
                                DeviceUtils.openAppDetailsSettings(context,allApps[pos!!].packageName!!)
                                val pendingPermission = getString(R.string.disable_app_instruction)
                                val instruction = context.getString(R.string.instruction_app_usage_permission)
                                // The two string resources are compared. When they are equal,
                                // HUDAppStat is scheduled through postDelayedSecond. Otherwise the
                                // instruction text is stored on AppDialogs and HUD is scheduled
                                // through postDelayedFirst. Both calls pass 5000.
                                if (pendingPermission == instruction) {
                                    AppUtils.postDelayedSecond(context,
                                        AppUtils.startServiceIntent(context,HUDAppStat::class.java),Handler(), 5000)
                                } else {
                                    AppDialogs.pendingPermission = pendingPermission
                                    AppUtils.postDelayedFirst(context,
                                        AppUtils.startServiceIntent(context,HUD::class.java),Handler(),
                                        5000)
                                }
                            } else {
                                DeviceUtils.openAppDetailsSettings(context,allApps[pos!!].packageName!!)
                                val pendingPermission = getString(R.string.enable_app_instruction)
                                val instruction = context.getString(R.string.instruction_app_usage_permission)
                                if (pendingPermission == instruction) {
                                    AppUtils.postDelayedSecond(context,
                                        AppUtils.startServiceIntent(context,HUDAppStat::class.java),Handler(), 5000)
                                } else {
                                    AppDialogs.pendingPermission = pendingPermission
                                    AppUtils.postDelayedFirst(context,
                                        AppUtils.startServiceIntent(context,HUD::class.java),Handler(),
                                        5000)
                                }
                            }
                        }, View.OnClickListener {
                            // Request code 19 is the one onActivityResult checks before it replays
                            // the stored tap.
                            startActivityForResult(
                                Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + context.packageName)
                                ), 19)
                        }, CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                            prefs.editor.putBoolean(
                                "overlay_permission",
                                isChecked
                            )
                            // The checked state is written under "overlay_permission" and applied
                            // when the checkbox changes.
                            prefs.editor.apply()
                        })
                    }
                } else {
                    // Here both branches are identical: they only open the details screen, and no
                    // service or instruction text is scheduled.
                    val context = context
                    if (context!= null) {
                        if (isHidden) {
                            DeviceUtils.openAppDetailsSettings(context,allApps[pos!!].packageName!!)
                        } else {
                            DeviceUtils.openAppDetailsSettings(context,allApps[pos!!].packageName!!)
                        }
                    }
                }
            } else {
                // The overlay permission is already granted, so the same steps as the dialog's
                // first button run at once.
                val context = context
                if (context!= null) {
                    if (isHidden) {
                        DeviceUtils.openAppDetailsSettings(context,allApps[pos!!].packageName!!)
                        val pendingPermission = getString(R.string.disable_app_instruction)
                        val instruction = context.getString(R.string.instruction_app_usage_permission)
                        if (pendingPermission == instruction) {
                            AppUtils.postDelayedSecond(context,
                                AppUtils.startServiceIntent(context,HUDAppStat::class.java),Handler(), 5000)
                        } else {
                            AppDialogs.pendingPermission = pendingPermission
                            AppUtils.postDelayedFirst(context,
                                AppUtils.startServiceIntent(context,HUD::class.java),Handler(),
                                5000)
                        }
                    } else {
                        DeviceUtils.openAppDetailsSettings(context,allApps[pos!!].packageName!!)
                        val pendingPermission = getString(R.string.enable_app_instruction)
                        val instruction = context.getString(R.string.instruction_app_usage_permission)
                        if (pendingPermission == instruction) {
                            AppUtils.postDelayedSecond(context,
                                AppUtils.startServiceIntent(context,HUDAppStat::class.java),Handler(), 5000)
                        } else {
                            AppDialogs.pendingPermission = pendingPermission
                            AppUtils.postDelayedFirst(context,
                                AppUtils.startServiceIntent(context,HUD::class.java),Handler(),
                                5000)
                        }
                    }
                }
            }
        } else {
            // Below M there is no runtime overlay permission to check, so these steps always run.
            val context = context
            if (context!= null) {
                if (isHidden) {
                    DeviceUtils.openAppDetailsSettings(context,allApps[pos!!].packageName!!)
                    val pendingPermission = getString(R.string.disable_app_instruction)
                    val instruction = context.getString(R.string.instruction_app_usage_permission)
                    if (pendingPermission == instruction) {
                        AppUtils.postDelayedSecond(context,
                            AppUtils.startServiceIntent(context,HUDAppStat::class.java),Handler(), 5000)
                    } else {
                        AppDialogs.pendingPermission = pendingPermission
                        AppUtils.postDelayedFirst(context,
                            AppUtils.startServiceIntent(context,HUD::class.java),Handler(),
                            5000)
                    }
                } else {
                    DeviceUtils.openAppDetailsSettings(context,allApps[pos!!].packageName!!)
                    val pendingPermission = getString(R.string.enable_app_instruction)
                    val instruction = context.getString(R.string.instruction_app_usage_permission)
                    if (pendingPermission == instruction) {
                        AppUtils.postDelayedSecond(context,
                            AppUtils.startServiceIntent(context,HUDAppStat::class.java),Handler(), 5000)
                    } else {
                        AppDialogs.pendingPermission = pendingPermission
                        AppUtils.postDelayedFirst(context,
                            AppUtils.startServiceIntent(context,HUD::class.java),Handler(),
                            5000)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The last tap is replayed, with the stored isHidden and selectedPosition, only when the
        // overlay permission is granted on return from the overlay screen.
        if (requestCode == 19 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context))) {
            checkPermissionAndToggle(isHidden,selectedPosition)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.hide_fragment, container,false)
        // The hosting activity must contain R.id.searchTxt; otherwise the non-null cast throws.
        searchEdit = activity?.findViewById<View>(R.id.searchTxt) as EditText

        // Found in this fragment's own inflated layout; the adapter is attached later, on the
        // first emission.
        recyclerView = rootView?.findViewById<View>(R.id.savedAppRv) as RecyclerView
        return rootView

    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the work is queued, so several taps lead to one request. KEEP
        // drops the new request if a "FETCH_APPS" work is already queued or running.
        if (HideAppsFragment.refreshApps) {
            HideAppsFragment.refreshApps = false
            context?.let {
                WorkManager.getInstance(it)
                    ?.enqueueUniqueWork(
                        "FETCH_APPS",
                        ExistingWorkPolicy.KEEP,
                        OneTimeWorkRequest.Builder(
                            FetchAppsWorker::class.java
                        ).build()
                    )
            }
        }

    }

    override fun onDestroy() {
        // The search field belongs to the activity and can outlive this fragment, so the watcher,
        // which refers to this fragment, is detached here.
        searchEdit?.removeTextChangedListener(searchWatcher)
        searchWatcher = null
        super.onDestroy()
    }
}
