/*
 * Shows how often one app was launched, as a bar chart of seven daily bars or twenty-four hourly
 * bars, for a range derived from the date held in calendar. The period toggles and day arrows
 * change period or calendar and then call reloadData. reloadData derives rangeStart and rangeEnd
 * and checks usage access (and, on MIUI, open-app) permission. If nothing is missing, it runs
 * loadChartEntries on an io thread and hands the bars to showChart on the main thread. A second
 * path, loadAppUsage and updateAppList, turns per-app unlock groups into a list sorted by unlock
 * count and diffs it into a PackageListAdapter.
 */
package app.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.async.tasks.AppUtils
import app.chart.renderer.data.ChartCustomData
import app.data.unlock.entity.AppUnlock
import app.device.util.DeviceUtils
import app.files.listeners.OnTextSubmitListener
import app.model.AppGroup
import app.model.PermissionModel
import app.model.TimeRange
import app.ui.adapter.PackageListAdapter
import app.ui.binding.FragmentScreenTimeBinding
import app.ui.sheet2.MultiplePermissionSheet
import app.util.DateUtils
import app.util.DiffCallback
import app.util.InputUtils
import landatro.device.manager.activity.SpecificAppInsightActivity
import landatro.device.manager.pro.R
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class AppUnlockInsightFragment : AppUnlockInsightFragmentBase(), OnTextSubmitListener {

    /**
     * Set in onCreateView; every other member reads it, so none of them may run before the view is
     * inflated.
     */
    lateinit var binding: FragmentScreenTimeBinding
    /**
     * Query window for loadChartEntries, recomputed by reloadData from calendar and period;
     * rangeStart is also the base from which the bucket keys are built.
     */
    var rangeStart: Long = 0
    var rangeEnd: Long = 0
    // 0: seven days, one bar per day; 2: one day, one bar per hour
    var period: Int = 0
    /**
     * Selected day: nextDay and previousDay move it, updateDateLabel shows it, and reloadData
     * derives the range from it.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Bundle key under which loadData expects the package whose launches are charted.
     */
    @JvmField val packageArgKey = "ARG_PACKAGE_NAME"
    var packageName: String = ""

    override fun bindViews(view: View) {
        AppUtils.setupChart(binding.chart)
    }

    override fun setUpListeners() {
        // Simulates a tap on the daily toggle so the first load runs through selectDaily; the tap
        // only reaches selectDaily if setUpViews has already attached the click listener.
        binding.emptyText.performClick()
    }

    override fun loadData() {
        if (arguments != null) {
            // A missing argument leaves an empty package name, which is passed unchanged to
            // getAppLaunchRecords.
            packageName = arguments?.getString(packageArgKey) ?: ""
        }
    }

    override fun setUpViews() {
        // iconSecond steps back a day and iconFirst steps forward; emptyText selects the seven-day
        // view and summaryText the hourly view.
        binding.iconSecond.setOnClickListener { previousDay(it) }
        binding.iconFirst.setOnClickListener { nextDay(it) }
        binding.emptyText.setOnClickListener { selectDaily(it) }
        binding.summaryText.setOnClickListener { selectHourly(it) }
    }

    /**
     * Fetches launch records between rangeStart and rangeEnd for packageName and groups them by a
     * bucket key. It emits one ChartCustomData per expected bucket, with zero-count bars for
     * buckets that have no records; records whose key matches no expected bucket are dropped.
     */
    private fun loadChartEntries(): ArrayList<ChartCustomData> {
        val chartData = ArrayList<ChartCustomData>()
        val timeRanges: ArrayList<TimeRange> = AppUtils.getAppLaunchRecords(requireContext(),
            this.rangeStart,
            this.rangeEnd, packageName)
        if (this.period == 2) {
            val hours = ArrayList<Long>()
            // Hourly mode: addCalendarTime collects one key for each offset of 0 to 23 hours from
            // rangeStart, giving the expected bucket starts.
            for (i in 0..23) {
                app.util.time.AppUtils.addCalendarTime(DateUtils.getCalendar(this.rangeStart), Calendar.HOUR_OF_DAY, i, hours)
            }
            val hourlyData = LinkedHashMap<Long, ArrayList<TimeRange>>()
            for (timeRange in timeRanges) {
                // Records are grouped by bytesRead, which serves as the hour key and must equal
                // one of the keys in hours to be counted.
                var timeRanges: List<TimeRange>? = hourlyData[timeRange.bytesRead]
                if (timeRanges == null) {
                    // putNewList supplies the list for a key seen for the first time; the record
                    // is then appended to it below.
                    timeRanges = app.util.time.AppUtils.putNewList(hourlyData, timeRange.bytesRead) as List<TimeRange>
                }
                (timeRanges as MutableList<TimeRange>).add(timeRange)
            }
            val hourlyUsage: Map<Long, List<TimeRange>> = hourlyData.toSortedMap()
            for (hour in hours) {
                if (hourlyUsage.containsKey(hour)) {
                    val timeRanges = hourlyUsage.getValue(hour)
                    val totalDuration = timeRanges.sumOf { it.duration }
                    // Bar height is the number of launches in that hour, and the label is their
                    // summed duration. Example: three records keyed at one hour with durations of
                    // 60000, 120000 and 0 ms give a bar of 3 and the elapsed text for 180000 ms.
                    chartData.add(ChartCustomData(hour,
                        hour + TimeUnit.HOURS.toMillis(1),
                        hourlyUsage.getValue(hour).size.toLong(),
                        DateUtils.instance.formatElapsed(context, totalDuration), null))
                } else {
                    // Hours with no launches still get a zero bar, so there is one slot per key in
                    // hours.
                    chartData.add(ChartCustomData(hour, hour + TimeUnit.HOURS.toMillis(1), 0))
                }
            }
        } else {
            val days = ArrayList<Long>()
            // Daily mode: seven keys, at offsets of 0 to 6 days from rangeStart.
            for (i in 0..6) {
                app.util.time.AppUtils.addCalendarTime(DateUtils.getCalendar(this.rangeStart), Calendar.DATE, i, days)
            }
            val dailyData = LinkedHashMap<Long, ArrayList<TimeRange>>()
            for (timeRange in timeRanges) {
                // Daily grouping uses bytesWritten as the day key.
                var timeRanges: List<TimeRange>? = dailyData[timeRange.bytesWritten]
                if (timeRanges == null) {
                    timeRanges = app.util.time.AppUtils.putNewList(dailyData, timeRange.bytesWritten) as List<TimeRange>
                }
                (timeRanges as MutableList<TimeRange>).add(timeRange)
            }
            val dailyUsage: Map<Long, List<TimeRange>> = dailyData.toSortedMap()
            for (day in days) {
                if (dailyUsage.containsKey(day)) {
                    // Daily bars carry only the launch count, with no duration text.
                    chartData.add(ChartCustomData(day,
                        day + TimeUnit.DAYS.toMillis(1),
                        dailyUsage.getValue(day).size.toLong()
                        ))
                } else {
                    chartData.add(ChartCustomData(day, day + TimeUnit.DAYS.toMillis(1), 0))
                }
            }
        }
        return chartData
    }

    /**
     * Each bar's x is its index rather than a time, and the ChartCustomData rides along as the
     * entry's data; ChartLabelFormatter reads that object to recover the bucket's start time.
     */
    private fun showChart(chartEntries: ArrayList<ChartCustomData>) {
        binding.progressBar.visibility = View.GONE
        val entries = ArrayList<com.github.mikephil.charting.data.BarEntry>()
        for (i in chartEntries.indices) {
            entries.add(com.github.mikephil.charting.data.BarEntry(i.toFloat(), chartEntries[i].count.toFloat(), chartEntries[i]))
        }
        AppUtils.prepareBarChart(binding.chart, entries)
        val set = com.github.mikephil.charting.data.BarDataSet(entries, "")
        set.setColor(ContextCompat.getColor(requireContext(), R.color.graph_unselected))
        set.isHighlightEnabled = true
        set.highLightAlpha = 255
        set.highLightColor = ContextCompat.getColor(requireContext(), R.color.graph_selected)
        set.setDrawValues(false)
        val data = com.github.mikephil.charting.data.BarData(set)
        data.barWidth = 0.8f
        binding.chart.xAxis.setValueFormatter(ChartLabelFormatter(this))
        binding.chart.axisRight.setValueFormatter(RoundedValueFormatter())
        binding.chart.data = data
        binding.chart.invalidate()
        // Mutable holder shared with ChartSelectionHandler; a fresh one is made on every render.
        val lastSelectedHighlight = Ref.ObjectRef<com.github.mikephil.charting.highlight.Highlight?>()
        binding.chart.setOnChartValueSelectedListener(ChartSelectionHandler(this, lastSelectedHighlight))
        // Runs after chart.data is set, because updateDateLabel(true) reads barData.xMax to
        // highlight the last bar.
        updateDateLabel(true)
        // The total shown in weekLabel is the sum of all bar counts; for example, bars of 2, 0 and
        // 5 give 7 launches.
        var totalCount: Long = 0
        for (chartEntry in chartEntries) {
            totalCount += chartEntry.count
        }
        // Both periods this fragment sets show the same label; any other period value hides it.
        if (period == 2) {
            binding.weekLabel.visibility = View.VISIBLE
            binding.weekLabel.text = "$totalCount launches"
        } else if (period == 0) {
            binding.weekLabel.visibility = View.VISIBLE
            binding.weekLabel.text = "$totalCount launches"
        } else {
            binding.weekLabel.visibility = View.GONE
        }
    }

    private fun logChartError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Builds one AppUnlock per group returned for startTime to endTime, copying size into time,
     * count into totalUnlocks and title into packageName. It then orders the list by totalUnlocks,
     * highest first.
     */
    fun loadAppUsage(startTime: Long, endTime: Long): ArrayList<AppUnlock> {
        val appGroups: ArrayList<AppGroup> = AppUtils.getAppUnlockGroups(requireContext(),
            startTime, endTime)
        val appList = ArrayList<AppUnlock>()
        for (appGroup in appGroups) {
            val appModel = AppUnlock()
            appModel.time = appGroup.size
            appModel.totalUnlocks = appGroup.count
            appModel.packageName = appGroup.title
            appList.add(appModel)
        }
        if (appList.size > 1) {
            appList.sortWith { x, y -> compareValues(y.totalUnlocks,
                x.totalUnlocks) }
        }
        return appList
    }

    /**
     * The first call installs a PackageListAdapter and later calls diff into it; an adapter of
     * another type leaves the list untouched.
     */
    fun updateAppList(appList: ArrayList<AppUnlock>) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = PackageListAdapter(appList, this)
        } else if (binding.recyclerView.adapter is PackageListAdapter) {
            val adapter = binding.recyclerView.adapter as PackageListAdapter
            // The diff is computed before clear because the callback is given adapter.appList
            // itself; clearing first would leave the old side empty.
            val result = DiffUtil.calculateDiff(DiffCallback(adapter.appList, appList))
            adapter.appList.clear()
            adapter.appList.addAll(appList)
            // Dispatch happens after the list is replaced, so the adapter's notifications match
            // its new contents.
            result.dispatchUpdatesTo(adapter)
        }
    }

    private fun logAppsError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Shows calendar's date as day, short month and year. With animate, it highlights the bar at
     * barData.xMax (the last index) and passes true so the selection listener is called, so chart
     * data must already be set. The forward arrow is hidden once calendar reaches the time
     * getCalendar returns for now.
     */
    fun updateDateLabel(animate: Boolean) {
        binding.dayLabel.text = SimpleDateFormat("dd MMM yyyy").format(this.calendar.time)
        if (animate) {
            val entryHighlight = com.github.mikephil.charting.highlight.Highlight(binding.chart.barData.xMax, 0, 0)
            binding.chart.highlightValue(entryHighlight, true)
        }
        if (calendar.timeInMillis >= DateUtils.getCalendar(System.currentTimeMillis(), false, false, true).timeInMillis) {
            binding.iconFirst.visibility = View.GONE
        } else {
            binding.iconFirst.visibility = View.VISIBLE
        }
    }

    private fun reloadData() {
        // rangeStart depends on period, but rangeEnd always takes element 1 of the period-2 range
        // for calendar's time, so both views end at the same point.
        this.rangeStart = (AppUtils.getPeriodRange(this.calendar.timeInMillis, 0, period)[0] as Number).toLong()
        this.rangeEnd = (AppUtils.getPeriodRange(this.calendar.timeInMillis, 0, 2)[1] as Number).toLong()
        var hasRequiredPermissions = true
        val permissionList = ArrayList<PermissionModel>()
        val permissionMessage = getString(R.string.app_usage_lock_permission)
        permissionList.add(PermissionModel(Settings.ACTION_USAGE_ACCESS_SETTINGS,
            permissionMessage,
            DeviceUtils.hasUsageStatsPermission(context)))
        // Reads the system property through reflection; a non-blank value on Android P or later
        // adds the MIUI open-app permission. Any reflective failure is printed, and the list then
        // keeps just usage access.
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val miui = get.invoke(c, "ro.miui.ui.version.code") as String
            if (!InputUtils.isBlankText(miui) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                permissionList.add(PermissionModel("PERISSION_MIUI_OPEN_APP",
                    getString(R.string.miui_system_alert_permission),
                    prefs.hasMiuiOpenAppPermission()))
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        val missingPermissionList = ArrayList<PermissionModel>()
        for (perm in permissionList) {
            if (!perm.granted) {
                missingPermissionList.add(perm)
            }
        }
        // If anything is missing, the sheet receives the full list, granted entries included, and
        // no data is loaded.
        if (missingPermissionList.isNotEmpty()) {
            hasRequiredPermissions = false
            val permissionFragment = MultiplePermissionSheet.companion.newInstance(permissionList)
            permissionFragment?.setListener(BottomSheetActionListener(this))
            permissionFragment?.showIfNeeded(childFragmentManager)
        }
        if (hasRequiredPermissions) {
            // showChart hides the progress bar again; the error path only prints the stack trace.
            binding.progressBar.visibility = View.VISIBLE
            // Loading runs on an io thread and rendering on the main thread; the subscription is
            // handed to addDisposable.
            addDisposable(io.reactivex.Observable.fromCallable<ArrayList<ChartCustomData>> { this.loadChartEntries() }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ chartEntries -> this.showChart(chartEntries) }, { throwable -> this.logChartError(throwable) },
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
                )
        }
    }

    private fun nextDay(view: View?) {
        // Forward steps only while calendar is before today; otherwise the same day is reloaded.
        if (calendar.timeInMillis < DateUtils.getCalendar(System.currentTimeMillis(), false, false, true).timeInMillis) {
            this.calendar.add(Calendar.DATE, 1)
        }
        reloadData()
    }

    private fun previousDay(view: View?) {
        // There is no lower bound, so the user can step back any number of days.
        this.calendar.add(Calendar.DATE, -1)
        reloadData()
    }

    private fun selectHourly(view: View?) {
        binding.summaryText.isSelected = true
        binding.emptyText.isSelected = false
        // Period 2 gives twenty-four hourly bars.
        period = 2
        reloadData()
    }

    private fun selectDaily(view: View?) {
        // Period 0 gives seven daily bars, starting at the range start getPeriodRange returns.
        period = 0
        binding.summaryText.isSelected = false
        binding.emptyText.isSelected = true
        reloadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentScreenTimeBinding.inflate(LayoutInflater.from(container?.context),
            container, false)
        return binding.root
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning activity result re-runs the daily load, which also resets the view to
        // period 0.
        binding.emptyText.performClick()
    }

    override fun onTextSubmitted(packageName: String) {
        // Opens the per-app insight screen for the submitted package name.
        SpecificAppInsightActivity.start(context, packageName)
    }
}
