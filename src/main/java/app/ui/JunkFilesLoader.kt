/*
 * Builds bar data for DuplicateFilesFragment's chart from the AppController scanMediaFiles items
 * whose free timestamp falls in the fragment's rangeStart..rangeEnd. Items are counted per hour
 * when viewMode is 0 (24 bars), per ten-minute slot when it is 2 (6 bars), or per day for any
 * other mode (7 bars). Each bucket becomes a ChartCustomData, and then a BarEntry whose x is its
 * index. The data set is left in the static pendingChartData, and ChartUpdater, run on Main,
 * passes it to setupChartView. The work before that switch runs on the caller's dispatcher.
 */
package app.ui

import landatro.device.manager.application.AppController
import app.chart.renderer.data.ChartCustomData
import app.model.ItemDetails
import app.util.DateUtils
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

class JunkFilesLoader(private val fragment: DuplicateFilesFragment) {

    suspend fun load() {
        val allUserInstalledApps = ArrayList<ItemDetails>()
        val appController = AppController.getInstance()
        val listInitialized = appController.scanMediaFiles
        val fragment = this.fragment
        val filteredApps = ArrayList<ItemDetails>()
        for (app in listInitialized) {
            // The range is inclusive, so items stamped exactly at rangeStart or at rangeEnd are
            // both kept.
            if (app.free in fragment.rangeStart..fragment.rangeEnd) filteredApps.add(app)
        }
        allUserInstalledApps.addAll(filteredApps)
        for (i in allUserInstalledApps.indices) {
            val app = allUserInstalledApps[i]
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = app.free
            // Minute 0..59 divided by 10 gives slot 0..5; for example, minute 47 gives slot 4. The
            // items are the same objects held in appController.scanMediaFiles, so total is overwritten
            // there as well.
            val index = calendar[Calendar.MINUTE]

            // slot index used by the minute view
            allUserInstalledApps[i].total = (index / 10).toLong()
            val timeInMillis = DateUtils.getCalendar(app.free, false, false, false, false, true).timeInMillis
        }
        val listOfChartDataModel = ArrayList<ChartCustomData>()
        when (fragment.viewMode) {
            // one bar per hour of the day
            0 -> {
                val listOfHours = ArrayList<Long>()
                for (i in 0..23) {
                    val calendar = DateUtils.getCalendar(fragment.rangeStart)
                    calendar.add(Calendar.HOUR_OF_DAY, i)
                    listOfHours.add(calendar.timeInMillis)
                }
                val hashMapTimeWithList = LinkedHashMap<Long, ArrayList<ItemDetails>>()
                for (app in allUserInstalledApps) {
                    val key = DateUtils.getCalendar(app.free, false, false, false, true)
                        .timeInMillis
                    // A list is created on the first item for a key, so the map holds only
                    // non-empty buckets. Lookups are by key, not by insertion order.
                    hashMapTimeWithList.getOrPut(key) { ArrayList() }
                        .add(app)
                }

                // Every hour gets a bar, and empty hours get count 0, so the bar count stays at 24
                // for this mode.
                for (day in listOfHours) {
                    if (hashMapTimeWithList.containsKey(day))
                        listOfChartDataModel.add(
                            ChartCustomData(
                                day,
                                0,
                                hashMapTimeWithList.getValue(
                                    day
                                ).size.toLong()
                            )
                        )
                    else
                        listOfChartDataModel.add(
                            ChartCustomData(
                                day,
                                0,
                                0
                            )
                        )
                }
            }
            // one bar per minute slot
            2 -> {
                val listOfMinute = ArrayList<Long>()
                val calendar = DateUtils.getCalendar(fragment.rangeStart)
                val listOfValues = ArrayList<Long>()
                var counter = 0
                // With the minute zeroed, the loop adds 0 and then 10 each time, giving timestamps
                // at minutes 0, 10, 20, 30, 40 and 50. listOfValues gets 0..5 alongside them.
                calendar[Calendar.MINUTE] = 0
                for (i in 0..5) {
                    calendar.add(Calendar.MINUTE, if (i == 0) 0 else 10)
                    listOfMinute.add(calendar.timeInMillis)
                    listOfValues.add(counter.toLong())
                    counter++
                }
                val hashMapTimeWithList = LinkedHashMap<Long, ArrayList<ItemDetails>>()
                for (app in allUserInstalledApps) {
                    val slot = app.total
                    hashMapTimeWithList.getOrPut(slot) { ArrayList() }
                        .add(app)
                }
                for (i in listOfMinute.indices) {
                    val day = listOfMinute[i]
                    val minute = listOfValues[i]
                    if (hashMapTimeWithList.containsKey(minute)) {
                        listOfChartDataModel.add(
                            ChartCustomData(
                                day,
                                0,
                                hashMapTimeWithList.getValue(minute).size.toLong(),
                                "",
                                minute
                            )
                        )
                    } else {
                        // An empty slot still gets a bar, carrying its slot number as the last
                        // argument like the filled ones.
                        listOfChartDataModel.add(
                            ChartCustomData(
                                day,
                                0,
                                0,
                                "",
                                minute
                            )
                        )
                    }
                }
            }
            // one bar per day over a week
            else -> {
                val listOfDays = ArrayList<Long>()
                for (i in 0..6) {
                    val calendar = DateUtils.getCalendar(fragment.rangeStart)
                    calendar.add(Calendar.DAY_OF_MONTH, i)
                    listOfDays.add(calendar.timeInMillis)
                }
                val hashMapTimeWithList = LinkedHashMap<Long, ArrayList<ItemDetails>>()
                for (app in allUserInstalledApps) {
                    val key = DateUtils.getCalendar(app.free, false, false, true)
                        .timeInMillis
                    hashMapTimeWithList.getOrPut(key) { ArrayList() }
                        .add(app)
                }

                for (day in listOfDays) {
                    if (hashMapTimeWithList.containsKey(day))
                        listOfChartDataModel.add(
                            ChartCustomData(
                                day,
                                0,
                                hashMapTimeWithList.getValue(
                                    day
                                ).size.toLong()
                            )
                        )
                    else
                        listOfChartDataModel.add(
                            ChartCustomData(
                                day,
                                0,
                                0
                            )
                        )
                }
            }
        }
        val chartUsageStatList: MutableList<BarEntry> = ArrayList()
        for (x in listOfChartDataModel.indices) {
            // The bucket count becomes the bar height and the list index becomes x, so the hourly
            // mode yields bars at x 0..23.
            val screenTime = listOfChartDataModel[x].count.toFloat()
            val customData = listOfChartDataModel[x]
            // The ChartCustomData is attached as entry data, so a selection listener can read the
            // start time and count back from Entry.data.
            chartUsageStatList.add(BarEntry(x.toFloat(), screenTime, customData))
        }

        // This field is static, so it is shared by every fragment instance, and the last load to
        // finish decides what ChartUpdater shows.
        DuplicateFilesFragment.pendingChartData = BarDataSet(chartUsageStatList, "")
        // setupChartView works on views, so it is called only after switching to the main
        // dispatcher.
        withContext(Dispatchers.Main) { ChartUpdater(fragment).update() }
    }

    class ChartUpdater(private val fragment: DuplicateFilesFragment) {
        fun update() {
            // Nothing is drawn while pendingChartData is null.
            DuplicateFilesFragment.pendingChartData?.let { fragment.setupChartView(it) }
        }
    }
}
