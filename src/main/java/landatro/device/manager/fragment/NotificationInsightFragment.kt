/*
 * Shows a bar chart of notification records for one day, bucketed per hour or per time slot, with
 * a plural count label, optionally limited to the package passed in the arguments. Button
 * listeners change the shared calendar or viewMode and then call reloadData. reloadData sets
 * startTime and endTime, checks notification-listener access, runs loadInsightData on an IO thread
 * and hands its result to bindChartData on the main thread. The companion functions take the
 * fragment explicitly and share its fields. loadInsightData reads the range that reloadData wrote
 * and writes notificationCount, which bindChartData then reads.
 */
package landatro.device.manager.fragment

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import landatro.device.manager.activity.SpecificAppInsightActivity
import landatro.device.manager.adapter.NotificationInsightAdapter
import app.chart.renderer.data.ChartCustomData
import app.ui.binding.FragmentScreenTimeBinding
import app.async.tasks.AppUtils
import app.device.util.DeviceUtils
import app.files.listeners.OnTextSubmitListener
import app.model.NotificationRecord
import app.model.PermissionModel
import landatro.device.manager.pro.R
import app.ui.sheet2.MultiplePermissionSheet
import app.ui.BaseFragment
import app.ui.ChartXAxisFormatter
import app.ui.NotificationBottomSheetListener
import app.ui.NotificationChartListener
import app.util.DateUtils
import app.util.DiffCallback
import app.util.InputUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Lint requires callers of this fragment to run on API 21 or higher.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class NotificationInsightFragment : BaseFragment(), OnTextSubmitListener {
    /**
     * Start of the queried range in milliseconds, written by reloadData before each load and read
     * by loadInsightData on the background thread.
     */
    var startTime: Long = 0
    /**
     * End of the queried range, set together with startTime from the same getTimeRange call shape.
     */
    var endTime: Long = 0
    /**
     * Total records for the current range, written as usageList.size at the end of loadInsightData
     * and shown by bindChartData in the plural label.
     */
    var notificationCount = 0
    /**
     * The load in flight, so that a newer reloadData can dispose it before its result reaches
     * bindChartData.
     */
    private var chartLoadDisposable: Disposable? = null

    // 0: day mode, 2: hour mode
    var viewMode = 0
    /**
     * The day being shown; the previous and next buttons mutate this instance in place by one day.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Empty unless an argument supplies a package; it is passed as the filter to getAppUsageList,
     * and a blank value also decides whether the back callback is registered.
     */
    var packageName: String = ""
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentScreenTimeBinding

    override fun bindViews(rootView: View) {
        val barChart: BarChart = binding.chart
        AppUtils.configureChart(barChart)
    }

    override fun setUpListeners() {
        // Clicking the day-mode button starts the first load in day mode, but only if setUpViews
        // has already attached that click listener.
        binding.emptyText.performClick()
    }

    override fun loadData() {
        if (arguments != null) {
            // A missing key leaves the package empty, so the chart covers all packages.
            packageName =
                requireArguments().getString("ARG_PACKAGE_NAME")?:""
        }
    }

    override fun setUpViews() {
        binding.iconSecond.setOnClickListener(View.OnClickListener { view: View ->
            onPreviousDayClick(
                view
            )
        })

        binding.iconFirst.setOnClickListener(View.OnClickListener { view: View ->
            onNextDayClick(
                view
            )
        })

        binding.emptyText.setOnClickListener(View.OnClickListener { view: View ->
            onDayModeClick(
                view
            )
        })

        binding.summaryText.setOnClickListener(View.OnClickListener { view: View ->
            onHourModeClick(
                view
            )
        })

        // The back callback is registered only without a package filter, and it is tied to this
        // fragment's lifecycle through addCallback(this, ...).
        if (InputUtils.isBlankText(packageName)) {
            val onBackPressedCallback: OnBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().popBackStack()
                    }
                }
            requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning activity result, whatever its request code, resets the view to day mode
        // and reloads.
        binding.emptyText.performClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScreenTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Date Navigation Logic & Permission Check
     */
    private fun onPreviousDayClick(v: View) {
        // No lower bound, so the user can step back indefinitely.
        calendar.add(Calendar.DATE, -1)
        reloadData()
    }

    private fun onNextDayClick(v: View) {
        // Moves forward only while the shown date is before today. The reload still runs either way.
        val todayStart: Calendar =
            DateUtils.getCalendar(System.currentTimeMillis(), false, false, true)
        if (calendar.getTimeInMillis() < todayStart.getTimeInMillis()) calendar.add(
            Calendar.DATE,
            1
        )
        // The reload runs even when the date did not move, which also refreshes today's data.
        reloadData()
    }

    private fun onDayModeClick(v: View) {
        viewMode = 0
        binding.summaryText.isSelected = false
        binding.emptyText.isSelected = true
        reloadData()
    }

    private fun onHourModeClick(v: View) {
        binding.summaryText.isSelected = true
        binding.emptyText.isSelected = false
        viewMode = 2
        reloadData()
    }

    /**
     * startTime and endTime are updated before the permission check, so even a denied reload
     * leaves them matching the new date and mode.
     */
    fun reloadData() {
        startTime =
            AppUtils.getTimeRange(calendar.getTimeInMillis(), 0, viewMode).get(0).toLong()
        endTime = AppUtils.getTimeRange(calendar.getTimeInMillis(), 0, viewMode).get(1).toLong()

        //Check Permissions first
        if (!checkPermissions()) return

        //Load Data if permissions are valid
        binding.progressBar.visibility = View.VISIBLE
        // Disposing the previous load first keeps a slower, older query from overwriting the chart
        // after a newer one.
        chartLoadDisposable?.dispose()
        val insightChartDisposable : Disposable = Observable.fromCallable {
            loadInsightData(this)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data -> bindChartData(this, data) }, { t -> onLoadError(t) })
        chartLoadDisposable = insightChartDisposable
        // The same disposable is also registered through addDisposable alongside the
        // chartLoadDisposable field.
        addDisposable(insightChartDisposable)
    }

    /**
     * Returns true when nothing is missing; below API 22 the list stays empty, so the check always
     * passes there.
     */
    private fun checkPermissions(): Boolean {
        var hasAll = true
        val requiredPermissions = java.util.ArrayList<PermissionModel>()

        //NotificationListenerEnabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val desc = getString(R.string.app_usage_lock_permission)
            val isGranted: Boolean = DeviceUtils.isNotificationListenerEnabled(context)
            val pUsage: PermissionModel = PermissionModel(
                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                desc, isGranted
            )
            requiredPermissions.add(pUsage)
        }

        //Filter missing
        val missing: ArrayList<PermissionModel> = ArrayList()
        for (p: PermissionModel in requiredPermissions) if (!p.granted) missing.add(p)
        // When anything is missing, the sheet receives the whole list, granted entries included,
        // and the load is skipped.
        if (!missing.isEmpty()) {
            hasAll = false
            //Show Sheet
            val sheet: MultiplePermissionSheet? =
                MultiplePermissionSheet.companion.newInstance(requiredPermissions)
            // If newInstance returns null, no sheet is shown but the method still returns false.
            sheet?.setListener(NotificationBottomSheetListener(this))
            sheet?.showIfNeeded(childFragmentManager)
        }
        return hasAll
    }

    fun updateDateHeader(highlightRequired: Boolean) {
        // Formats with the device's default locale, for example "05 Mar 2024".
        binding.dayLabel.setText(SimpleDateFormat("dd MMM yyyy").format(calendar.getTime()))
        // Highlights the bar at the largest x value, which is the last entry because bindChartData
        // uses indexes as x.
        if (highlightRequired) binding.chart.highlightValue(
            Highlight(
                binding.chart.getBarData().xMax, 0, 0
            ), true
        )

        //Disable Next Button if Future Date
        val todayEnd: Calendar =
            DateUtils.getCalendar(System.currentTimeMillis(), false, false, true)
        // An equal time also hides the next arrow, so the arrow disappears once the calendar
        // reaches the comparison point.
        if (calendar.getTimeInMillis() >= todayEnd.getTimeInMillis()) binding.iconFirst.visibility =
            View.GONE
        else binding.iconFirst.visibility = View.VISIBLE
    }

    companion object {
        fun refreshDateHeader(
            fragment: NotificationInsightFragment,
            highlightRequired: Boolean
        ) {
            fragment.updateDateHeader(highlightRequired)
        }

        /**
         * Each item becomes a bar at x = its index and y = its count, with the item attached as
         * entry data; three items give bars at x 0, 1 and 2.
         */
        fun bindChartData(
            fragment: NotificationInsightFragment,
            data: ArrayList<ChartCustomData>
        ) {
            //Prepare Chart Entries
            val entries: ArrayList<BarEntry> = ArrayList<BarEntry>()
            for (i in 0..<data.size) {
                entries.add(
                    BarEntry(i.toFloat(), data.get(i).count.toFloat(), data.get(i))
                )
            }

            //Update Chart Data
            val barChart: BarChart = fragment.binding.chart
            // The styled BarData set later through setData replaces whatever this call puts on the
            // chart.
            AppUtils.setChartData(barChart, entries)

            //Style Chart
            val dataSet = BarDataSet(entries, "")
            val context: Context? = fragment.context
            // With no context, because the fragment is detached, the data set keeps the library's
            // default colors.
            if (context != null) {
                dataSet.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.graph_unselected
                    )
                )
                dataSet.highLightColor =
                    ContextCompat.getColor(context, R.color.graph_selected)
            }
            dataSet.isHighlightEnabled = true
            dataSet.setDrawValues(false)
            val barData = BarData(dataSet)
            // A width of 0.8 of one x unit leaves a 0.2 gap between neighbouring bars.
            barData.barWidth = 0.8f

            //X-Axis Formatting
            fragment.binding.chart.getXAxis()
                .setValueFormatter(ChartXAxisFormatter(fragment))

            //Apply
            fragment.binding.chart.setData(barData)
            fragment.binding.chart.invalidate()
            // The listener is attached again on every load.
            fragment.binding.chart.setOnChartValueSelectedListener(
                NotificationChartListener(
                    fragment
                )
            )

            //Initial Load: Force Highlight & Update Label
            refreshDateHeader(fragment, true)
            // Only a successful load hides the progress bar; onLoadError leaves it showing.
            fragment.binding.progressBar.setVisibility(View.GONE)

            Log.d(
                "NotificationInsightFrag",
                "fetchData: " + fragment.notificationCount
            );

            //Update Summary
            if (fragment.viewMode == 2 || fragment.viewMode == 0) {
                //Summary mode

                fragment.binding.weekLabel.setVisibility(View.VISIBLE)
                // The count both chooses the plural form and fills the format argument, for
                // example one versus many notifications.
                fragment.binding.weekLabel.setText(
                    fragment.resources.getQuantityString(
                        R.plurals.times_notifications,
                        fragment.notificationCount,
                        fragment.notificationCount
                    )
                )
            } else {
                fragment.binding.weekLabel.setVisibility(View.GONE)
            }
        }

        /**
         * Runs on the IO scheduler, so it must not touch views; it returns the chart points and
         * stores the total in fragment.notificationCount.
         */
        fun loadInsightData(fragment: NotificationInsightFragment): ArrayList<ChartCustomData> {
            val usageList: ArrayList<NotificationRecord> = AppUtils.getAppUsageList(
                fragment.requireContext(),
                fragment.startTime,
                fragment.endTime,
                fragment.packageName,
                false
            )

            // This event tally is only logged; the total shown comes from usageList.size further
            // down.
            var notificationCount: Int? = null
            val context = fragment.context
            if (context != null) {
                val usageStatsManager: UsageStatsManager =
                    context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val events: UsageEvents =
                    usageStatsManager.queryEvents(fragment.startTime, fragment.endTime)
                // A single Event object is reused, since getNextEvent fills it in place on each
                // pass.
                val event: UsageEvents.Event = UsageEvents.Event()
                var count = 0
                while (events.hasNextEvent()) {
                    events.getNextEvent(event)
                    // 12: notification interruption event
                    if (event.eventType == 12) {
                        val packageName: String = event.packageName
                        val isTracked: Boolean =
                            AppUtils.isAppNotifying(context, packageName)
                        if (isTracked) {
                            count++
                        }
                    }
                }
                notificationCount = count
            }

            Log.d("NotificationInsightFrag", "fetchData: $notificationCount")

            /** -------------------- PROCESSING LOGIC ------------------ */
            //Group Data
            val chartList: ArrayList<ChartCustomData> = ArrayList()
            // Hour mode builds 24 slot times by setting HOUR_OF_DAY on startTime, keeping its
            // other fields, and counts records whose time equals a slot key exactly.
            if (fragment.viewMode == 2) {
                //Hourly Grouping
                val hourSlots: ArrayList<Long> = ArrayList<Long>()
                for (i in 0..23) {
                    val slotCalendar = DateUtils.getCalendar(fragment.startTime)
                    slotCalendar.set(Calendar.HOUR_OF_DAY, i)
                    hourSlots.add(slotCalendar.timeInMillis)
                }

                //Grouping by time
                val map = LinkedHashMap<Long, ArrayList<NotificationRecord>>()
                for (n: NotificationRecord in usageList) {
                    // A null time is grouped under key 0, which matches no hour slot.
                    val std: Long = n.time ?: 0L
                    map.getOrPut(std) { java.util.ArrayList() }.add(n)
                }

                //Sort Map
                val sortedMap = map.toSortedMap()

                //Generate Chart Data
                for (key: Long in hourSlots) {
                    if (sortedMap.containsKey(key)) {
                        //Start Time | End Time (+1Hr) | Count
                        val start: Long = key
                        // Each hour point spans one hour, for example 09:00 to 10:00 (start +
                        // 3,600,000 ms).
                        val end: Long = start + TimeUnit.HOURS.toMillis(1)
                        val count: Long =
                            sortedMap.getValue(key).size.toLong()
                        chartList.add(ChartCustomData(start, end, count))
                    } else {
                        //Zero Usage (But Ensuring Slot Exists)
                        val start: Long = key
                        val end: Long = start + TimeUnit.HOURS.toMillis(1)
                        chartList.add(ChartCustomData(start, end, 0))
                    }
                }
                // The total counts every record, including any whose time matched no hour slot.
                fragment.notificationCount = usageList.size
            } else {
                val dayHours: ArrayList<Long> = ArrayList<Long>()
                for (i in 0..23) {
                    val slotCalendar = DateUtils.getCalendar(fragment.startTime)
                    slotCalendar.set(Calendar.HOUR_OF_DAY, i)
                    dayHours.add(slotCalendar.timeInMillis)
                }

                //Map Usage Data: date -> records
                val map = LinkedHashMap<Long, ArrayList<NotificationRecord>>()
                for (n: NotificationRecord in usageList) {
                    val stdDate = n.date
                    map.getOrPut(stdDate) { ArrayList() }.add(n)
                }
                val sortedMap = map.toSortedMap()

                //Create Chart Data Points
                val slotCounts = LinkedHashMap<Long, Int>()
                // Day mode counts records per slot from toSlotTime, with a null time treated as
                // zero.
                for (h: NotificationRecord in usageList) {
                    Log.d(
                        "NotificationInsightFrag", "fetchData: " + DateUtils.instance.formatMillis(
                            AppUtils.toSlotTime(AppUtils.orZero(h.time)), "hh:mm aa"
                        ) + " " + h.packageName + " "
                    )
                    val slot: Long = AppUtils.toSlotTime(AppUtils.orZero(h.time))
                    // Slots keep first-seen order in the LinkedHashMap, so times mapping to slots
                    // A, B, A give A:2 then B:1, and the bars follow the order of usageList rather
                    // than time.
                    slotCounts[slot] = (slotCounts[slot] ?: 0) + 1
                }
                for ((slot, slotCount) in slotCounts) {
                    val dur: Long = slotCount.toLong()
                    // Day-mode points carry an end time of 0, unlike the hourly points.
                    chartList.add(ChartCustomData(slot, 0, dur))
                }
                fragment.notificationCount = usageList.size
            }

            return chartList
        }

        /**
         * Unlike the chart load, this query has no package filter and passes true as the last
         * flag.
         */
        fun loadRangeData(
            fragment: NotificationInsightFragment, startRange: Long,
            endRange: Long
        ): ArrayList<NotificationRecord> {
            return AppUtils.getAppUsageList(
                fragment.requireContext(), startRange, endRange, null, true
            )
        }

        /**
         * Shows the records sorted by totalNotification in descending order; the first call
         * creates the adapter and later calls apply a diff to the existing one.
         */
        fun updateAppList(
            fragment: NotificationInsightFragment,
            apps: ArrayList<NotificationRecord>
        ) {
            // An adapter of any other type matches neither branch, so nothing is updated.
            if (fragment.binding.recyclerView.getAdapter() == null) {
                fragment.binding.recyclerView.setAdapter(
                    NotificationInsightAdapter(
                        ArrayList<NotificationRecord>(
                            apps.sortedWith(
                                Comparator({ o1, o2 ->
                                    compareValues(
                                        o2.totalNotification,
                                        o1.totalNotification
                                    )
                                })
                            )
                        ), fragment
                    )
                )
            } else if (fragment.binding.recyclerView.getAdapter() is NotificationInsightAdapter) {
                val adapter = fragment.binding.recyclerView.getAdapter() as NotificationInsightAdapter
                val newList: ArrayList<NotificationRecord> =
                    ArrayList<NotificationRecord>(
                        apps.sortedWith(
                            Comparator({ o1, o2 ->
                                compareValues(
                                    o2.totalNotification,
                                    o1.totalNotification
                                )
                            })
                        )
                    )

                // The diff must be calculated before arrApps is cleared, because DiffCallback
                // compares against that same list instance.
                val diff = DiffUtil.calculateDiff(
                    DiffCallback(adapter.arrApps, newList)
                )
                adapter.arrApps.clear()
                adapter.arrApps.addAll(newList)
                diff.dispatchUpdatesTo(adapter)
            }
        }

        /**
         * Listeners
         */
        fun onLoadError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onTextSubmitted(packageName: String) {
        // Opens the per-app insight screen for the submitted package.
        SpecificAppInsightActivity.start(getContext(), packageName)
    }
}
