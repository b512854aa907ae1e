/*
 * Shows app usage statistics in four tabs whose titles are the most-used, least-used, inactive and
 * recent-install strings, for a time range the user picks, once the overlay and usage-access
 * permissions are granted. checkPermissions either shows a permission sheet or calls
 * loadUsageData. loadUsageData reads usage stats on an io thread in loadUsageStats and hands the
 * result to applyUsageStats on the main thread. The first result fills the pager with the four
 * fragments. Later results, started by picking another range in the option popup, refresh only the
 * visible fragment. The fields selectedRange, startTime, endTime, usageInterval and pagerNotSetUp
 * are the state shared by the click handlers, the background load and the pager update.
 */
package landatro.device.manager.activity

import android.Manifest
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat

import app.async.tasks.AppStatsHost
import app.async.tasks.AppStatsPageListener
import app.async.tasks.AppStatsPermissionListener
import app.ui.adapter.AppStatsAdapter
import app.ui.adapter.FragmentTabAdapter
import app.model.PermissionModel
import app.analytics.AnalyticsLogger
import app.receiver.ExternalAppEventForwardingReceiver
import app.ui.sheet2.MultiplePermissionSheet
import app.device.util.DeviceUtils
import app.ui.binding.TabbedPagerBinding
import app.ui.dialog2.AppDialogs
import app.util.ButtonWord
import app.filemanager.PermissionHelper
import app.ui.LeastUsedAppsFragment
import app.ui.RecentAppsFragment
import app.ui.AppsStatsChildFragment
import app.ui.AppStatsFragment
import app.files.model.AppInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

import javax.inject.Inject

/**
 * Hosts the pager and handles every click itself, through View.OnClickListener, for the header
 * buttons and for the range options in the popup.
 */
class AppStatsActivity : AppStatsHost(), View.OnClickListener {
    /**
     * Set in onCreate before init() is called, so every later method may use it.
     */
    lateinit var binding: TabbedPagerBinding
    /**
     * Created in onCreate; applyUsageStats dereferences it with !!, so it must exist before the
     * first load result arrives.
     */
    var pagerAdapter: FragmentTabAdapter? = null
    /**
     * The range-picker popup built on the option click; each range handler dismisses whichever
     * popup is stored here, while the tip popup is kept in a local instead.
     */
    var popupWindow: PopupWindow? = null
    /**
     * loadUsageStats stores the current moment here, which is the later end of the queried window.
     */
    var startTime: Long = 0
    /**
     * loadUsageStats stores the earlier bound here, for example the current moment minus seven
     * days for the one-week range.
     */
    var endTime: Long = 0
    /**
     * Starts as INTERVAL_BEST in initDependencies and is replaced on every load by the bucket size
     * of the chosen range.
     */
    var usageInterval: Int? = null
    /**
     * Holds the text of the chosen range string, compared to the range strings ignoring case; it
     * must be set, as loadData does, before any load or popup, since those read it with !!.
     */
    var selectedRange: String? = null
    /**
     * True until the user first changes the range; while true, applyUsageStats builds the pager
     * instead of refreshing the current tab.
     */
    var pagerNotSetUp = true

    /**
     * Injected before use; bindViews logs the screen view through it.
     */
    @Inject
    lateinit var myAnalytics: AnalyticsLogger

    override fun bindViews() {
        myAnalytics.logScreenViewWithClass("App Stats Category", "")
    }

    override fun setupListeners() = Unit

    override fun initDependencies() {
        usageInterval = UsageStatsManager.INTERVAL_BEST
        PermissionHelper(context, this)
    }

    /**
     * Hides the tab strip until applyUsageStats shows it with the first result, defaults the range
     * to one month and then starts the permission check.
     */
    override fun loadData() {
        binding.titleText.text = getString(R.string.app_stats)
        binding.tabLayout.visibility = View.GONE
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        selectedRange = getString(R.string.one_month)
        checkPermissions()
    }

