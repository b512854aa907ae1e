package app.ui

import app.async.tasks.AppUtils
import app.chart.renderer.data.ChartCustomData
import app.util.DateUtils
import g.j.d.a.f.e_2

class ChartLabelFormatter(
    val fragment: AppUnlockInsightFragment
) : e_2() {
    /**
     * The label comes from the ChartCustomData stored in the chart's own entry at this x value, so
     * it depends on the entries showChart built.
     */
    override fun b(value: Float): String {
        val chartData = getTimeRange(value)
        DateUtils.getCalendar(chartData.startTime)
        return AppUtils.formatChartLabel(
            chartData.startTime, fragment.period
            , 0L, 2
        )
    }

    private fun getTimeRange(value: Float): ChartCustomData {
        val entry = (fragment.binding.barChart.data as g.j.d.a.e.a).i[0]
            .T(value, 0f)
        return (entry as g.j.d.a.e.c).b as ChartCustomData
    }
}
