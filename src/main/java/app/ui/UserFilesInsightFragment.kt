/*
 * Shows when and what kind of files were created in a chosen time window: a pie chart of file
 * types with a matching list, a bar chart of counts by size bucket and a bar chart of counts per
 * time slot. Three selectors set filterMode and two arrows move the shared calendar by a day or an
 * hour, and each of these clicks runs reloadFiles. reloadFiles derives startTime and endTime from
 * the calendar and, once storage permission is held, starts three background loaders that do not
 * depend on each other. Each loader reads the range fields, builds its chart data off the main
 * thread and hands it back on the main thread. The last pie result is kept in the companion
 * object, so a recreated view can redraw it before new data arrives.
 */
package app.ui

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import landatro.device.manager.pro.R
import app.async.tasks.AppUtils
import app.files.listeners.OnSingleValueListener
import app.files.listeners.OnTextSubmitListener
import app.model.FileItem
import app.model.StorageStats2
import app.ui.adapter.GenericBindingAdapter
import app.ui.binding.UserFilesInsightBinding
import app.ui.sheet2.PermissionBottomSheet
import app.util.DateUtils
import app.device.util.DeviceUtils
import app.chart.renderer.data.ChartCustomData
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserFilesInsightFragment : BaseFragment(), OnTextSubmitListener {
    /**
     * Set in onCreateView; every handler and loader reaches its views through it, so none of them
     * may run before the view is inflated.
     */
    lateinit var binding: UserFilesInsightBinding
    /**
     * Reference moment for the shown window; only nextDate and previousDate move it, while
     * reloadFiles and updateDateLabel read it.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Bounds of the window taken from AppUtils.getDayRange; reloadFiles writes them before
     * starting the loaders, which read them from background threads, and updateDateLabel rewrites
     * them in mode 2.
     */
    var startTime = 0L
    var endTime = 0L
    /**
     * Holds 0, 1 or 2 as set by the three selectors; it picks the range passed to getDayRange, the
     * step of the arrows, the date label format and how loadFilesByCreate slots files.
     */
    private var filterMode = 0

    override fun setUpViews() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        // Registered with this fragment as lifecycle owner, so back pops the navigation stack only
        // while the fragment is started, and the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // The view names do not match their roles: totalText picks mode 0, sortIcon mode 1 and
        // countText mode 2, while filterIcon steps forward and percentText steps back.
        binding.totalText.setOnClickListener(::selectHourlyFilter)
        binding.sortIcon.setOnClickListener(::selectDailyFilter)
        binding.countText.setOnClickListener(::selectIntervalFilter)
        binding.filterIcon.setOnClickListener(::nextDate)
        binding.percentText.setOnClickListener(::previousDate)
    }

    override fun setUpListeners() {
        // A simulated click on the mode-1 selector, so the screen opens in mode 1 on the current
        // date and loads data at once; it needs the listener set in setUpViews to be attached
        // already.
        binding.sortIcon.performClick()
    }

    override fun bindViews(view: View) {

    }

    override fun loadData() {

    }

    /**
     * Each selector marks only its own view as selected, so exactly one of the three stays
     * highlighted, and then reloads with the new mode.
     */
    private fun selectHourlyFilter(v: View) {
        binding.sortIcon.isSelected = false
        binding.totalText.isSelected = true
        binding.countText.isSelected = false
        filterMode = 0
        reloadFiles()
    }

    private fun selectDailyFilter(v: View) {
        binding.sortIcon.isSelected = true
        binding.totalText.isSelected = false
        binding.countText.isSelected = false
        filterMode = 1
        reloadFiles()
    }

    private fun selectIntervalFilter(v: View) {
        binding.sortIcon.isSelected = false
        binding.totalText.isSelected = false
        binding.countText.isSelected = true
        filterMode = 2
        reloadFiles()
    }

    /**
     * Steps one hour in mode 2 and one calendar day in modes 0 and 1; for example, 10:00 becomes
     * 11:00 in mode 2, and 5 Mar becomes 6 Mar in the other modes. updateDateLabel hides this
     * arrow when the shown window is not before the present.
     */
    private fun nextDate(v: View) {
        if (filterMode == 2) calendar.add(
            Calendar.HOUR_OF_DAY,
            1
        ) else calendar.add(Calendar.DAY_OF_MONTH, 1)
        reloadFiles()
    }

    /**
     * Mirror of nextDate with a negative step; there is no lower limit, so the user can page back
     * without end.
     */
    private fun previousDate(v: View) {
        if (filterMode == 2) calendar.add(
            Calendar.HOUR_OF_DAY,
            -1
        ) else calendar.add(Calendar.DAY_OF_MONTH, -1)
        reloadFiles()
    }

    private fun reloadFiles() {
        // Both bounds come from the same call with the same arguments: index 0 is the start of the
        // window for the current mode and index 1 its end.
        startTime = AppUtils.getDayRange(calendar.timeInMillis, 0, filterMode)[0]
        endTime = AppUtils.getDayRange(calendar.timeInMillis, 0, filterMode)[1]

        val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (AppUtils.isPermissionGranted(context, writePermission)) {
            loadFilesTypePieChart()
            loadFilesBySize()
            loadFilesByCreate()
        } else {
            // Without permission the sheet is shown, and the loaders run only from onGranted; on
            // denial or cancel nothing loads and the charts keep their earlier content. If
            // newInstance returns null, the ?. chain skips the sheet.
            PermissionBottomSheet.newInstance(
                "Storage permission required to find today created files.",
                writePermission
            )?.apply {
                setListener(object : PermissionBottomSheet.Listener {
                    override fun onGranted() {
                        loadFilesTypePieChart()
                        loadFilesBySize()
                        loadFilesByCreate()
                    }

                    override fun onPermanentlyDenied() {
                    }

                    override fun onNegativeAction() {
                    }
                })
            }?.showIfPermissionsMissing(requireContext(), childFragmentManager)
        }
    }

    private fun updateDateLabel() {
        // Mode 2 labels the window as a start and end clock time in 12-hour form; the other modes
        // show only the calendar's date.
        if (filterMode == 2) {
            val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
            // Same getDayRange call that reloadFiles makes in mode 2, so startTime and endTime
            // keep their values when this runs after a reload.
            startTime = AppUtils.getDayRange(calendar.timeInMillis, 0, 2)[0]
            endTime = AppUtils.getDayRange(calendar.timeInMillis, 0, 2)[1]
            binding.summaryText.text = "${sdf.format(startTime)} - ${sdf.format(endTime)}"

            // the current time, cut to the minute
            val currentMinute = Calendar.getInstance()
            currentMinute.isLenient = false
            currentMinute.firstDayOfWeek = Calendar.SUNDAY
            currentMinute.set(Calendar.SECOND, 0)
            currentMinute.set(Calendar.MILLISECOND, 0)
            // The forward arrow is offered only while the window ends before the current minute,
            // so the user cannot step into a future interval.
            binding.filterIcon.isVisible = endTime < currentMinute.timeInMillis
        } else {
            binding.summaryText.text =
                SimpleDateFormat("dd MMM yyyy").format(
                    calendar.time
                )
            // Compared with the calendar that DateUtils.getCalendar returns for now; the forward
            // arrow stays visible only while the shown moment is earlier, so day paging stops
            // there.
            val today =
                DateUtils.getCalendar(System.currentTimeMillis(), false, false, true)
            binding.filterIcon.isVisible = calendar.timeInMillis < today.timeInMillis
        }
    }

    /**
     * Applies a finished pie data set to the chart, fills the file-type list from chartDataSet and
     * refreshes the date label. It touches views, so callers run it on the main thread. totalSize
     * here is the total file count, shown as a whole number.
     */
    private fun updateChart(
        pieDataSet: PieDataSet,
        chartDataSet: ArrayList<FileItem>,
        totalSize: Float,
    ) {
        val pieChart = binding.pieChart
        val totalText = binding.emptyText
        totalText.text =
            String.format(getString(R.string.total_files_n), totalSize.toInt())
        val data = PieData(pieDataSet)
        pieChart.setDrawCenterText(false)
        pieChart.setDrawSliceText(false)
        pieChart.legend.isEnabled = false

        // The value text size is set, and then value drawing is turned off for the same sets, so
        // no numbers appear on the slices.
        for (set in data.dataSets) {
            set.valueTextSize = 8f
        }
        for (dataSet in data.dataSets) {
            dataSet.setDrawValues(false)
        }

        pieChart.setUsePercentValues(false)
        pieChart.setDrawEntryLabels(false)
        pieChart.data = data
        pieChart.description.isEnabled = false
        pieChart.setDrawHoleEnabled(false)
        pieChart.setTransparentCircleColor(Color.WHITE)

        // The animation runs on every call, so each reload and each view recreation replays the
        // 1.4-second sweep.
        pieChart.animateY(
            1400, Easing.Linear
        ) // add a nice and smooth animation

        /* Pie Chart Attributes */
        pieChart.setDrawCenterText(true) // draw text on center of pie chart
        pieChart.rotationAngle =
            180f // initial rotation angle in degrees
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = true
        /* Reduces rotation speeds and make easy to control the pie chart */pieChart.dragDecelerationFrictionCoef =
            0.95f
        pieChart.setExtraOffsets(10f, 10f, 10f, 10f)
        pieChart.setEntryLabelColor(Color.RED)

        // The rows use chartDataSet, which callers pass in the same order as the pie entries and
        // colours, so row i describes slice i; tapping a row does nothing.
        val adapter2 = GenericBindingAdapter(
            R.layout.item_files_info_insight_new, chartDataSet, OnSingleValueListener<FileItem> { }
        )
        binding.filesList.adapter = adapter2


        // The formatter is set only while the fragment has a context, and the invalidate that
        // redraws the chart is skipped along with it.
        if (context != null) {
            for (set in pieChart.data.dataSets) {
                set.valueFormatter = PercentValueFormatter()
            }
            pieChart.invalidate()
        }
        // Called last so that the label and the forward arrow match the range of the data just
        // drawn.
        updateDateLabel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = UserFilesInsightBinding.inflate(
            LayoutInflater.from(container?.context), container, false
        )
        // Redraws the last pie result kept in the companion object before any new load finishes;
        // it is skipped when either pieData or categories is null.
        pieData?.let { updateChart(it, categories ?: return@let, totalSize) }
        return binding.root
    }

    private fun loadFilesByCreate() {
        // Runs on Dispatchers.Default inside lifecycleScope, so the work is cancelled when the
        // fragment is destroyed; only the final chart update switches to the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val files = AppUtils.getFilesInRange(
                requireContext(), 11, startTime, endTime, 0L
            )
            val fileAccess = ArrayList<ChartCustomData>()
            when (filterMode) {
                0 -> {
                    // Mode 0 builds 24 slot starts one hour apart from startTime; for a window
                    // starting at 00:00 these are 00:00 through 23:00.
                    val timePoints = ArrayList<Long>()
                    for (i in 0..23) {
                        val cal = DateUtils.getCalendar(startTime)
                        cal.add(Calendar.HOUR_OF_DAY, i)
                        timePoints.add(cal.timeInMillis)
                    }
                    // keyed by the start of the hour the file was created in
                    val grouped = files.groupBy { it.usedBytes }
                    for (ts in timePoints) {
                        // A file counts only if its key equals a slot start exactly, so any other
                        // key stays out of the bars; an empty slot gets a count of 0.
                        val count = grouped[ts]?.size ?: 0
                        // Each slot spans one hour from its start; for example, the fifteenth bar
                        // covers 14:00 to 15:00.
                        fileAccess.add(
                            ChartCustomData(ts, ts + TimeUnit.HOURS.toMillis(1L), count.toLong())
                        )
                    }
                }

                2 -> {
                    val cal = DateUtils.getCalendar(startTime)
                    val timePoints = ArrayList<Long>()
                    val quads = ArrayList<Long>()
                    // Clearing the minute and then setting it per step keeps all six points inside
                    // the hour of startTime; seconds and milliseconds are carried over from
                    // startTime.
                    cal.set(Calendar.MINUTE, 0)
                    for (i in 0..5) {
                        // The six points land at 0, 10, 20, 30, 40 and 50 minutes past the hour.
                        cal.set(Calendar.MINUTE, i * 10)
                        timePoints.add(cal.timeInMillis)
                        // quads holds the interval numbers 0 to 5 in step with timePoints, so
                        // index i pairs the point at i*10 minutes with key i.
                        quads.add(i.toLong())
                    }
                    // keyed by the index of the interval the file was created in
                    val grouped = files.groupBy { it.freeBytes }
                    for (index in timePoints.indices) {
                        // These slots store 0L as their end, and the interval index goes into the
                        // last field instead.
                        val count = grouped[quads[index]]?.size ?: 0
                        fileAccess.add(
                            ChartCustomData(timePoints[index], 0L, count.toLong(), "", quads[index])
                        )
                    }
                }

                else -> {
                    val timePoints = ArrayList<Long>()
                    // The else branch, reached by mode 1 or any value other than 0 and 2, builds
                    // seven day starts from startTime, so the bars cover the seven days from the
                    // window's start.
                    for (i in 0..6) {
                        val cal = DateUtils.getCalendar(startTime)
                        cal.add(Calendar.DAY_OF_MONTH, i)
                        timePoints.add(cal.timeInMillis)
                    }
                    // keyed by the start of the day the file was created on
                    val grouped = files.groupBy { it.cacheBytes }
                    for (ts in timePoints) {
                        val count = grouped[ts]?.size ?: 0
                        fileAccess.add(
                            ChartCustomData(ts, ts + TimeUnit.DAYS.toMillis(1L), count.toLong())
                        )
                    }
                }
            }
            // Convert to BarEntry
            val entries = ArrayList<BarEntry>()
            // Bar x is the slot index, so the bars keep the slot order, and each entry carries its
            // ChartCustomData for the chart to read back.
            for (i in fileAccess.indices) {
                entries.add(BarEntry(i.toFloat(), fileAccess[i].count.toFloat(), fileAccess[i]))
            }
            val barDataSet = BarDataSet(entries, "")
            withContext(Dispatchers.Main) {
                // Views are touched only here, on the main thread, after all counting has finished
                // on Dispatchers.Default.
                binding.storageBarChart.data = BarData(barDataSet)
                binding.storageBarChart.invalidate()
            }
        }
    }

    private fun loadFilesBySize() {
        // Runs on the calling thread before the background load, so the label changes at once
        // while the size chart fills in later.
        updateDateLabel()
        lifecycleScope.launch(Dispatchers.Default) {
            val files = AppUtils.getFilesInRange(
                requireContext(), 11, startTime, endTime, 10000L
            )
            // The ascending sort matters because groupBy keeps first-seen order: buckets come out
            // smallest first, and value[0] below is the smallest file in each bucket.
            if (files.size > 1) {
                files.sortWith(Comparator { e1: StorageStats2, e2: StorageStats2 ->
                    e1.totalBytes.compareTo(e2.totalBytes)
                })
            }
            val grouped = files.groupBy {
                // Bytes are divided by 1024 twice; for example, 307200 bytes gives about 0.29,
                // which lands in 100 - 500 kb.
                val mbSize = (it.totalBytes / 1024f / 1024f)
                // Upper bounds are inclusive and tested in order, so exactly 1048576 bytes (1.0)
                // lands in 500 - 1000 kb, not in 1 - 5 MB.
                when {
                    mbSize <= 0.1f -> "< 100 kb"
                    mbSize <= 0.5f -> "100 - 500 kb"
                    mbSize <= 1f -> "500 - 1000 kb"
                    mbSize <= 5f -> "1 - 5 MB"
                    mbSize <= 10f -> "5 - 10 MB"
                    mbSize <= 20f -> "10 - 20 MB"
                    mbSize <= 30f -> "20 - 30 MB"
                    mbSize <= 50f -> "30 - 50 MB"
                    mbSize <= 70f -> "50 - 70 MB"
                    mbSize <= 100f -> "70 - 100 MB"
                    mbSize <= 150f -> "100 - 150 MB"
                    mbSize <= 200f -> "150 - 200 MB"
                    mbSize <= 300f -> "200 - 300 MB"
                    mbSize <= 400f -> "300 - 400 MB"
                    mbSize <= 500f -> "400 - 500 MB"
                    mbSize <= 750f -> "500 - 750 MB"
                    mbSize <= 1000f -> "750 - 1000 MB"
                    mbSize <= 1500f -> "1 - 1.5 GB"
                    mbSize <= 2000f -> "1.5 - 2 GB"
                    mbSize <= 2500f -> "2 - 2.5 GB"
                    mbSize <= 3000f -> "2.5 - 3 GB"
                    mbSize <= 4000f -> "3 - 4 GB"
                    mbSize <= 5000f -> "4 - 5 GB"
                    else -> DeviceUtils.formatFileSizeOneDecimal(it.totalBytes)
                }
            }
            val categories = ArrayList<ChartCustomData>()
            for ((key, value) in grouped) {
                // Time bounds are 0L because these bars group by size; each bucket keeps its file
                // count, its label and its first file.
                categories.add(ChartCustomData(0L, 0L, value.size.toLong(), key, value[0]))
            }

            // Convert to BarEntry
            val entries = ArrayList<BarEntry>()
            for (i in categories.indices) {
                entries.add(BarEntry(i.toFloat(), categories[i].count.toFloat(), categories[i]))
            }
            val barDataSet = BarDataSet(entries, "")
            withContext(Dispatchers.Main) {
                binding.typeBarChart.data = BarData(barDataSet)
                binding.typeBarChart.invalidate()
            }
        }
    }

    private fun loadFilesTypePieChart() {
        // Clears the cache and resets the shared categories list to empty before loading; pieData
        // keeps the earlier result until this load replaces it.
        InsightCache.clear()
        categories = ArrayList()
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                // The nine type queries start together with async and run in parallel on Default;
                // each await below suspends until its own query returns.
                val imagesTask = async { AppUtils.getFilesByType(requireContext(), 2, startTime, endTime) }
                val videosTask = async { AppUtils.getFilesByType(requireContext(), 1, startTime, endTime) }
                val audiosTask = async { AppUtils.getFilesByType(requireContext(), 0, startTime, endTime) }
                val documentsTask = async { AppUtils.getFilesByType(requireContext(), 4, startTime, endTime) }
                val gifsTask = async { AppUtils.getFilesByType(requireContext(), 6, startTime, endTime) }
                val apksTask = async { AppUtils.getFilesByType(requireContext(), 3, startTime, endTime) }
                val zipsTask = async { AppUtils.getFilesByType(requireContext(), 5, startTime, endTime) }
                val downloadsTask = async { AppUtils.getFilesByType(requireContext(), 10, startTime, endTime) }
                val screenshotsTask = async { AppUtils.getFilesByType(requireContext(), 9, startTime, endTime) }

                val images = imagesTask.await()
                val videos = videosTask.await()
                val audios = audiosTask.await()
                val documents = documentsTask.await()
                val gifs = gifsTask.await()
                val apks = apksTask.await()
                val zips = zipsTask.await()
                val downloads = downloadsTask.await()
                val screenshots = screenshotsTask.await()

                // total is a file count, the sum of the nine list sizes, and is also stored in the
                // companion for onCreateView.
                val total = (images.size + videos.size + audios.size + documents.size + gifs.size +
                        apks.size + zips.size + downloads.size + screenshots.size).toFloat()
                totalSize = total
                val pieEntries = ArrayList<PieEntry>()

                if (categories != null) {
                    // Initialize file types and get their sizes
                    val items = ArrayList<FileItem>()
                    // Each FileItem holds the type code passed to getFilesByType, the file count
                    // in size, a resolved colour int in icon and the summed bytes in bytes.
                    items.add(FileItem().apply { type = 2; label = "Images"; size = images.size.toFloat(); icon = ContextCompat.getColor(requireContext(), R.color.images); bytes = images.sumOf { it.totalBytes } })
                    items.add(FileItem().apply { type = 1; label = "Videos"; size = videos.size.toFloat(); icon = ContextCompat.getColor(requireContext(), R.color.videos); bytes = videos.sumOf { it.totalBytes } })
                    items.add(FileItem().apply { type = 0; label = "Audio"; size = audios.size.toFloat(); icon = ContextCompat.getColor(requireContext(), R.color.audios); bytes = audios.sumOf { it.totalBytes } })
                    items.add(FileItem().apply { type = 4; label = "Document"; size = documents.size.toFloat(); icon = ContextCompat.getColor(requireContext(), R.color.document); bytes = documents.sumOf { it.totalBytes } })
                    items.add(FileItem().apply { type = 6; label = "GIF"; size = gifs.size.toFloat(); icon = ContextCompat.getColor(requireContext(), R.color.gif); bytes = gifs.sumOf { it.totalBytes } })
                    items.add(FileItem().apply { type = 3; label = "APK"; size = apks.size.toFloat(); icon = ContextCompat.getColor(requireContext(), R.color.apk); bytes = apks.sumOf { it.totalBytes } })
                    items.add(FileItem().apply { type = 5; label = "ZIP"; size = zips.size.toFloat(); icon = ContextCompat.getColor(requireContext(), R.color.zip); bytes = zips.sumOf { it.totalBytes } })
                    items.add(FileItem().apply { type = 10; label = "Downloads"; size = downloads.size.toFloat(); icon = ContextCompat.getColor(requireContext(), R.color.downloads); bytes = downloads.sumOf { it.totalBytes } })
                    items.add(FileItem().apply { type = 9; label = "Screenshot"; size = screenshots.size.toFloat(); icon = ContextCompat.getColor(requireContext(), R.color.screenshot); bytes = screenshots.sumOf { it.totalBytes } })

                    val toSort = items
                    if (toSort != null && toSort.size > 1) {
                        // Sorted by count, largest first, so the biggest category becomes the
                        // first slice and the first list row.
                        toSort.sortWith(compareByDescending { it.size })
                    }

                    // Remove empty categories
                    val filtered = ArrayList(items.filter { it.bytes > 0f })
                    categories = filtered

                    // Add pie entries for each category
                    for (category in filtered) {
                        // Each slice is this category's getPercentage of the total file count,
                        // rounded up to two decimals.
                        val percentage = roundToTwoDecimals(category.getPercentage(total))
                        pieEntries.add(PieEntry(percentage))
                    }

                    val pieDataSet = PieDataSet(pieEntries, "")
                    pieData = pieDataSet // Save data for later use

                    pieDataSet.let { dataSet ->
                        dataSet.apply {
                            sliceSpace = 0.5f
                            iconsOffset = MPPointF(0f, 35f)
                            selectionShift = 1f
                            valueLineColor = 0
                            setValueLinePart1Length(0f)
                            setValueLinePart2Length(0f)
                            setDrawValues(false)
                            yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                            // Colours are mapped from the same filtered list as the entries, so
                            // slice i gets the colour of category i.
                            setColors(filtered.map { it.icon })
                        }
                        // The switch to Main suspends this coroutine until updateChart has applied
                        // the data set and list.
                        withContext(Dispatchers.Main) {
                            updateChart(dataSet, filtered, total) // Update the chart view
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown inside the try block are only printed; the pie chart and list
                // then keep their earlier content.
                e.printStackTrace()
            }
        }
    }

    /**
     * The OnTextSubmitListener callback is empty, so submitted text has no effect on this screen.
     */
    override fun onTextSubmitted(packageName: String) {

    }

    companion object {
        /**
         * Formats with Locale.ROOT so the decimal separator is a dot that toFloat can parse, and
         * CEILING rounds up at the second decimal: 33.333332 becomes 33.34, while 12.5 stays 12.5.
         * Any exception leaves the result at 0f.
         */
        private fun roundToTwoDecimals(number: Float): Float {
            var result = 0f
            try {
                val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT))
                decimalFormat.roundingMode = RoundingMode.CEILING
                val formattedString = decimalFormat.format(number.toDouble())
                result = formattedString.toFloat()
            } catch (e: Exception) {
            }
            return result
        }

        /**
         * These live in the companion object, so they outlive any one fragment instance and are
         * shared by all of them; loadFilesTypePieChart writes them and onCreateView reads them.
         */
        var pieData: com.github.mikephil.charting.data.PieDataSet? = null
        var categories: ArrayList<FileItem>? = null
        var totalSize = 0f
    }
}
