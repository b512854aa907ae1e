/*
 * Shows how many duplicate files were recorded in a chosen time window as a bar chart. Mode taps
 * set viewMode and reset selectedDate. refreshData turns that into rangeStart and rangeEnd and,
 * once storage permission is held, loadDuplicates listens to junk-size emissions from
 * JunkFinderScheduler. Each emission subscribes to the duplicate-files DAO stream: buildChartData
 * buckets the rows on an io thread, and setupBarChart draws them on the main thread. Tapping a bar
 * moves selectedDate to that bar, and the previous/next icons shift selectedDate by an hour or a
 * day before reloading.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import landatro.device.manager.activity.CustomPieChartActivity
import landatro.device.manager.application.AppController
import app.chart.renderer.data.ChartCustomData
import landatro.device.manager.pro.R
import landatro.device.manager.room.duplicate_files.DuplicateFilesDatabase
import app.async.tasks.AppUtils
import app.cache.JunkFinderScheduler
import app.duplicate.model.DuplicateFile
import app.files.listeners.OnTextSubmitListener
import app.ui.binding.CleanInsightBinding
import app.ui.sheet2.PermissionBottomSheet
import app.util.DateUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class DuplicateFilesFragment : DuplicateFilesFragmentBase(), OnTextSubmitListener {
    /**
     * Null before onCreateView and after onDestroy, so every UI access goes through ?. and does
     * nothing outside that span.
     */
    private var binding: CleanInsightBinding? = null
    /**
     * Must be assigned before the first junk-size emission reaches onCountLoaded; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var duplicateFilesDatabase: DuplicateFilesDatabase
    /**
     * Anchor time for the window: refreshData derives the range from it, bar taps overwrite it,
     * and the previous/next icons shift it.
     */
    private var selectedDate: Calendar = Calendar.getInstance()
    /**
     * Inclusive millisecond bounds taken from AppUtils.dateRangeBounds. buildChartData keeps only
     * files whose createdOn lies in rangeStart..rangeEnd and builds its bar timestamps from
     * rangeStart.
     */
    var rangeStart: Long = 0
    var rangeEnd: Long = 0
    /**
     * 0 gives 24 hourly bars, 2 gives six ten-minute bars, and any other value gives seven daily
     * bars.
     */
    var viewMode: Int = 0
    /**
     * Holds at most one junk-size subscription; loadDuplicates disposes the old one before
     * subscribing again.
     */
    private var junkSizesDisposable: Disposable? = null
    private var chartDisposable: Disposable? = null

    /**
     * Runs once per junk-size emission and ignores the count. It starts the loader in
     * lifecycleScope, so the launch is cancelled with the fragment's lifecycle. It then opens a
     * fresh DAO stream whose map step runs on the io scheduler and whose result is applied on the
     * main thread; errors go to onError.
     */
    private fun onCountLoaded(count: Double) {
        lifecycleScope.launch(Dispatchers.Default) { JunkFilesLoader(this@DuplicateFilesFragment).load() }
        addDisposable(
            duplicateFilesDatabase.duplicateFilesDao()
                .listenModel()
                .map { value ->
                    buildChartData(
                        value
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyChartData(it) }, ::
                        onError
                ).also {
                    // Only the newest DAO stream stays live, so repeated emissions do not stack
                    // several chart updates per database change.
                    chartDisposable?.dispose()
                    chartDisposable = it
                }
        )
    }

    /**
     * Turns DAO rows into one bar per time slot, counting the rows whose createdOn falls in the
     * current range. Slots with no rows still get a zero bar, so the bar count is fixed per mode:
     * 24, 6 or 7.
     */
    private fun buildChartData(files: List<DuplicateFile>): BarDataSet {
        val uniqueFiles =
            files.distinctBy { it.fileId }
        val filtered =
            uniqueFiles.filter { it.createdOn in rangeStart..rangeEnd }
        for ((i, file) in filtered.withIndex()) {
            val cal = Calendar.getInstance().apply {
                timeInMillis =
                    file.createdOn
            }
            // Minute bucket of the file, used to group entries in hour mode
            filtered[i].lastModified = cal[Calendar.MINUTE] / 10.toLong()
            // distinctBy and filter keep the same element references, so both assignments also
            // change the rows the DAO stream emitted.
            filtered[i].lastAccessed =
                DateUtils.getCalendar(
                    file.createdOn,
                    false,
                    false,
                    false,
                    false,
                    true
                ).timeInMillis
        }
        val chartModels = mutableListOf<ChartCustomData>()

        when {
            // Weekly view: seven timestamps, one per day, starting at rangeStart as normalized by
            // DateUtils.getCalendar.
            viewMode != 0 && viewMode != 2 -> {
                val daysTimestamps = mutableListOf<Long>()
                for (i in 0 until 7) {
                    val weekCal = DateUtils.getCalendar(rangeStart)
                    weekCal.add(Calendar.DATE, i)
                    daysTimestamps.add(weekCal.timeInMillis)
                }

                // A file counts toward a day only when its normalized createdOn equals one of the
                // seven generated timestamps exactly; any other key is dropped without error.
                val grouped =
                    filtered.groupBy {
                        DateUtils.getCalendar(
                            it.createdOn,
                            false,
                            false,
                            true
                        ).timeInMillis
                    }

                // Days without files still get a bar with count 0, keeping the x positions aligned
                // with the days.
                daysTimestamps.forEach { dayStart ->
                    val counts = grouped[dayStart]
                    if (counts != null) {
                        chartModels.add(
                            ChartCustomData(
                                dayStart, 0,
                                counts.size.toLong()
                            )
                        )
                    } else {
                        chartModels.add(
                            ChartCustomData(
                                dayStart, 0,
                                0.toLong()
                            )
                        )
                    }
                }
            }

            // Ten-minute view of the single hour that contains rangeStart.
            viewMode == 2 -> {
                val hoursTimestamps = mutableListOf<Long>()
                val hoursCal = DateUtils.getCalendar(rangeStart)
                val quads = mutableListOf<Long>()
                hoursCal[Calendar.MINUTE] = 0
                // 60 / 6 gives 10-minute steps. Slots start at :00, :10, :20, :30, :40 and :50,
                // and slot i matches bucket i computed above.
                val hoursCount = 6
                var index = 0

                for (i in 0 until hoursCount) {
                    // Each slot starts an equal step after the previous one, from the start of
                    // the hour.
                    hoursTimestamps.add(hoursCal.timeInMillis)
                    quads.add(i.toLong())
                    hoursCal.add(Calendar.MINUTE, 60 / hoursCount)
                }
                // The key is only the minute bucket, without the hour, so the rangeStart..rangeEnd
                // filter is what keeps files from other hours out of the slots.
                val grouped = filtered.groupBy { it.lastModified }
                hoursTimestamps.forEach { hourStart ->
                    val quad = quads[index++]
                    // A file at 14:37 has key 3, so it is counted in the fourth slot, which starts
                    // at :30.
                    if (grouped.containsKey(quad)) {
                        val count = grouped.getValue(quad).size.toLong()
                        chartModels.add(
                            ChartCustomData(
                                hourStart, 0,
                                count, "", quad
                            )
                        )
                    } else {
                        chartModels.add(
                            ChartCustomData(
                                hourStart, 0,
                                0.toLong(), "", quad
                            )
                        )
                    }
                }
            }

            else -> {
                // Default view: 24 hourly timestamps from rangeStart, matched against each file's
                // createdOn normalized with a different set of DateUtils flags.
                val hoursTimestamps = mutableListOf<Long>()
                for (i in 0 until 24) {
                    val hourCal = DateUtils.getCalendar(rangeStart)
                    hourCal.add(Calendar.HOUR_OF_DAY, i)
                    hoursTimestamps.add(hourCal.timeInMillis)
                }
                val grouped =
                    filtered.groupBy {
                        DateUtils.getCalendar(
                            it.createdOn,
                            false,
                            false,
                            false,
                            true
                        ).timeInMillis
                    }
                hoursTimestamps.forEach { hourStart ->
                    val counts = grouped[hourStart]
                    if (counts != null) {
                        chartModels.add(ChartCustomData(hourStart, 0, counts.size.toLong()))
                    } else chartModels.add(ChartCustomData(hourStart, 0, 0.toLong()))
                }
            }
        }
        // The x value is the slot index, not a time. The ChartCustomData on each entry carries the
        // slot's start time for formatters and listeners.
        val dataList = mutableListOf<BarEntry>()
        for (i in 0 until chartModels.size) {
            dataList.add(
                BarEntry(
                    i.toFloat(),
                    chartModels[i].count.toFloat(), chartModels[i]
                )
            )
        }
        val dataSet = BarDataSet(dataList, "")
        // Stored in the companion, so loadDuplicates can redraw the last result at once, even in a
        // new fragment instance.
        chartData = dataSet
        return dataSet
    }

    /**
     * A null set leaves the chart as it is.
     */
    private fun applyChartData(dataSet: BarDataSet?) {
        if (dataSet != null) {
            setupBarChart(dataSet)
        }
    }

    /**
     * Labels the x axis by finding the entry at that index and formatting its startTime for the
     * current viewMode. A missing or non-Long data value is treated as 0.
     */
    class DayLabelFormatter(
        private val chart: BarChart,
        private val fragment: DuplicateFilesFragment
    ) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val model = (chart.data as BarData).dataSets[0].getEntryForXValue(value, 0f).data as ChartCustomData
            val total = model.data as? Long ?: 0L
            return AppUtils.formatAxisLabel(model.startTime, fragment.viewMode, total)
        }
    }

    /**
     * Produces the same label as DayLabelFormatter; it is installed by setupChartView on
     * barChartView.
     */
    class WeekLabelFormatter(
        private val chart: BarChart,
        private val fragment: DuplicateFilesFragment
    ) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val model = (chart.data as BarData).dataSets[0].getEntryForXValue(value, 0f).data as ChartCustomData
            val total = model.data as? Long ?: 0L
            return AppUtils.formatAxisLabel(model.startTime, fragment.viewMode, total)
        }
    }

    /**
     * Selection handler for barChartView. It writes the tapped slot's time and count into
     * txtMiniTitle2 and remembers the highlight.
     */
    class ChartSelectionListener(
        private val chart: BarChart,
        private val fragment: DuplicateFilesFragment,
    ) : OnChartValueSelectedListener {
        private var selectedHighlight: Highlight? = null

        override fun onValueSelected(e: Entry?, h: Highlight?) {
            selectedHighlight = h
            val model = e?.data as ChartCustomData
            fragment.updateDateLabel(false)
            val textView = fragment.binding?.txtMiniTitle2
            textView?.text =
                "${AppUtils.formatTooltipLabel(model.startTime, fragment.viewMode)} : ${model.count.toInt()} junk files created"
        }

        override fun onNothingSelected() {
            // Tapping empty space would clear the highlight. Restoring the last one with
            // callListener false keeps a bar selected without running onValueSelected again.
            chart.highlightValue(selectedHighlight, false)
        }
    }

    private fun openPieChart(v: View) {
        startActivity(Intent(v.context, CustomPieChartActivity::class.java))
    }

    /**
     * Day mode restarts at the current time and marks chartTitle as the only selected tab. The
     * next two handlers do the same for their tabs and modes.
     */
    private fun onDayModeClick(
        binding: CleanInsightBinding,
        v: View
    ) {
        selectedDate = Calendar.getInstance()
        binding.txtFooter.isSelected = false
        binding.chartTitle.isSelected = true
        binding.chartCaption.isSelected = false
        viewMode = 0
        refreshData()
    }

    private fun onWeekModeClick(binding: CleanInsightBinding, v: View) {
        selectedDate = Calendar.getInstance()
        binding.txtFooter.isSelected = true
        binding.chartTitle.isSelected = false
        binding.chartCaption.isSelected = false
        viewMode = 1
        refreshData()
    }

    private fun onHourModeClick(binding: CleanInsightBinding, v: View) {
        selectedDate = Calendar.getInstance()
        binding.txtFooter.isSelected = false
        binding.chartTitle.isSelected = false
        binding.chartCaption.isSelected = true
        viewMode = 2
        refreshData()
    }

    /**
     * Mode 2 moves by one hour. Every other mode, the weekly one included, moves by one day.
     */
    private fun onNextClick(v: View) {
        if (viewMode == 2) {
            selectedDate.add(Calendar.HOUR_OF_DAY, 1)
        } else {
            selectedDate.add(Calendar.DAY_OF_MONTH, 1)
        }
        refreshData()
    }

    private fun onPreviousClick(v: View) {
        if (viewMode == 2) {
            selectedDate.add(Calendar.HOUR_OF_DAY, -1)
        } else {
            selectedDate.add(Calendar.DAY_OF_MONTH, -1)
        }
        refreshData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CleanInsightBinding.inflate(
            LayoutInflater
                .from(container?.context), container, false
        )
        // binding was assigned on the line above, so !! cannot fail here.
        return binding!!.root
    }

    override fun bindViews(view: View) {}
    override fun loadData() {}
    /**
     * Simulates a tap on the day tab so the first chart loads in day mode. It has effect only if
     * setUpViews has already attached that click listener.
     */
    override fun setUpListeners() {
        binding?.chartTitle?.performClick()
    }

    override fun setUpViews() {
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        binding?.let { safeBinding ->
            with(safeBinding) {
                // txtMiniSub2 opens the pie-chart screen; miniIcon1 steps forward and miniIcon2
                // steps back.
                txtMiniSub2.setOnClickListener { openPieChart(it) }
                chartTitle.setOnClickListener { onDayModeClick(this, it) }
                txtFooter.setOnClickListener { onWeekModeClick(this, it) }
                chartCaption.setOnClickListener { onHourModeClick(this, it) }
                miniIcon1.setOnClickListener { onNextClick(it) }
                miniIcon2.setOnClickListener { onPreviousClick(it) }
            }
        }
    }

    override fun onTextSubmitted(packageName: String) {}
    private fun onError(error: Throwable) {}

    /**
     * Draws any cached data sets at once, then waits for fresh data through the junk-size stream.
     */
    private fun loadDuplicates() {
        chartData?.let {
            setupBarChart(it)
        }
        pendingChartData?.let {
            setupChartView(it)
        }
        // Replaces the previous subscription on every call. Each emitted size starts the loader
        // and replaces the DAO subscription.
        junkSizesDisposable?.dispose()
        junkSizesDisposable = JunkFinderScheduler.junkSizes?.subscribe { size -> onCountLoaded(size) }
        junkSizesDisposable?.let { addDisposable(it) }
        // A scan is enqueued only when no junk files are known and no scan is already scheduled.
        if (AppController.ensureInstance()
                .scanMediaFiles.isEmpty() && !JunkFinderScheduler.scheduled
        ) {
            JunkFinderScheduler.enqueueJunkScan(context)
        }
    }

    private fun refreshData() {
        // Index 0 is the window start and index 1 the window end for selectedDate in the current
        // mode.
        rangeStart =
            AppUtils.dateRangeBounds(selectedDate.timeInMillis, 0, viewMode)[0].toLong()
        rangeEnd =
            AppUtils.dateRangeBounds(selectedDate.timeInMillis, 0, viewMode)[1].toLong()
        if (AppUtils.hasStoragePermissions(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            loadDuplicates()
        } else {
            // Without permission nothing loads until the sheet reports a grant. A permanent denial
            // and the negative action leave the chart unchanged.
            val permissionSheet = PermissionBottomSheet.newInstance(
                "Storage permission required to find today created files."
            )
            permissionSheet?.setListener(
                object : PermissionBottomSheet.Listener {
                    override fun onGranted() {
                        loadDuplicates()
                    }

                    override fun onPermanentlyDenied() {}

                    override fun onNegativeAction() {}
                }
            )
            permissionSheet?.showIfPermissionsMissing(requireContext(), childFragmentManager)
        }
    }

    /**
     * Rewrites the date text and toggles the next icon. In mode 2 it also resets rangeStart and
     * rangeEnd from selectedDate, so a bar tap changes the range the next DAO emission is filtered
     * by.
     */
    private fun updateDateLabel(isNeedInitial: Boolean) {
        binding?.let {
            val chartSafe = it.barChartView
            if (isNeedInitial) {
                val barData = chartSafe.barData
                if (barData != null) {
                    // Highlighting with callListener true runs the chart's selection listener,
                    // which calls this method again with false.
                    chartSafe.highlightValue(Highlight(barData.xMax, 0, 0), true)
                }
            }
            if (viewMode == 2) {
                val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                rangeStart = AppUtils.dateRangeBounds(selectedDate.timeInMillis, 0, 2)[0].toLong()
                rangeEnd = AppUtils.dateRangeBounds(selectedDate.timeInMillis, 0, 2)[1].toLong()
                it.txtStatus.text =
                    sdf.format(rangeStart) + " - " + sdf.format(rangeEnd)
                // The next icon is shown only while the displayed hour ended before the current
                // minute, so the user cannot step into the future.
                if (rangeEnd < Calendar.getInstance().apply {
                        isLenient = false
                        firstDayOfWeek = Calendar.SUNDAY
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis) {
                    it.miniIcon1.visibility = View.VISIBLE
                } else {
                    it.miniIcon1.visibility = View.GONE
                }
            } else {
                // This format uses the default locale implicitly; the hour format above passes it
                // explicitly.
                it.txtStatus.text = SimpleDateFormat("dd MMM yyyy").format(
                    selectedDate.time
                )
                // Compared with now, normalized the same way as the weekly grouping key. Once
                // selectedDate reaches that value, the next icon is hidden.
                if (selectedDate.timeInMillis >=
                    DateUtils.getCalendar(System.currentTimeMillis(), false, false, true).timeInMillis) {
                    it.miniIcon1.visibility = View.GONE
                } else {
                    it.miniIcon1.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Draws a data set on barListRecyclerView. In modes 1 and 2 exactly six bars are visible at a
     * time; mode 0 shows every bar.
     */
    private fun setupBarChart(dataSet: BarDataSet?) {
        // Captured by the listener below, so the highlight restored in onNothingSelected is the
        // last bar tapped on this chart.
        var selectedHighlight: Highlight? = null
        binding?.let {
            val chart = it.barListRecyclerView
            dataSet?.let { data ->
                context?.let { ctx ->
                    data.setColor(ContextCompat.getColor(ctx, R.color.graph_unselected))
                    data.highLightColor = ContextCompat.getColor(ctx, R.color.graph_selected)
                }
                data.isHighlightEnabled = true
                data.highLightAlpha = 255
                data.setDrawValues(false)
                val barData = BarData(data)
                barData.barWidth = 0.8f
                chart.data = barData
                // Installed after chart.data is set, because the formatter reads chart.data to
                // find the entry at each x value.
                chart.xAxis.setValueFormatter(DayLabelFormatter(chart, this))
                chart.xAxis.position =
                    XAxis.XAxisPosition.BOTTOM
                chart.axisRight.isEnabled = false
                chart.xAxis.setDrawGridLines(false)
                chart.axisLeft.setDrawGridLines(false)
                chart.axisRight.setDrawGridLines(false)
                chart.legend.isEnabled = false
                chart.description.isEnabled = false
                chart.axisLeft.setAxisMinimum(
                    0f
                )
                chart.axisRight.setAxisMinimum(0f)
                if (viewMode == 2 || viewMode == 1) {
                    chart.setVisibleXRangeMaximum(6f)
                    chart.setVisibleXRangeMinimum(6f)
                } else {
                    chart.setVisibleXRangeMaximum(Float.MAX_VALUE)
                    chart.setVisibleXRangeMinimum(0f)
                }
                chart.invalidate()
                chart.notifyDataSetChanged()
                chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        selectedHighlight = h
                        val model = e?.data as ChartCustomData
                        // selectedDate follows the tapped bar, so the previous/next icons then
                        // step from that bar's start time.
                        val cal = try {
                            Calendar.getInstance().apply {
                                timeInMillis =
                                    model.startTime
                            }
                        } catch (ignored: Exception) {
                            null
                        }
                        selectedDate = cal ?: Calendar.getInstance()
                        updateDateLabel(false)
                        val tv = binding?.txtMiniSub2
                        tv?.text =
                            "${AppUtils.formatTooltipLabel(model.startTime, viewMode)} : ${model.count.toInt()} duplicated files created"
                    }

                    override fun onNothingSelected() {
                        chart.highlightValue(selectedHighlight, false)
                    }

                })
                // bd.xMax is the last slot index, so the newest bar starts out highlighted.
                chart.barData?.let { bd ->
                    // The preselection fills the tooltip but keeps selectedDate and its range.
                    val date = selectedDate
                    chart.highlightValue(Highlight(bd.xMax, 0, 0), true)
                    selectedDate = date
                }
                // Runs after selectedDate is restored, so the label reflects the window rather
                // than the preselected bar.
                updateDateLabel(false)
            }
        }
    }

    /**
     * Same styling as setupBarChart, but on barChartView, always with six visible bars and
     * ChartSelectionListener.
     */
    fun setupChartView(dataSet: BarDataSet?) {
        binding?.let { safeBinding ->
            val barChartSafe = safeBinding.barChartView
            barChartSafe?.let { chart ->
                dataSet?.let { data ->
                    context?.let { ctx ->
                        data.setColor(ContextCompat.getColor(ctx, R.color.graph_unselected))
                        data.highLightColor = ContextCompat.getColor(ctx, R.color.graph_selected)
                    }
                    data.isHighlightEnabled = true
                    data.highLightAlpha = 255
                    data.setDrawValues(false)
                    val barData = BarData(data)
                    barData.barWidth = 0.8f
                    chart.data = barData
                    chart.xAxis.setValueFormatter(WeekLabelFormatter(chart, this))
                    chart.xAxis.position =
                        XAxis.XAxisPosition.BOTTOM
                    chart.axisRight.isEnabled = false
                    chart.xAxis.setDrawGridLines(false)
                    chart.axisLeft.setDrawGridLines(false)
                    chart.axisRight.setDrawGridLines(false)
                    chart.legend.isEnabled = false
                    chart.description.isEnabled = false
                    chart.axisLeft.setAxisMinimum(0f)
                    chart.axisRight.setAxisMinimum(0f)
                    chart.setVisibleXRangeMinimum(6f)
                    chart.setVisibleXRangeMaximum(6f)
                    chart.notifyDataSetChanged()
                    chart.invalidate()
                    chart.setOnChartValueSelectedListener(
                        ChartSelectionListener(chart, this)
                    )
                    // Passing true preselects the last bar, which fills txtMiniTitle2 through
                    // ChartSelectionListener.
                    updateDateLabel(true)
                }
            }


        }

    }

    /**
     * Later RxJava or listener callbacks find binding null and skip their UI work.
     */
    override fun onDestroy() {
        binding?.unbind()
        binding = null
        super.onDestroy()
    }

    /**
     * Static fields shared by every instance of this fragment; they keep the last data sets after
     * the fragment is destroyed.
     */
    companion object {
        var chartData: BarDataSet? =
            null
        var pendingChartData: BarDataSet? = null

    }
}
