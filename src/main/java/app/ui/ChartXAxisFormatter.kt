/*
 * Labels the x-axis of the fragment's chart by formatting, for the fragment's current view mode,
 * the start time stored in the entry found at each axis value.
 */
package app.ui

import landatro.device.manager.fragment.NotificationInsightFragment
import app.async.tasks.AppUtils
import app.chart.renderer.data.ChartCustomData
import com.github.mikephil.charting.formatter.ValueFormatter

internal class ChartXAxisFormatter(private val fragment: NotificationInsightFragment) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val bEntry = fragment.binding.chart.data?.let {
            it.dataSets.get(0).getEntryForXValue(
                value, 0f
            )
        }
        // Requires chart data to be set and each entry to carry ChartCustomData.
        val model: ChartCustomData = bEntry!!.data as ChartCustomData
        return AppUtils.formatChartLabel(
            model.startTime,
            fragment.viewMode
        )
    }
}
