/*
 * Collects the time ranges of groups titled with the fragment's package name, adds their durations
 * to its total usage, then builds one bar dataset from them. The total label is refreshed on the
 * main thread first, and the chart is applied there only after the shared reference holds the new
 * data.
 */
package app.ui

import android.util.Log
import app.async.tasks.AppUtils
import com.github.mikephil.charting.data.BarData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenTimeAppDataLoader(
    private val fragment: AppUsageChartFragment,
    private val result: Ref.ObjectRef<BarData?>
) {
    /** Loads app data and produces one bar dataset. */
    suspend operator fun invoke() {
        val points = ArrayList<app.model.TimeRange>()

        // Without a context, points stays empty, but the label and chart are still updated.
        fragment.context?.let { context ->
            val groups = AppUtils.loadAppGroups(
                context,
                fragment.rangeStart,
                fragment.rangeEnd,
                null
            )

            groups.forEach { group ->
                Log.d(
                    "ScreenTimeFragment",
                    "getAppData: ${group.title} ${AppUtils.formatDuration(group.timestamp)}"
                )

                if (group.title == fragment.packageName) {
                    fragment.totalUsage += group.timestamp
                    points.addAll(group.items)
                }
            }

            if (groups.size > 1) {
                groups.sortWith(ItemCountComparator())
            }
        }

        withContext(Dispatchers.Main) {
            ScreenTimeTotalUpdater(fragment).invoke()
        }

        val (dataSet, _) = fragment.buildChartSeries(points)
        // ScreenTimeChartUpdater reads this reference, so it must be set before that call.
        result.element = BarData(listOf(dataSet))

        withContext(Dispatchers.Main) {
            ScreenTimeChartUpdater(result, fragment).invoke()
        }
    }
}
