package app.ui

import app.async.tasks.AppUtils
import app.chart.renderer.data.ChartCustomData
import g.j.d.a.f.e_2

class ChartLabelFormatter2(val chartFragment: AppUsageChartFragment) : e_2() {
    /**
     * Looks up the entry at the axis value in the chart's first data set, then formats its start
     * time and usage.
     */
    override fun b(value: Float): String {
        val dataPoint =
            (chartFragment.getBinding().chart.data as g.j.d.a.e.a).i.get(0).T(value, 0f) as g.j.d.a.e.c
        val factory = dataPoint.b as ChartCustomData
        val usage =
            if (factory.data is Long) factory.data as Long else 0L

        return AppUtils.formatChartLabel(factory.startTime, chartFragment.rangeMode, usage)
    }
}
