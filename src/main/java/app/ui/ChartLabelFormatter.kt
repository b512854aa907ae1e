/*
 * Turns a bar's x index into its axis label. It finds the entry at that x in the chart's first
 * data set, reads the ChartCustomData that showChart attached, and formats its startTime for the
 * fragment's current period.
 */
package app.ui

import app.async.tasks.AppUtils
import app.chart.renderer.data.ChartCustomData
import app.util.DateUtils
import com.github.mikephil.charting.formatter.ValueFormatter

class ChartLabelFormatter(
    val fragment: AppUnlockInsightFragment
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val chartData = getTimeRange(value)
        DateUtils.getCalendar(chartData.startTime)
        return AppUtils.formatChartLabel(
            chartData.startTime, fragment.period
            , 0L, 2
        )
    }

    private fun getTimeRange(value: Float): ChartCustomData {
        val entry = (fragment.binding.chart.data as com.github.mikephil.charting.data.BarData).dataSets[0]
            .getEntryForXValue(value, 0f)
        return (entry as com.github.mikephil.charting.data.BarEntry).data as ChartCustomData
    }
}
