/*
 * Builds two line series for a screen-time chart over the fragment's session window: app launches
 * per bucket and foreground time per bucket. The fragment's rangeMode picks the buckets: 24 hours,
 * 7 days or six ten-minute slots. Launches come from time ranges matched to each bucket by an
 * exact key. Durations come from the items of the app groups, summed by the bucket their start
 * time falls in. Both series are stored in the static ScreenTimeFragment.sessionData, the totals
 * are written back to the fragment, and renderChart is then called on the main dispatcher.
 */
package app.ui

import androidx.core.content.ContextCompat
import app.async.tasks.AppUtils
import app.chart.renderer.data.ChartCustomData
import app.model.TimeRange
import app.util.DateUtils
import app.util.time.AppUtils as TimeAppUtils
import landatro.device.manager.pro.R
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Reads sessionStart, sessionEnd, filter, rangeMode and context from the fragment, and writes
 * launchCount, totalTimeInForeground and the shared static sessionData.
 */
class UserAppInsightLineGraphLoader(private val fragment: ScreenTimeFragment) {
    /**
     * Only the final renderChart call is moved to Dispatchers.Main; the data work runs on the
     * caller's dispatcher. The requireContext call on the next line throws if the fragment is
     * detached, while the later context uses are null-checked.
     */
    suspend fun load() {
        val listing: MutableList<TimeRange> = java.util.ArrayList()
        val res = AppUtils.getTimeRanges(fragment.requireContext(), fragment.sessionStart, fragment.sessionEnd, fragment.filter)
        // When context is null, groups is null and listing stays empty, so every duration bucket
        // comes out as zero.
        val groups = fragment.context?.let {AppUtils.getAppGroups(it, fragment.sessionStart, fragment.sessionEnd, null, true, 4) }
        groups?.let {
            // listing flattens the items of every group into one list, and the duration pass
            // groups only this list.
            for (tempGroup in it) {
                listing.addAll(tempGroup.items)
            }
            if (it.size > 1) {
                it.sortBy { g ->
                    g.items.size
                }
            }
        }
        // timeArray holds the bucket start times for modes 1 and 2; it is cleared and refilled by
        // the second pass.
        val timeArray = ArrayList<Long>()
        val barDataSet = ArrayList<ChartCustomData>()
        val barEntryList: MutableList<Entry> = ArrayList()
        // Only ranges whose key equals a bucket key are counted, so ranges outside the built
        // buckets add nothing.
        var launchCount: Long = 0

        // range modes: 0 = hours of a day, 1 = days of a week, 2 = ten-minute slots of an hour
        when (fragment.rangeMode) {
            0 -> {

                val allTimes = ArrayList<Long>()
                // A fresh calendar at sessionStart is used for each step, so offset i is measured
                // from the session start rather than from the previous step's result.
                for (i in 0..23) {
                    TimeAppUtils.addCalendarTime(DateUtils.getCalendar(fragment.sessionStart), Calendar.HOUR_OF_DAY, i, allTimes)
                }
                // Matching is by exact Long equality, so a range's hourTime must equal the bucket
                // timestamp to the millisecond.
                val groupedByHour = res.groupBy { it.hourTime }
                for (time in allTimes) {
                    if (groupedByHour.containsKey(time)) {
                        val a = groupedByHour.getValue(time)
                        launchCount += a.size.toLong()
                        // A bucket with no match still gets a zero entry, so the series has one
                        // point per bucket time with no gaps.
                        barDataSet.add(ChartCustomData(time, 0, a.size.toLong()))
                    } else {
                        barDataSet.add(ChartCustomData(time, 0, 0))
                    }
                }
            }
            1 -> {
                for (i in 0..6) {
                    TimeAppUtils.addCalendarTime(DateUtils.getCalendar(fragment.sessionStart), Calendar.DAY_OF_MONTH, i, timeArray)
                }
                val groupedByHour = res.groupBy { it.dayTime }
                for (time in timeArray) {
                    if (groupedByHour.containsKey(time)) {
                        val a = groupedByHour.getValue(time)
                        launchCount += a.size.toLong()
                        barDataSet.add(ChartCustomData(time, 0, a.size.toLong()))
                    } else {
                        barDataSet.add(ChartCustomData(time, 0, 0))
                    }
                }
            }
            2 -> {
                val calendar = DateUtils.getCalendar(fragment.sessionStart)
                val quads = ArrayList<Long>()
                // The slot times start at the top of the hour. A copy of the calendar is passed on
                // every iteration, as modes 0 and 1 build a fresh one per step.
                calendar[Calendar.MINUTE] = 0
                for (i in 0..5) {
                    TimeAppUtils.addCalendarTime(calendar.clone() as Calendar, Calendar.MINUTE, i * 10, timeArray)
                    quads.add(i.toLong())
                }
                // Mode 2 matches ranges by slot index (quad 0 to 5) rather than by timestamp; the
                // slot time is kept only as data on the entry.
                val groupedByHour = res.groupBy { it.quad }
                for ((k, value) in timeArray.withIndex()) {
                    val tempTime = timeArray[k]
                    // timeArray and quads each grow once per loop step, so index k pairs a slot's
                    // time with its index.
                    val area1 = quads[k]
                    if (groupedByHour.containsKey(area1)) {
                        val a = groupedByHour.getValue(area1)
                        launchCount += a.size.toLong()
                        barDataSet.add(ChartCustomData(tempTime, 0, a.size.toLong(), "", area1))
                    } else {
                        barDataSet.add(ChartCustomData(tempTime, 0, 0, "", area1))
                    }
                }
            }
        }

        // The x value is the bucket's position, not its time; the ChartCustomData is attached as
        // entry data so the time and raw value stay reachable from the chart.
        for (i in barDataSet.indices) {
            barEntryList.add(BarEntry(i.toFloat(), barDataSet[i].count.toFloat(), barDataSet[i]))
        }

        val usageDataSet = LineDataSet(barEntryList, null)
        usageDataSet.setDrawValues(false)
        // This color is overwritten with dark_pink further down whenever context is available.
        fragment.context?.let { usageDataSet.color = (ContextCompat.getColor(it, R.color.graph_selected)) }

        val barDataEntryList: MutableList<Entry> = ArrayList()
        var totalTimeInForeground: Long = 0
        // Clearing drops only the list's references; the launch entries keep their own
        // ChartCustomData objects, so the second pass cannot change them.
        barDataSet.clear()
        timeArray.clear()
        when (fragment.rangeMode) {
            0 -> {
                val allTimes = ArrayList<Long>()
                for (i in 0..23) {
                    TimeAppUtils.addCalendarTime(DateUtils.getCalendar(fragment.sessionStart), Calendar.HOUR_OF_DAY, i, allTimes)
                }
                // Each item's whole duration goes to the bucket of its start time, even if the
                // item runs past that hour.
                val groupedByHour = listing.groupBy { DateUtils.getCalendar(it.startTime, false, false, false, true).timeInMillis }
                for (time in allTimes) {
                    if (groupedByHour.containsKey(time)) {
                        val a = groupedByHour.getValue(time)
                        var totalTimeSpent: Long = 0

                        for (b in a)
                            totalTimeSpent += b.duration

                        totalTimeInForeground += totalTimeSpent
                        barDataSet.add(ChartCustomData(time, 0, totalTimeSpent))
                    } else {
                        barDataSet.add(ChartCustomData(time, 0, 0))
                    }
                }

                for (i in barDataSet.indices) {
                    // Long division truncates before the float conversion, e.g. 150000 ms (2.5
                    // min) plots as 2.
                    barDataEntryList.add(BarEntry(i.toFloat(), (barDataSet[i].count / TimeUnit.MINUTES.toMillis(1)).toFloat(), barDataSet[i]))
                }
            }
            1 -> {
                // Items are grouped by the day of their start time, and these keys must equal the
                // day times in timeArray exactly.
                val groupedByDay = listing.groupBy { DateUtils.getCalendar(it.startTime, false, false, true).timeInMillis }
                for (i in 0..6) {
                    TimeAppUtils.addCalendarTime(DateUtils.getCalendar(fragment.sessionStart), Calendar.DAY_OF_MONTH, i, timeArray)
                }
                for (time in timeArray) {
                    if (groupedByDay.containsKey(time)) {
                        val totalForDay = groupedByDay.getValue(time)
                        var totalTimeSpent: Long = 0
                        for (t in totalForDay) {
                            totalTimeSpent += t.duration
                        }
                        totalTimeInForeground += totalTimeSpent
                        barDataSet.add(ChartCustomData(time, 0, totalTimeSpent))
                    } else {
                        barDataSet.add(ChartCustomData(time, 0, 0))
                    }
                }

                for (i in barDataSet.indices) {
                    // The division keeps fractional hours before scaling, e.g. 5400000 ms (90
                    // min) becomes 1.5, then 150.
                    barDataEntryList.add(BarEntry(i.toFloat(), (barDataSet[i].count.toFloat() / TimeUnit.HOURS.toMillis(1)) * 100, barDataSet[i]))
                }
            }
            2 -> {
                val calendar = DateUtils.getCalendar(fragment.sessionStart)
                val quads = ArrayList<Long>()
                calendar[Calendar.MINUTE] = 0
                for (i in 0..5) {
                    TimeAppUtils.addCalendarTime(calendar.clone() as Calendar, Calendar.MINUTE, i * 10, timeArray)
                    quads.add(i.toLong())
                }
                // Durations are grouped by slot index, the same way as the launch ranges in mode
                // 2.
                val groupedByHour = listing.groupBy { it.quad }
                for ((k, value) in timeArray.withIndex()) {
                    val tempTime = timeArray[k]
                    val area1 = quads[k]
                    if (groupedByHour.containsKey(area1)) {
                        val a = groupedByHour.getValue(area1)
                        var totalTimeSpent: Long = 0

                        for (b in a)
                            totalTimeSpent += b.duration

                        barDataSet.add(ChartCustomData(tempTime, 0, totalTimeSpent, "", area1))
                        // The foreground total adds the uncapped sum, before the ten-minute carry
                        // below.
                        totalTimeInForeground += totalTimeSpent
                    } else {
                        barDataSet.add(ChartCustomData(tempTime, 0, 0, "", area1))
                    }
                }

                // a slot holds at most ten minutes; the excess carries over into the next slot
                for (i in barDataSet.indices) {
                    // The loop moves forward, so carried time is checked again in the next slot.
                    // For example, 1500000, 0, 0 ms becomes 600000, 900000, 0, then 600000,
                    // 600000, 300000.
                    if (barDataSet[i].count > TimeUnit.MINUTES.toMillis(1) * 10) {
                        val extra = barDataSet[i].count - TimeUnit.MINUTES.toMillis(1) * 10
                        // The last slot has no next slot, so its excess leaves the chart but stays
                        // in totalTimeInForeground.
                        if (i < barDataSet.size - 1) {
                            barDataSet[1 + i].count += extra
                        }
                        barDataSet[i].count = TimeUnit.MINUTES.toMillis(1) * 10
                    }
                }

                for (i in barDataSet.indices) {
                    // Capped slots plot as at most 10 whole minutes, and any remainder under a
                    // minute is truncated away.
                    barDataEntryList.add(BarEntry(i.toFloat(), (barDataSet[i].count / TimeUnit.MINUTES.toMillis(1)).toFloat(), barDataSet[i]))
                }
            }
        }
        val usageTimeDataSet = LineDataSet(barDataEntryList, null)
        usageTimeDataSet.setDrawValues(false)
        fragment.context?.let { usageTimeDataSet.color = (ContextCompat.getColor(it, R.color.graph_selected)) }
        // These totals are written even when context is null and no chart data is built.
        fragment.launchCount = launchCount
        fragment.totalTimeInForeground = totalTimeInForeground
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        usageDataSet.setDrawCircles(false)
        // Colors, sessionData and rendering all depend on context being non-null; otherwise the
        // earlier sessionData stays in place and nothing is rendered.
        fragment.context?.let {
            usageDataSet.circleColor = (ContextCompat.getColor(it, R.color.dark_pink))
            usageDataSet.color = (ContextCompat.getColor(it, R.color.dark_pink))

            usageTimeDataSet.setDrawCircles(false)
            usageTimeDataSet.circleColor = (ContextCompat.getColor(it, R.color.olive_green))
            usageTimeDataSet.color = (ContextCompat.getColor(it, R.color.olive_green))

            // Returns an empty string for every value, so no numbers are drawn beside the points.
            val blankFormatter: ValueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            }
            usageTimeDataSet.valueFormatter = blankFormatter
            usageDataSet.valueFormatter = blankFormatter
            // The launch series comes first and the duration series second, and both use the same
            // x positions per bucket.
            dataSets.add(usageDataSet)
            dataSets.add(usageTimeDataSet)

            ScreenTimeFragment.sessionData = LineData(dataSets)
            // renderChart runs on the main dispatcher because it works with the fragment's views;
            // the data was built before this switch.
            withContext(Dispatchers.Main) {
                if (ScreenTimeFragment.sessionData != null) {
                    fragment.renderChart()
                }
            }
        }
    }
}
