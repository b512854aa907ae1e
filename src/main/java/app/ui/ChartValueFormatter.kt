/*
 * Supplies text labels for the screen-time bar chart. A bar label shows its raw Y value. An axis
 * value is matched to the bar entry at that X, and that entry's ChartCustomData becomes a range
 * label.
 */
package app.ui

import app.async.tasks.ChartLabelUtils
import app.chart.renderer.data.ChartCustomData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class ChartValueFormatter(private val fragment: ScreenTimeFragment) : ValueFormatter() {

    override fun getBarLabel(barEntry: BarEntry?): String {
        val entry = barEntry!!

        return entry.getY().toString() + ""
    }

    override fun getFormattedValue(value: Float): String {
        val barData = fragment.binding.barChart.getData()

        val set = barData.getDataSets()[0]
        val barEntry = set.getEntryForXValue(value, 0f)

        val cd = barEntry.getData() as ChartCustomData

        return ChartLabelUtils.formatRangeLabel(cd.startTime, fragment.rangeMode, (cd.data as? Long) ?: 0L)
    }
}
