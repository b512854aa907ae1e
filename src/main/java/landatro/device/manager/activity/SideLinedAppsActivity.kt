/*
 * Lists the apps recorded in the app database that are still installed and came from an installer
 * other than the Play Store, with an empty-state message and a help tip. loadData subscribes to
 * the DAO on the io scheduler and passes each emitted list, on the main thread, to
 * showSideLinedApps, which filters it and sets a fresh adapter. Tapping an app opens a detail
 * bottom sheet whose change callback runs loadData again, so the list is rebuilt from the
 * database.
 */
package landatro.device.manager.activity

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.adapter.AppIconNameAdapter
import app.async.tasks.AppUtils
import app.async.tasks.BaseActivity
import app.async.tasks.SideLinedAppsHost
import app.files.model.AppInfo
import app.ui.binding.SwipeListBinding
import app.files.listeners.OnAppSelectedListener
import app.ui.sheet2.AppDetailBottomSheet
import app.ui.dialog2.AppDialogs
import app.util.InputUtils
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SideLinedAppsActivity : SideLinedAppsHost(), OnAppSelectedListener, AppDetailBottomSheet.AppChangeListener {

    @Inject
    lateinit var myDatabase: MyDatabase

    override fun setupViewModel() {}
    override fun bindViews() {}
    override fun initDependencies() {}
    override fun setupListeners() {
        // The toolbar's navigation arrow goes through onBackPressed, so it behaves the same as the
        // system back key.
        setupToolbar(getString(R.string.app_side_lines), object : BaseActivity.NavCallback { override fun onNavigate() { onBackPressed() } })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_side_lined_apps)
        init()
    }

    override fun loadData() {
        // Each emission carries the whole list and fully replaces what is shown; errors are only
        // printed. The subscription is registered through addDisposable so it is released with the
        // host's other subscriptions.
        val sub = myDatabase.appsDao().observeAppsByName()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ appInfoList -> showSideLinedApps(appInfoList) }, { throwable -> logError(throwable) })
        addDisposable(sub)
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun showSideLinedApps(list: List<AppInfo>) {
        val sideApps = ArrayList(list)
        // The empty check runs on the unfiltered rows, so if every row is filtered out below, the
        // empty text stays hidden and the list is simply empty.
        if (sideApps.isEmpty()) {
            val emptyTxt = binding.emptyText; emptyTxt.setVisibility(View.VISIBLE); emptyTxt.setText(getString(R.string.no_sideloaded_apps_found))
        } else {
            binding.emptyText.setVisibility(View.GONE)
            val recyclerView = binding.recyclerView
            // keep apps that are still installed and were not installed from the Play Store
            val installedApps = sideApps.filter { appInfo ->
                val packageManager: PackageManager? = getActivityContext().packageManager
                // An app is dropped when no PackageManager is available, as well as when its
                // package is no longer installed.
                if (packageManager == null) false else AppUtils.isPackageInstalled(packageManager, appInfo.packageName)
            }
            val sideLoadedApps = installedApps.filter {
                // A blank installer source is dropped too, so an app whose installer is unknown
                // never shows as sideloaded; any other non-blank installer package is kept.
                !InputUtils.isBlankText(it.installationSource) && it.installationSource != "com.android.vending"
            }
            // A new adapter is built on every emission, and this activity is passed in to receive
            // selections.
            recyclerView.setAdapter(AppIconNameAdapter(sideLoadedApps.map { appInfo -> appInfo }, this))
        }
    }

    override fun onAppSelected(app: AppInfo) {
        val detailSheet = AppDetailBottomSheet.newInstance(getSupportFragmentManager(), app)
        // Setting this activity as listener routes the sheet's change callback to onAppChanged.
        detailSheet.setListener(this)
    }

    /**
     * The database is queried again rather than patching the current adapter.
     */
    override fun onAppChanged(change: AppInfo?) { loadData() }

    override fun onCreateOptionsMenu(menu: Menu?) : Boolean {
        getMenuInflater().inflate(R.menu.menu_help, menu); return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        if (item.getItemId() == R.id.action_help) {
            val context = getActivityContext()
            val msg = getString(R.string.sideloaded_apps_tip)
            // The menu item's id is also used as a view id to find the toolbar view the tip drops
            // down from.
            val viewAnchor: View = this.findViewById(item.getItemId())
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.tip_pop_up, null) as RelativeLayout
            val window = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            // A background drawable together with isOutsideTouchable lets a tap outside the popup
            // dismiss it.
            window.setBackgroundDrawable(BitmapDrawable())
            window.isTouchable = true
            window.isOutsideTouchable = true
            // The popup is created full-screen and then shrunk to wrap its content in height,
            // while keeping the full width.
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (layout.findViewById<View>(R.id.tipTxt) as TextView).text = msg
            window.setTouchInterceptor { v, event -> AppDialogs.onPopupTouch(window, v, event) }
            window.contentView = layout
            window.showAsDropDown(viewAnchor)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Assigned in onCreate before init() runs, so reading it earlier throws.
     */
    lateinit var binding: SwipeListBinding
}