    /**
     * All three header buttons route to onClick in this activity.
     */
    override fun setupViewModel() {
        binding.backButton.setOnClickListener(this)
        binding.menuButton.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    /**
     * Loads data only when every needed permission is granted. For example, with usage access
     * granted but overlays denied, missing holds one entry, so the sheet is shown and nothing
     * loads until checkPermissions runs again, as onActivityResult does.
     */
    fun checkPermissions() {
        val permissions = ArrayList<PermissionModel>()
        // The overlay entry exists only from API 23 on, where Settings.canDrawOverlays is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasOverlay = getString(R.string.overlay_desc) to Settings.canDrawOverlays(context)
            permissions.add(
                PermissionModel(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    hasOverlay.first,
                    hasOverlay.second
                )
            )
        }
        // Usage access is requested on every API level.
        val hasUsage = getString(R.string.app_usage_permission) to DeviceUtils.hasUsageStatsPermission(this)
        permissions.add(
            PermissionModel(
                Settings.ACTION_USAGE_ACCESS_SETTINGS,
                hasUsage.first,
                hasUsage.second
            )
        )

        val missing = permissions.filterNot { it.granted }
        val shouldLoad = missing.isEmpty()
        if (!shouldLoad) {
            // The sheet gets the full list, granted items included, plus an
            // AppStatsPermissionListener bound to this activity; a null instance shows nothing.
            MultiplePermissionSheet.companion.newInstance(permissions)?.apply {
                listener = AppStatsPermissionListener(this@AppStatsActivity)
            }?.showIfNeeded(supportFragmentManager)
        }
        if (shouldLoad) {
            loadUsageData()

        }
    }

