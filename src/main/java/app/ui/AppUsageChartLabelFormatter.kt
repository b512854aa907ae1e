/*
 * Turns each x value of the usage bar chart into a label built from the bar's attached start time,
 * the fragment's range mode and that bar's usage figure.
 */
package app.ui

import app.async.tasks.AppUtils
import app.chart.renderer.data.ChartCustomData
import com.github.mikephil.charting.formatter.ValueFormatter

class AppUsageChartLabelFormatter(val chartFragment: AppUsageChartFragment) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val dataPoint =
            (chartFragment.binding.chart.data as com.github.mikephil.charting.data.BarData).dataSets.get(0).getEntryForXValue(value, 0f) as com.github.mikephil.charting.data.BarEntry
        val factory = dataPoint.data as ChartCustomData
        // A payload that is not a Long labels the bar with zero usage.
        val usage =
            if (factory.data is Long) factory.data as Long else 0L

        return AppUtils.formatChartLabel(factory.startTime, chartFragment.rangeMode, usage)
    }
}
