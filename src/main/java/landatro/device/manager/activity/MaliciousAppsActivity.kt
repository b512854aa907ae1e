/*
 * Lists the apps stored in the database that are still installed and appear in the stored
 * malicious-app records, and each tap opens a detail sheet. loadData enqueues the malicious-app
 * work, then subscribes to the stored app list; every emission goes to onMaliciousAppsLoaded,
 * which queries the malicious records on the io scheduler, filters, logs one analytics event per
 * match and shows the result on the main thread. Each stage keeps a single live subscription by
 * disposing its previous one before subscribing again. Pull-to-refresh and a change reported from
 * the detail sheet both rerun loadData.
 */
package landatro.device.manager.activity

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.adapter.AppIconNameAdapter
import app.analytics.AnalyticsLogger
import app.async.tasks.AppUtils
import app.async.tasks.BaseActivity
import app.async.tasks.MaliciousAppsBaseActivity
import app.files.model.AppInfo
import app.files.model.MaliciousApp
import app.ui.binding.SwipeListBinding
import app.ui.dialog2.AppDialogs
import app.files.listeners.OnAppSelectedListener
import app.ui.sheet2.AppDetailBottomSheet
import app.contacts.WorkScheduler
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MaliciousAppsActivity : MaliciousAppsBaseActivity(), OnAppSelectedListener, AppDetailBottomSheet.AppChangeListener {

    lateinit var myDatabase: MyDatabase

    lateinit var workScheduler: WorkScheduler

    lateinit var myAnalytics: AnalyticsLogger

    /**
     * Set in onCreate before init(); every handler here reaches the views through it.
     */
    lateinit var binding: SwipeListBinding

    /**
     * Subscription to the stored app list; it is replaced on each loadData, so repeated refreshes
     * do not stack observers.
     */
    private var appsDisposable: Disposable? = null

    /**
     * Subscription to the malicious-record query for the latest app list; it is replaced each time
     * a new list arrives.
     */
    private var maliciousDisposable: Disposable? = null

    override fun initDependencies() {

    }

    override fun bindViews() {

    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.malicious_apps), object : BaseActivity.NavCallback {
            override fun onNavigate() {
                onBackPressed()
            }
        })
    }

    /**
     * Runs inside the io-scheduler chain before display and posts one "malicious_app" event per
     * app with its package name; the list is returned unchanged so the chain passes it on.
     */
    private fun logMaliciousApps(activity: () -> MaliciousAppsActivity, list: List<AppInfo>): List<AppInfo> {
        list.forEach {
            val appName = it.packageName
            val bundle = Bundle()
            bundle.putString("package", appName)
            activity().myAnalytics.logEvent("malicious_app", bundle)
        }
        return list
    }

    private fun onMaliciousAppsLoaded(activity: () -> MaliciousAppsActivity, list: List<AppInfo>) {
        // Copied so the filter, which runs later on the io thread, works on a list of its own
        // instead of the emitted one.
        val localList = ArrayList<AppInfo>()
        localList.addAll(list)
        // The refresh spinner stays on until showMaliciousApps or a failed load turns it off.
        activity().binding.refreshLayout.isRefreshing = true
        // If the app list emits again before the last filter finishes, disposing the previous
        // query means only the newest list reaches the screen.
        activity().maliciousDisposable?.dispose()
        activity().myDatabase.recordDao().getMaliciousApps().subscribeOn(Schedulers.io())
            .map {
                // Both map steps run on the io scheduler set above; observeOn moves only the
                // display and error handling to the main thread.
                filterMaliciousApps(localList, activity, it as List<MaliciousApp>)
            }.map {
                logMaliciousApps(activity, it)
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                showMaliciousApps(activity, it as List<AppInfo>)
            }, {
                activity().binding.refreshLayout.isRefreshing = false
                onDataError(it)
            }).run {
                activity().maliciousDisposable = this
                activity().addDisposable(this)
            }
    }

    private fun onDataError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun filterMaliciousApps(localList: ArrayList<AppInfo>, activity: () -> MaliciousAppsActivity, maliciousList: List<MaliciousApp>): MutableList<AppInfo> {

        // Works in two passes: it first keeps the apps the package manager still reports as
        // installed, then keeps those whose package name equals the appName of any malicious
        // record. Example: installed com.a and com.b plus a record named com.b gives [com.b], and
        // a stored app that was uninstalled is dropped even if listed.
        val installedList = ArrayList<AppInfo>()
        for (appInfo in localList) {
            val packageManager = activity().getActivityContext().packageManager
            if (packageManager != null && AppUtils.isAppInstalled(packageManager, appInfo.packageName)
            ) {
                installedList.add(appInfo)
            }
        }

        val maliciousAppsList = ArrayList<AppInfo>()
        for (appInfo in installedList) {
            // Scans the records once per app, so the cost grows with installed apps times records.
            val isMalicious = maliciousList.any { it.appName == appInfo.packageName.toString() }
            if (isMalicious) {
                maliciousAppsList.add(appInfo)
            }
        }

        return maliciousAppsList
    }

    private fun showMaliciousApps(activity: () -> MaliciousAppsActivity, aa: List<AppInfo>) {
        activity().binding.refreshLayout.isRefreshing = false
        // A new adapter replaces the previous one on every result, so the list always shows the
        // latest filter pass.
        activity().binding.recyclerView.adapter = AppIconNameAdapter(aa, activity())
        // An empty result shows the no-malicious-apps message in place of the list.
        if (aa.isEmpty()) {
            activity().binding.emptyText.visibility = View.VISIBLE
            activity().binding.emptyText.text = activity().getString(R.string.no_malicious_apps_found)
        } else {
            activity().binding.emptyText.visibility = View.GONE
        }
    }

    private fun onRefresh(activity: () -> MaliciousAppsActivity) {
        activity().loadData()
    }

    override fun loadData() {
        // The work is enqueued on every load, including each pull-to-refresh, before the stored
        // list is read.
        workScheduler.enqueueMaliciousApps()
        appsDisposable?.dispose()
        myDatabase.storageDao().observeAppsByName().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread for every emission of the stored list, and each run
                // starts a fresh filter pass.
                onMaliciousAppsLoaded({ this }, it as List<AppInfo>)
            }, {
                onLoadError(it)
            }).run {
                appsDisposable = this
                addDisposable(this)
            }
    }

    private fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun setupViewModel() {
        // The lambda returns this activity; the refresh indicator is cleared later by
        // showMaliciousApps or by the filter's error handler.
        binding.refreshLayout.setOnRefreshListener { onRefresh { this } }
    }

    override fun onAppChanged(appInfo: AppInfo?) {
        // Called back from the detail sheet when it reports a change, so the list is rebuilt from
        // the database.
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<SwipeListBinding>(this, R.layout.activity_side_lined_apps)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            val context = getActivityContext()
            val string = getString(R.string.malicious_apps_tip)
            val view = findViewById<View>(item.itemId)
            val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.tip_pop_up, null) as RelativeLayout
            val popup = PopupWindow(
                    inflater, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, true)
            // An empty background drawable is set so that, together with isOutsideTouchable, a
            // touch outside the popup can dismiss it on older platform versions.
            popup.setBackgroundDrawable(BitmapDrawable())
            popup.isTouchable = true
            popup.isOutsideTouchable = true
            // The constructor gives full width and height, but the height is then cut back to wrap
            // the tip text.
            popup.height = WindowManager.LayoutParams.WRAP_CONTENT
            val textView = inflater.findViewById<View>(R.id.tipTxt) as TextView
            textView.text = string
            popup.setTouchInterceptor { touchedView, event ->
                AppDialogs.onFinalPopupTouch(popup, touchedView, event)
            }
            popup.contentView = inflater
            // Anchored below the view that carries the menu item's id.
            popup.showAsDropDown(view)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAppSelected(appInfo: AppInfo) {
        val bottomSheet = AppDetailBottomSheet.newInstance(supportFragmentManager, appInfo)
        // This activity becomes the sheet's listener, which is how onAppChanged is reached.
        bottomSheet.setListener(this)
    }

    companion object {
        /** Takes the loaded apps from a Java map step and shows those found malicious. */
        @JvmStatic
        fun handleResults(activity: MaliciousAppsActivity, list: List<AppInfo>) = activity.onMaliciousAppsLoaded({ activity }, list)
    }
}