    /**
     * Three outcomes: with usage access the stats load in the background; without it, while the
     * overlay preference is false, a dialog offers both settings screens; otherwise usage-access
     * settings open directly and a HUD service is started after a delay to show the instruction.
     */
    fun loadUsageData() {
        if (DeviceUtils.hasUsageStatsPermission(context)) {
            binding?.loadingBar?.visibility = View.VISIBLE
            // loadUsageStats runs on an io thread and applyUsageStats on the main thread; the
            // subscription goes to addDisposable, and an error only prints a stack trace through
            // logError.
            addDisposable(Observable.fromCallable { loadUsageStats() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyUsageStats(it) }, { logError(it) }))
        } else if (!prefs.isOverlayPermission) {
            val dialogContext = context
            // The three lambdas handle the usage-access button, the overlay button and the
            // checkbox whose state is saved to prefs.
            AppDialogs.showOverlayPermissionDialog(dialogContext,
                { requestUsageAccess(it) },
                { requestOverlayPermission(dialogContext, this, it) },
                { view, isChecked -> saveOverlayPermissionPref(this, view, isChecked) })
        } else {
            // Request code 13 is not one that onRequestPermissionsResult forwards, since that
            // handles only 10.
            AppController.checkOrRequestPermission(this, Manifest.permission.PACKAGE_USAGE_STATS, 13)
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            // Shows the usage-access instruction through one of the HUD services
            val instructionContext = context
            val instruction = getString(R.string.instruction_app_usage_permission)
            // The instruction read from the activity is compared with the same resource read from
            // context. On a match HUDAppStat is started after 5000 ms; otherwise the text is
            // stored in AppDialogs.pendingPermission and HUD is started after the same delay.
            if (instruction == instructionContext.getString(R.string.instruction_app_usage_permission)) {
                app.util.time.AppUtils.postDelayedSecond(instructionContext, app.util.time.AppUtils.startServiceIntent(instructionContext, HUDAppStat::class.java), Handler(), 5000L)
            } else {
                AppDialogs.pendingPermission = instruction
                app.util.time.AppUtils.postDelayedFirst(instructionContext, app.util.time.AppUtils.startServiceIntent(instructionContext, HUD::class.java), Handler(), 5000L)
            }
        }
    }

    /**
     * Same steps as the last branch of loadUsageData without the instruction service; view is the
     * dialog button that was tapped.
     */
    private fun requestUsageAccess(view: View) {
        AppController.checkOrRequestPermission(
            this,
            Manifest.permission.PACKAGE_USAGE_STATS,
            13
        )
        startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }


    /**
     * A null context makes the cast fail with an exception, so callers must pass a non-null one.
     */
    fun getUsageStatsManager(context: Context?): UsageStatsManager {
        return context?.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }

    /**
     * Synchronized on the activity, so loads started by quick range changes run one at a time and
     * do not interleave their writes to startTime, endTime and usageInterval. One week and one
     * month use weekly buckets, six months monthly, and one and two years yearly. Any other text,
     * five_year included, falls to the five-year window.
     */
    @Synchronized
    private fun loadUsageStats() {
        when {
            selectedRange!!.equals(getString(R.string.one_week), ignoreCase = true) -> {
                val startCalendar = Calendar.getInstance()
                startTime = startCalendar.timeInMillis
                startCalendar.add(Calendar.DAY_OF_YEAR, -7)
                endTime = startCalendar.timeInMillis
                usageInterval = UsageStatsManager.INTERVAL_WEEKLY
            }

            // One month still uses weekly buckets; the window runs from now minus one month up to
            // now.
            selectedRange!!.equals(getString(R.string.one_month), ignoreCase = true) -> {
                val startCalendar = Calendar.getInstance()
                startTime = startCalendar.timeInMillis
                startCalendar.add(Calendar.MONTH, -1)
                endTime = startCalendar.timeInMillis
                usageInterval = UsageStatsManager.INTERVAL_WEEKLY
            }

            selectedRange!!.equals(getString(R.string.six_month), ignoreCase = true) -> {
                val startCalendar = Calendar.getInstance()
                startTime = startCalendar.timeInMillis
                startCalendar.add(Calendar.MONTH, -6)
                endTime = startCalendar.timeInMillis
                usageInterval = UsageStatsManager.INTERVAL_MONTHLY
            }

            selectedRange!!.equals(getString(R.string.one_year), ignoreCase = true) -> {
                val startCalendar = Calendar.getInstance()
                startTime = startCalendar.timeInMillis
                startCalendar.add(Calendar.YEAR, -1)
                endTime = startCalendar.timeInMillis
                usageInterval = UsageStatsManager.INTERVAL_YEARLY
            }

            selectedRange!!.equals(
                getString(R.string.two_year), ignoreCase =
                true
            ) -> {
                val startCalendar = Calendar.getInstance()
                startTime = startCalendar.timeInMillis
                startCalendar.add(Calendar.YEAR, -2)
                endTime = startCalendar.timeInMillis
                usageInterval = UsageStatsManager.INTERVAL_YEARLY
            }

            else -> {
                val startCalendar = Calendar.getInstance()
                startTime = startCalendar.timeInMillis
                startCalendar.add(Calendar.YEAR, -5)
                endTime = startCalendar.timeInMillis
                usageInterval = UsageStatsManager.INTERVAL_YEARLY
            }
        }
        val endFormatter = SimpleDateFormat("yyyy dd MM", Locale.US)
        val endCal = Calendar.getInstance().apply { timeInMillis = endTime }
        val endTimeDate = endFormatter.format(endCal.time)

        val startFormatter = SimpleDateFormat("yyyy dd MM", Locale.US)
        val startCal = Calendar.getInstance().apply { timeInMillis = startTime }
        val startTimeDate = startFormatter.format(startCal.time)
        val usageStatsManager = getUsageStatsManager(context)

        val endDate = SimpleDateFormat("yyyy dd MM", Locale.US).let { formatter ->
            val calendar = Calendar.getInstance().apply { timeInMillis = endTime }
            formatter.format(calendar.time)
        }

        val startDate = SimpleDateFormat("yyyy dd MM", Locale.US).let { formatter ->
            val calendar = Calendar.getInstance().apply { timeInMillis = startTime }
            formatter.format(calendar.time)
        }

        // queryUsageStats takes the bucket type, then the begin and end times, so endTime is
        // passed as the begin and startTime as the end. For one week that is now minus seven days
        // up to now, in weekly buckets.
        val stats = usageStatsManager.queryUsageStats(usageInterval!!, endTime, startTime)

        // A null result is treated as no stats, which leaves every app's totalTimeSpend at zero.
        val statsList: List<UsageStats> = stats ?: emptyList()
        // The list holds the same AppInfo objects as AppController.instance.apps, so resetting
        // totals and adding to them changes those shared objects. Each load starts from zero, so
        // totals from an earlier range do not carry over.
        val list = mutableListOf<AppInfo>()
        list.addAll(AppController.instance.apps)
        list.forEach { it.totalTimeSpend = 0L }
        // Each bucket is checked against every app, so the work grows with buckets times apps; a
        // bucket whose package matches no app adds nothing.
        for (usageStats in statsList) {
            val packageName = usageStats.packageName
            val time = usageStats.totalTimeInForeground

            val lastTimePlayed = usageStats.lastTimeUsed

            for (resultItem in list) {
                // Package names match case-insensitively. If the query returns several buckets for
                // one package, their times are summed.
                if (usageStats.packageName.equals(resultItem.packageName, ignoreCase = true)) {
                    resultItem.apply {
                        totalTimeSpend += usageStats.totalTimeInForeground
                    }
                    val simpleDateFormat = SimpleDateFormat("yyyy MMM dd HH:mm:ss", Locale.US)
                    val calendar = Calendar.getInstance().apply { timeInMillis = lastTimePlayed }
                    val lastPlayedTime = simpleDateFormat.format(calendar.time)
                }
            }
        }
        // Orders this list by total foreground time, largest first, through
        // compareByForegroundTime.
        list.sortWith(Comparator(::compareByForegroundTime))

    }

    /**
     * The Unit parameter carries no data; the totals were written to the AppInfo objects by
     * loadUsageStats. Showing the tabs and hiding the loading bar happens for every result.
     */
    private fun applyUsageStats(stats: Unit?) {
        binding.tabLayout.visibility = View.VISIBLE
        binding.loadingBar.visibility = View.GONE
        if (pagerNotSetUp) {
            // Fragments are added only while the adapter is empty, so a repeated first-time call,
            // such as after another permission check, neither duplicates tabs nor adds a second
            // page listener.
            val firstFill = pagerAdapter!!.count == 0
            if (firstFill) {
                // This tab order must stay in step with the positions in updateHeaderForTab and
                // the else cast in onRequestPermissionsResult: 0 most used, 1 least used, 2
                // inactive, 3 recent installs.
                pagerAdapter!!.fragments.add(AppsStatsChildFragment())
                pagerAdapter!!.titles.add(getString(R.string.most_used_app))
                pagerAdapter!!.fragments.add(LeastUsedAppsFragment())
                pagerAdapter!!.titles.add(getString(R.string.least_used_app))
                pagerAdapter!!.fragments.add(AppStatsFragment())
                pagerAdapter!!.titles.add(getString(R.string.inactive_app))
                pagerAdapter!!.fragments.add(RecentAppsFragment())
                pagerAdapter!!.titles.add(getString(R.string.recent_app_install))
            }
            binding?.viewPager?.adapter = pagerAdapter
            if (firstFill) binding?.viewPager?.addOnPageChangeListener(AppStatsPageListener(this))
        } else {
            // After a range change only the visible tab is refreshed here, chosen by its fragment
            // type.
            val currentPosition = binding?.viewPager?.currentItem
            val currentFragment = pagerAdapter?.getItem(currentPosition!!)
            when (currentFragment) {
                is AppsStatsChildFragment -> {
                    refreshUsageData(currentFragment)
                }

                is LeastUsedAppsFragment -> {
                    loadLeastApps(currentFragment)
                }

                is AppStatsFragment -> {
                    inActiveAppsRefresh(currentFragment)
                }

                is RecentAppsFragment -> {
                    currentFragment.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sorts the fragment's list in place with its own comparator and shows at most the first ten.
     * For 25 apps the adapter gets a new list of ten; for 7 apps it gets fragment.appList itself,
     * so later changes to that list reach the adapter.
     */
    private fun refreshUsageData(fragment: AppsStatsChildFragment) {
        val title = getString(R.string.most_used_app)
        // Sort and populate fragment-specific logic
        fragment.appList.sortWith(Comparator(AppsStatsChildFragment::sortByUsageDescending))

        val filteredAppListInfo = if (fragment.appList.size >= 10) {
            ArrayList<AppInfo>().apply {
                // Directly add the first 10 items from the original app list
                for (i in 0 until 10) {
                    add(fragment.appList[i])
                }
            }
        } else {
            fragment.appList
        }

        // A new adapter is built and set on every refresh instead of notifying the old one.
        fragment.appAdapter = AppStatsAdapter(
            fragment.context,
            title,
            filteredAppListInfo,
            fragment,
            fragment
        )
        fragment.binding.itemList.adapter = fragment.appAdapter
    }

    /**
     * Reloads the fragment's apps, sorts them by totalTimeSpend ascending and shows at most the
     * ten smallest. For totals 0, 500 and 120 the order becomes 0, 120, 500.
     */
    private fun loadLeastApps(fragment: LeastUsedAppsFragment) {
        val title = getString(R.string.least_used_app)
        fragment.loadApps()
        Collections.sort(fragment.allApps) { first, second -> first.totalTimeSpend.compareTo(second.totalTimeSpend) }

        val filteredAppListInfo = if (fragment.allApps.size >= 10) {
            ArrayList<AppInfo>().apply {
                // Directly add the first 10 items from the original app list
                for (i in 0 until 10) {
                    add(fragment.allApps[i])
                }
            }
        } else {
            fragment.allApps
        }
        fragment.adapter = AppStatsAdapter(
            fragment.context,
            title,
            filteredAppListInfo,
            fragment,
            fragment
        )
        fragment.recyclerView.adapter = fragment.adapter
    }

    /**
     * The inactive tab only redraws through its current adapter; a null adapter, before the
     * fragment has made one, is skipped.
     */
    private fun inActiveAppsRefresh(fragment: AppStatsFragment) {
        val statsAdapter = fragment.adapter
        if (statsAdapter != null) {
            statsAdapter.notifyDataSetChanged()
        }
    }



    /**
     * Every activity result, including overlay settings request 19, runs the permission check
     * again, so a permission granted in settings leads to a load.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        checkPermissions()
    }

    /**
     * Every range option follows one pattern: dismiss the popup and, only when the chosen range
     * differs from the current one, store it and reload; choosing the current range just closes
     * the popup.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.backImgBtn -> { onBackPressed() }

            R.id.oneMonthtxt -> {
                popupWindow?.dismiss()
                if (!selectedRange!!.equals(getString(R.string.one_month), ignoreCase = true)) {
                    selectedRange = getString(R.string.one_month)
                    // pagerNotSetUp is cleared after the load starts; the result arrives through
                    // the main thread after this handler returns, so applyUsageStats already sees
                    // false and refreshes the current tab.
                    loadUsageData()
                    // Prevent initially launch code from executing
                    pagerNotSetUp = false
                }
            }

            R.id.oneWeekTxt -> {
                popupWindow?.dismiss()
                if (!selectedRange!!.equals(getString(R.string.one_week), ignoreCase = true)) {
                    selectedRange = getString(R.string.one_week)
                    loadUsageData()
                    // Prevent initially launch code from executing
                    pagerNotSetUp = false
                }
            }

            R.id.sixMonthTxt -> {
                popupWindow?.dismiss()
                if (!selectedRange!!.equals(getString(R.string.six_month), ignoreCase = true)) {
                    selectedRange = getString(R.string.six_month)
                    loadUsageData()
                    // Prevent initially launch code from executing
                    pagerNotSetUp = false
                }
            }

            R.id.oneYearTxt -> {
                popupWindow?.dismiss()
                if (!selectedRange!!.equals(getString(R.string.one_year), ignoreCase = true)) {
                    selectedRange = getString(R.string.one_year)
                    loadUsageData()
                    // Prevent initially launch code from executing
                    pagerNotSetUp = false
                }
            }

            R.id.twoYearTxt -> {
                popupWindow?.dismiss()
                if (!selectedRange!!.equals(getString(R.string.two_year), ignoreCase = true)) {
                    selectedRange = getString(R.string.two_year)
                    loadUsageData()
                    // Prevent initially launch code from executing
                    pagerNotSetUp = false
                }
            }

            R.id.fiveYearTxt -> {
                popupWindow?.dismiss()
                if (!selectedRange!!.equals(getString(R.string.five_year), ignoreCase = true)) {
                    selectedRange = getString(R.string.five_year)
                    loadUsageData()
                    // Prevent initially launch code from executing
                    pagerNotSetUp = false
                }
            }

            // Builds a fresh range popup on each tap and keeps it in popupWindow so the range
            // handlers can dismiss it.
            R.id.optionImg -> {

                val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                val parent = inflate?.inflate(R.layout.app_stats_pop_up, null) as RelativeLayout
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; the final
                // true makes the popup focusable.
                popupWindow  = PopupWindow(parent, -2, -2, true)
                app.util.time.AppUtils.setTransparentBackground(popupWindow!!)
                popupWindow?.let { it.isTouchable = true }
                popupWindow?.let { it.isOutsideTouchable = true }
                popupWindow?.let { it.height = -2 }
                val oneWeekTxt = parent.findViewById<View>(R.id.oneWeekTxt) as TextView
                val oneMonthtxt = parent.findViewById<View>(R.id.oneMonthtxt) as TextView
                val sixMonthTxt = parent.findViewById<View>(R.id.sixMonthTxt) as TextView
                val oneYearTxt = parent.findViewById<View>(R.id.oneYearTxt) as TextView
                val twoYearTxt = parent.findViewById<View>(R.id.twoYearTxt) as TextView
                val fiveyearTxt = parent.findViewById<View>(R.id.fiveYearTxt) as TextView
                // Highlights the current range; the else branch covers five_year and any unmatched
                // text, as loadUsageStats falls back to five years.
                when {
                    selectedRange!!.equals(getString(R.string.one_week), ignoreCase = true) -> {
                        app.util.time.AppUtils.styleTextView(
                            oneWeekTxt,
                            R.drawable.border,
                            context,
                            R.color.header_white
                        )
                    }
                    selectedRange!!.equals(getString(R.string.one_month), ignoreCase = true) -> {
                        app.util.time.AppUtils.styleTextView(
                            oneMonthtxt,
                            R.drawable.border,
                            context,
                            R.color.header_white
                        )
                    }
                    selectedRange!!.equals(getString(R.string.six_month), ignoreCase = true) -> {
                        app.util.time.AppUtils.styleTextView(
                            sixMonthTxt,
                            R.drawable.border,
                            context,
                            R.color.header_white
                        )
                    }
                    selectedRange!!.equals(getString(R.string.one_year), ignoreCase = true) -> {
                        app.util.time.AppUtils.styleTextView(
                            oneYearTxt,
                            R.drawable.border,
                            context,
                            R.color.header_white
                        )
                    }
                    selectedRange!!.equals(getString(R.string.two_year), ignoreCase = true) -> {
                        app.util.time.AppUtils.styleTextView(
                            twoYearTxt,
                            R.drawable.border,
                            context,
                            R.color.header_white
                        )
                    }
                    else -> {
                        app.util.time.AppUtils.styleTextView(
                            fiveyearTxt,
                            R.drawable.border,
                            context,
                            R.color.header_white
                        )
                    }
                }

                oneWeekTxt.setOnClickListener(this)
                oneMonthtxt.setOnClickListener(this)
                sixMonthTxt.setOnClickListener(this)
                oneYearTxt.setOnClickListener(this)
                twoYearTxt.setOnClickListener(this)
                fiveyearTxt.setOnClickListener(this)
                // A touch outside the popup dismisses it and is consumed; every other touch is
                // left to the popup's normal handling.
                popupWindow?.setTouchInterceptor(
                    View.OnTouchListener { view, event ->
                        if (event.action == MotionEvent.ACTION_OUTSIDE) {
                            popupWindow?.dismiss()
                            return@OnTouchListener true
                        }
                        false
                    })
                popupWindow?.contentView = parent
                (popupWindow)?.showAsDropDown(binding.topPanel)
            }

            // The tip popup is a new local each time, shadowing the field, so the range handlers
            // never dismiss it; its touches go to AppDialogs.onPopupTouch.
            R.id.tipImgBtn -> {
                val context: Context = this@AppStatsActivity.context
                val appStatsTip = getString(R.string.app_stats_tip)
                val bottomPanel = binding.bottomPanel

                val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                val inflate = systemService as LayoutInflater
                val parent = inflate.inflate(R.layout.tip_pop_up, null) as RelativeLayout
                // Created as MATCH_PARENT in both directions; the height is then set to
                // WRAP_CONTENT below, leaving only the width full.
                val popupWindow  = PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

                popupWindow.setBackgroundDrawable(BitmapDrawable())
                popupWindow.setTouchable(true)
                popupWindow.setOutsideTouchable(true)

                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                val tipTxt = parent.findViewById<View>(R.id.tipTxt) as TextView
                tipTxt.setText(appStatsTip)

                popupWindow.setTouchInterceptor(
                    View.OnTouchListener { view, event ->
                        AppDialogs.onPopupTouch(popupWindow, view, event)
                    }
                )
                popupWindow.setContentView(parent)

                popupWindow.showAsDropDown(bottomPanel)
            }
        }
    }

    /**
     * binding and pagerAdapter are set before init() is called, so anything it triggers can use
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<TabbedPagerBinding>(this, R.layout.app_stats_fragment)
        // Back, the tip and the range options read their words under their images.
        for (button in listOf(binding.backButton, binding.actionButton, binding.menuButton)) {
            ButtonWord.writeUnder(button)
        }
        pagerAdapter = FragmentTabAdapter(supportFragmentManager)
        init()
    }

    /**
     * Only request code 10 is forwarded, to the fragment on the visible tab. A fragment not
     * matched by the first three checks is cast to RecentAppsFragment, which is the fourth tab
     * added in applyUsageStats.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            val currentPosition = binding.viewPager.currentItem
            val fragment = pagerAdapter?.getItem(currentPosition)
            when (fragment) {
                is AppsStatsChildFragment -> {
                    fragment.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                }

                is LeastUsedAppsFragment -> {
                    fragment.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                }

                is AppStatsFragment -> {
                    fragment.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                }

                else -> {
                    (fragment as RecentAppsFragment).onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                }
            }
        }
    }

    companion object {
        @JvmField var sharedSettings: ExternalAppEventForwardingReceiver? = null

        /**
         * Error handler for the background load; a null throwable prints nothing.
         */
        private fun logError(throwable: Throwable?) {
            throwable?.printStackTrace()
        }

        /**
         * Orders by totalTimeSpend, largest first, by comparing right against left. For a = 300
         * and b = 100, Double.compare(100, 300) is negative, so a sorts before b; equal totals
         * give 0.
         */
        private fun compareByForegroundTime(a: AppInfo, b: AppInfo): Int {
            val leftVal = a.totalTimeSpend.toDouble()
            val rightVal = b.totalTimeSpend.toDouble()
            return java.lang.Double.compare(rightVal, leftVal)
        }

        /**
         * Opens the overlay settings for this package with request code 19; the result comes back
         * through onActivityResult, which reruns checkPermissions.
         */
        private fun requestOverlayPermission(context: Context, activity: AppStatsActivity, button: View) {
            activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)), 19)
        
        }

        /**
         * Stores the dialog checkbox state under overlay_permission through the activity's prefs.
         */
        private fun saveOverlayPermissionPref(activity: AppStatsActivity, view: CompoundButton, isChecked: Boolean) {
            val prefs = activity.prefs
            prefs.editor.putBoolean("overlay_permission", isChecked)
            prefs.editor.apply()
        
        }

        /**
         * Sets the title for the tab at position. The menu button fades in on tabs 0 and 1 and
         * fades out to GONE on tabs 2 and 3. Any other position changes nothing.
         */
        @JvmStatic fun updateHeaderForTab(activity: AppStatsActivity, position: Int) {
            val context = activity.context
            val binding = activity.binding
            when (position) {
                0 -> {
                    binding.titleText.text = activity.getString(R.string.most_used_app)
                    DeviceUtils.fadeInView(context, binding.menuButton, View.VISIBLE)
                }
                1 -> {
                    binding.titleText.text = activity.getString(R.string.least_used_app)
                    DeviceUtils.fadeInView(context, binding.menuButton, View.VISIBLE)
                }
                2 -> {
                    binding.titleText.text = activity.getString(R.string.inactive_app)
                    DeviceUtils.fadeOutView(context, binding.menuButton, View.GONE)
                }
                3 -> {
                    binding.titleText.text = activity.getString(R.string.recent_app_install)
                    DeviceUtils.fadeOutView(context, binding.menuButton, View.GONE)
                }
            }
        }
    }
}
