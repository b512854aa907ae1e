/*
 * Shows usage time as a bar chart and lists app usage for a tapped bar. It has three layouts: 24
 * hourly bars, seven daily bars, or six ten-minute bars. The range buttons move the shared
 * calendar and rangeMode. reloadData then recomputes rangeStart and rangeEnd, checks the
 * usage-access permission and, when MIUI is detected, an extra one, and either starts
 * ScreenTimeAppDataLoader off the main thread or shows a permission sheet. buildChartSeries turns
 * TimeRange records into bar entries and a total, applyChartData styles and installs them, and
 * onValueSelected loads the app list for a bar on an IO thread.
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
import androidx.lifecycle.lifecycleScope
import landatro.device.manager.activity.SpecificAppInsightActivity
import app.ui.adapter.AppsAdapter
import app.async.tasks.AppUtils
import app.chart.renderer.data.ChartCustomData
import app.ui.binding.FragmentScreenTimeBinding
import app.device.util.DeviceUtils
import app.files.listeners.OnTextSubmitListener
import app.model.AppGroup
import app.model.PermissionModel
import app.model.TimeRange
import landatro.device.manager.pro.R
import app.ui.sheet2.MultiplePermissionSheet
import app.util.DateUtils
import app.util.InputUtils
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class AppUsageChartFragment: BaseFragment(), OnTextSubmitListener, OnChartValueSelectedListener {

    /**
     * Assigned in onCreateView; every member that touches views depends on it being set first.
     */
    lateinit var binding: FragmentScreenTimeBinding
    /**
     * Total shown by onNothingSelected; navigation resets it to 0, and no method in this class
     * sets a new value, since buildChartSeries returns its own local sum in its Pair.
     */
    var totalUsage: Long = 0
    /**
     * False after each reload; the first onValueSelected only flips it, so the automatic highlight
     * from updateDateLabel(true) does not load a list.
     */
    var hasSelection= false
    /**
     * Bounds of the displayed range in epoch millis, recomputed by reloadData from calendar and
     * rangeMode.
     */
    var rangeStart: Long = 0
    var rangeEnd: Long = 0
    /**
     * Per buildChartSeries, 0 gives 24 hourly bars, 1 gives seven daily bars and 2 gives six
     * ten-minute bars; it also changes how the arrows step and how the label reads.
     */
    var rangeMode = 0
    /**
     * Anchor moment for the range; the arrows shift it and the two tab views reset it to now.
     */
    var calendar = Calendar.getInstance()
    /**
     * Read from the ARG_PACKAGE_NAME argument; blank makes a bar tap load the usage list, while
     * non-blank hides the list.
     */
    var packageName = ""

    override fun loadData() {
        if (arguments != null) {
            packageName = arguments?.getString("ARG_PACKAGE_NAME") ?: ""
        }
    }

    override fun setUpViews() {
        // Steps back one hour in mode 2 and one day in every other mode, mode 1 included, then
        // reloads; the total and selection are cleared first so the new chart starts fresh.
        binding.iconSecond.setOnClickListener {
            totalUsage = 0
            hasSelection = false
            if (rangeMode == 2) {
                calendar.add(Calendar.HOUR_OF_DAY, -1)
            } else {
                calendar.add(Calendar.DATE, -1)
            }
            reloadData()
        }
        // In day mode, the forward step stops once the calendar reaches today. In hour mode it
        // always steps, and updateDateLabel hides this button once rangeEnd reaches now.
        binding.iconFirst.setOnClickListener {
            totalUsage = 0
            hasSelection = false
            if (rangeMode == 2) {
                calendar.add(Calendar.HOUR_OF_DAY,  1)
            } else if (calendar.timeInMillis < DateUtils.getCalendar(System.currentTimeMillis(), false, false, true).timeInMillis) {
                calendar.add(Calendar.DATE, 1)
            }
            reloadData()
        }
        // Switches to mode 0 anchored at now and marks this view selected; setUpListeners and
        // onActivityResult click it to trigger a load.
        binding.emptyText.setOnClickListener {
            totalUsage = 0
            calendar = Calendar.getInstance()
            hasSelection = false
            rangeMode = 0
            binding.summaryText.isSelected = false
            binding.emptyText.isSelected = true
            reloadData()
        }
        // Switches to mode 2 anchored at the current moment.
        binding.summaryText.setOnClickListener {
            totalUsage = 0
            calendar = Calendar.getInstance()
            hasSelection = false
            binding.summaryText.isSelected = true
            binding.emptyText.isSelected = false
            rangeMode = 2
            reloadData()
        }
    }

    /**
     * Chart styling comes from AppUtils.setupChart before any data is set.
     */
    override fun bindViews(view: View) {
        val chart = binding.chart
        AppUtils.setupChart(chart)
    }

    /**
     * Sets the range label and hides the forward arrow when the range already reaches the present.
     * With animateChart true it highlights the bar at the largest x of data set 0 and notifies the
     * listener, so the chart must already hold bar data, as applyChartData ensures before calling.
     */
    fun updateDateLabel(animateChart: Boolean) {
        if (rangeMode == 2) {
            // Hour mode compares rangeEnd with now; the other modes compare calendar with the
            // DateUtils calendar for now.
            if (rangeEnd >= System.currentTimeMillis()) {
                binding.iconFirst.visibility = View.GONE
            } else {
                binding.iconFirst.visibility = View.VISIBLE
            }
            binding.dayLabel.text = DateUtils.instance.formatMillis(
                rangeStart,
                "hh:mm aa"
            ) + "-" + DateUtils.instance.formatMillis(rangeEnd, "hh:mm aa")
        } else {
            binding.dayLabel.text = SimpleDateFormat("dd MMM yyyy").format(calendar.time)
            if (calendar.timeInMillis >= DateUtils.getCalendar(System.currentTimeMillis(), false, false, true).timeInMillis) {
                binding.iconFirst.visibility = View.GONE
            } else {
                binding.iconFirst.visibility = View.VISIBLE
            }
        }
        if (animateChart) {
            // With 24 hourly bars, xMax is 23, so the last hour is the one highlighted.
            val entry = com.github.mikephil.charting.highlight.Highlight(binding.chart.barData.xMax, 0, 0)
            binding.chart.highlightValue(entry, true)
        }
    }

    fun reloadData() {
        // Two calls with the same arguments; element 0 is taken as the start and element 1 as the
        // end.
        rangeStart = AppUtils.getDayRange(calendar.timeInMillis, 0, rangeMode)[0]
        rangeEnd = AppUtils.getDayRange(calendar.timeInMillis, 0, rangeMode)[1]
        var permissions = ArrayList<PermissionModel>();
        // Without a context the usage-access check is skipped, leaving the list empty so the load
        // goes ahead.
        context?.let {
            permissions.add(
                PermissionModel(
                    Settings.ACTION_USAGE_ACCESS_SETTINGS,
                    getString(R.string.app_usage_lock_permission),
                    DeviceUtils.hasUsageStatsPermission(it)
                )
            )
        }
        // MIUI devices need an additional permission
        try {
            // Reads the system property through reflection; any failure, such as a missing method
            // or a result that can't be cast to String, is printed and the MIUI check is skipped.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val miuiVersionCodeName =
                get.invoke(c, "ro.miui.ui.version.code") as String
            // Only a non-blank MIUI code on API 28 or later adds the extra entry, whose granted
            // state comes from prefs rather than the system.
            if (!InputUtils.isBlankText(miuiVersionCodeName)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    permissions.add(
                        PermissionModel(
                            "PERISSION_MIUI_OPEN_APP",
                            getString(R.string.miui_system_alert_permission),
                            prefs.isOpenAppPermissionGranted()
                        )
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        var ungrantedPermissions = ArrayList<PermissionModel>();
        for (permission in permissions) {
            if (!permission.granted) {
                ungrantedPermissions.add(permission)
            }
        }
        // With nothing missing, chart data loads on Dispatchers.Default inside lifecycleScope, so
        // the job is cancelled when the fragment's lifecycle ends; b starts as an empty holder
        // handed to the loader.
        if (ungrantedPermissions.isEmpty()) {
            var b = Ref.ObjectRef<com.github.mikephil.charting.data.BarData?>()

            lifecycleScope.launch(Dispatchers.Default) {
                ScreenTimeAppDataLoader(this@AppUsageChartFragment, b).invoke()
            }
        } else {
            // The sheet receives the full list, granted entries included; a null sheet means
            // nothing is shown.
            val sheet = MultiplePermissionSheet.companion.newInstance(permissions)
            sheet?.setListener(AppUsageChartPermissionSheetListener(this))
            sheet?.showIfNeeded(childFragmentManager)
        }
    }

    /**
     * Colors bars as unselected with a selected highlight, sets this fragment as the selection
     * listener and attaches the axis formatters. Only after the data is in place does it call
     * updateDateLabel(true), which needs that data.
     */
    fun applyChartData(dataSet: com.github.mikephil.charting.data.BarDataSet) {
        binding.progressBar.visibility = View.GONE
        context?.let {
            dataSet.setColor(ContextCompat.getColor(it, R.color.graph_unselected))
            dataSet.highLightColor = ContextCompat.getColor(it, R.color.graph_selected)
        }
        binding.chart.setOnChartValueSelectedListener(this@AppUsageChartFragment)
        dataSet.isHighlightEnabled = true
        // Alpha 255 draws the highlighted bar fully opaque.
        dataSet.highLightAlpha = 255
        dataSet.setDrawValues(false)
        val barData = com.github.mikephil.charting.data.BarData(dataSet)
        // Bar width is in x-axis units, so 0.8 leaves a gap of 0.2 between bars spaced 1 apart.
        barData.barWidth = 0.8f
        binding.chart.xAxis.setValueFormatter(AppUsageChartLabelFormatter(this))
        binding.chart.axisRight.setValueFormatter(MinutesAxisFormatter())
        binding.chart.data = barData
        binding.chart.invalidate()
        updateDateLabel(true)
    }

    /**
     * Groups TimeRange records into the bars of the current rangeMode and returns the data set
     * with the summed duration in millis. Each BarEntry has the slot index as x, whole minutes as
     * y, and the slot's ChartCustomData as payload, which onValueSelected reads back. Any other
     * rangeMode yields an empty set and 0.
     */
    fun buildChartSeries(rawHistory: ArrayList<TimeRange>): Pair<BarDataSet, Long> {
        val historyCalendars = ArrayList<ChartCustomData>()
        val dayTimestamps = ArrayList<Long>()
        val chartEntries = ArrayList<com.github.mikephil.charting.data.BarEntry>()
        // Local sum that shadows the totalUsage field.
        var totalUsage: Long = 0
        var i: Int
        when {
            rangeMode == 2 -> {
                // Six slot starts at minutes 0, 10 and so on up to 50 of rangeStart's hour;
                // seconds and millis stay as in rangeStart.
                val cal = DateUtils.getCalendar(rangeStart)
                val intervals = ArrayList<Long>()
                cal[Calendar.MINUTE] = 0
                i = 0
                while (i < 6) {
                    cal[Calendar.MINUTE] = i * 10
                    dayTimestamps.add(cal.timeInMillis)
                    intervals.add(i.toLong())
                    i++
                }

                // Ranges are keyed by their totalBytes field and matched against the slot indexes
                // 0 to 5 held in intervals; ranges with any other key are left out of the bars and
                // the total.
                val buckets = rawHistory.groupByTo(linkedMapOf()) { it.totalBytes }
                for ((idx, bucketTimestamp) in dayTimestamps.withIndex()) {
                    val bucketKey = intervals[idx]
                    var bucketDuration: Long = 0
                    if (buckets.containsKey(bucketKey)) {
                        for (range in buckets.getValue(bucketKey)) {
                            bucketDuration += range.duration
                        }
                        totalUsage += bucketDuration
                    }
                    // This mode passes the slot index as extra data; the other modes use the
                    // three-argument constructor.
                    historyCalendars.add(ChartCustomData(
                        bucketTimestamp,
                        0,
                        bucketDuration, ""
                    , bucketKey))
                }

                // Cap each slot at ten minutes and carry the rest into the next slot
                val maxMinutes = (10f * TimeUnit.MINUTES.toMillis(1)).toLong()
                // Despite its name, maxMinutes holds 600,000 millis. Example: slot 0 at 25 minutes
                // keeps 10 and passes 15 to slot 1; if slot 1 had 2 it reaches 17, keeps 10 and
                // passes 7 on. Excess beyond the last slot is dropped, and totalUsage keeps the
                // uncapped sum.
                for (idx in historyCalendars.indices) {
                    if (historyCalendars[idx].count > maxMinutes) {
                        val extra = historyCalendars[idx].count - maxMinutes
                        if (idx < historyCalendars.size - 1) {
                            historyCalendars[idx + 1].count = historyCalendars[idx + 1].count + extra
                        }
                        historyCalendars[idx].count = maxMinutes
                    }
                }

                i = 0
                while (i < historyCalendars.size) {
                    val value = historyCalendars[i].count / TimeUnit.MINUTES.toMillis(1)
                    chartEntries.add(com.github.mikephil.charting.data.BarEntry(i.toFloat(), value.toFloat(), historyCalendars[i]))
                    i++
                }
            }
            // Bar height is whole minutes, rounded down, as in the other modes. 90 minutes gives
            // 5,400,000 / 60,000 = 90.
            rangeMode == 1 -> {
                // Each range is keyed by the DateUtils calendar of its startTime, and only keys
                // exactly equal to one of the seven timestamps built below are summed, so a
                // range's whole duration goes to its start day.
                val buckets = rawHistory.groupByTo(linkedMapOf()) {
                    DateUtils.getCalendar(it.startTime, false, false, true).timeInMillis
                }
                i = 0
                while (i < 7) {
                    // Calendar.add moves by calendar days, not by a fixed 24 hours.
                    val dayCalendar = DateUtils.getCalendar(rangeStart)
                    dayCalendar.add(Calendar.DATE, i)
                    dayTimestamps.add(dayCalendar.timeInMillis)
                    i++
                }

                // Every timestamp yields an entry, with 0 for days that have no ranges, so this
                // mode always produces seven bars.
                for (timestamp in dayTimestamps) {
                    if (buckets.containsKey(timestamp)) {
                        var total: Long = 0
                        for (range in buckets.getValue(timestamp)) {
                            total += range.duration
                        }
                        totalUsage += total
                        historyCalendars.add(ChartCustomData(timestamp, 0, total))
                    } else {
                        historyCalendars.add(ChartCustomData(timestamp, 0, 0))
                    }
                }

                i = 0
                while (i < historyCalendars.size) {
                    val value = historyCalendars[i].count / TimeUnit.MINUTES.toMillis(1)
                    chartEntries.add(com.github.mikephil.charting.data.BarEntry(i.toFloat(), value.toFloat(), historyCalendars[i]))
                    i++
                }
            }
            rangeMode == 0 -> {
                // 24 timestamps: rangeStart plus 0 to 23 hours.
                val intervals = ArrayList<Long>()
                i = 0
                while (i < 24) {
                    val hourCalendar = DateUtils.getCalendar(rangeStart)
                    hourCalendar.add(Calendar.HOUR_OF_DAY, i)
                    intervals.add(hourCalendar.timeInMillis)
                    i++
                }

                // Ranges are keyed by another DateUtils calendar of their startTime and summed
                // only on an exact match with one of the 24 timestamps; the whole duration counts
                // toward the start slot even if it runs into later hours.
                val buckets = rawHistory.groupByTo(linkedMapOf()) {
                    DateUtils.getCalendar(it.startTime, false, false, false, true).timeInMillis
                }
                for (timestamp in intervals) {
                    if (buckets.containsKey(timestamp)) {
                        var total: Long = 0
                        for (range in buckets.getValue(timestamp)) {
                            total += range.duration
                        }
                        totalUsage += total
                        historyCalendars.add(ChartCustomData(timestamp, 0, total))
                    } else {
                        historyCalendars.add(ChartCustomData(timestamp, 0, 0))
                    }
                }

                i = 0
                while (i < historyCalendars.size) {
                    val value = historyCalendars[i].count / TimeUnit.MINUTES.toMillis(1)
                    chartEntries.add(com.github.mikephil.charting.data.BarEntry(i.toFloat(), value.toFloat(), historyCalendars[i]))
                    i++
                }
            }
        }

        // Returned with highlighting off and a single color; applyChartData turns highlighting on
        // and recolors whatever set it receives.
        val dataSet = com.github.mikephil.charting.data.BarDataSet(chartEntries, null)
        dataSet.isHighlightEnabled = false
        context?.let {
            dataSet.setColor(ContextCompat.getColor(it, R.color.graph_selected))
        }
        return Pair(dataSet, totalUsage)
    }

    /**
     * Runs on the IO scheduler from onValueSelected, where requireContext throws if the fragment
     * has been detached. The list from getUsageGroups is sorted newest first in place and
     * returned.
     */
    private fun loadUsageEntries(
        startTime: Long,
        endTime: Long
    ): ArrayList<AppGroup> {
        val appList = AppUtils
            .getUsageGroups(requireContext(), startTime, endTime, packageName)
        val entries = appList
        entries.sortByDescending { it.timestamp }
        return entries
    }

    /**
     * Runs on the main thread; yearLabel serves as the empty-state text. The first result creates
     * an AppsAdapter, later ones call updateApps, and an adapter of any other type is left
     * unchanged.
     */
    private fun showUsageEntries(entries: ArrayList<AppGroup>) {
        binding.progressBar.visibility = View.GONE
        if (entries.isEmpty()) {
            binding.yearLabel.visibility = View.VISIBLE
        } else {
            binding.yearLabel.visibility = View.GONE
        }

        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = AppsAdapter(entries, this)
        } else if (binding.recyclerView.adapter is AppsAdapter) {
            (binding.recyclerView.adapter as AppsAdapter).updateApps(entries)
        }
    }

    /**
     * Fires for user taps and for the highlight from updateDateLabel(true). The cast throws if the
     * entry is null or its payload isn't ChartCustomData, so only bars built by buildChartSeries
     * are supported.
     */
    override fun onValueSelected(entry: Entry?, highlightObj: com.github.mikephil.charting.highlight.Highlight?) {
        val eData = entry
        val group = eData?.data as ChartCustomData
        val xPosition = group.data
        if (xPosition is Long) {
            xPosition.toLong()
        }
        // After the first call following a reload, each tap shows the bar's whole minutes and
        // loads the usage list for that slot's start and end.
        if (hasSelection) {
            binding.weekLabel.text =
                eData!!.y.toInt().toString() + " minutes"
            // Passing false avoids a new highlight, which would call back into this method.
            updateDateLabel(false)
            hasSelection = true
            val startTime = group.startTime
            val endTime = group.endTime
            if (InputUtils.isBlankText(packageName)) {
                if (binding.recyclerView.adapter == null) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                // Loading runs on the IO scheduler and the result returns on the main thread;
                // errors go to logError, and the subscription is handed to addDisposable.
                val subscription =
                    Observable.fromCallable {
                        loadUsageEntries(
                            startTime,
                            endTime
                        )
                    }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            { entries ->
                                showUsageEntries(entries)
                            },
                            ::logError,
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
                        )
                addDisposable(subscription)
            } else {
                // With a package set, the app list is hidden rather than loaded.
                binding.recyclerView.visibility = View.GONE
            }
        } else {
            hasSelection = true
        }
    }

    private fun logError(err: Throwable) {
        err.printStackTrace()
    }

    /**
     * Shows the totalUsage field formatted by AppUtils and clears monthLabel.
     */
    override fun onNothingSelected() {
        binding.weekLabel.text = AppUtils.formatDuration(totalUsage)
        binding.monthLabel.text = ""
    }

    /**
     * A simulated click on the first tab starts the initial load in mode 0 for now.
     */
    override fun setUpListeners() {
        binding.emptyText.performClick()
    }

    /**
     * Any returning result, whatever its codes, resets to mode 0 and reloads, so the permission
     * states are checked again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.emptyText.performClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets binding before the view is returned; every other method reads it afterwards.
        binding = FragmentScreenTimeBinding.inflate(LayoutInflater.from(container?.context), container, false)
        return binding.root
    }

    override fun onTextSubmitted(packageName: String) {
        // Opens SpecificAppInsightActivity for the submitted package.
        SpecificAppInsightActivity.start(context, packageName)
    }
}
