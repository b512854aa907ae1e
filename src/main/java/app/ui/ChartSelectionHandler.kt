package app.ui

import android.view.View
import landatro.device.manager.chart.model.ChartCustomData
import landatro.device.manager.common.AppUtils
import app.util.InputUtils
import g.j.d.a.e.j_2
import g.j.d.a.g.c
import g.j.d.a.j.d_2
import kotlin.jvm.internal.Ref.ObjectRef
import m.d.o_2
import java.util.Calendar

class ChartSelectionHandler(
    private val chartFragment: AppUnlockInsightFragment,
    private val resultHolder: ObjectRef<c?>
) : d_2 {

    override fun a(entry: j_2?, highlight: c?) {
        resultHolder.element = highlight
        // The cast throws when entry is null or its payload is not ChartCustomData.
        val chartData = entry?.b as ChartCustomData

        // If this fails, the current time is used instead.
        val dateTime = try {
            Calendar.getInstance().apply {
                timeInMillis = chartData.startTime
            }
        } catch (e: Exception) {
            Calendar.getInstance()
        }

        chartFragment.calendar = dateTime
        chartFragment.setLoading(false)
        chartFragment.binding!!.title.text =
            AppUtils.formatDate(chartData.startTime, chartFragment.period) + " : " + chartData.count + " launches"
        val startTimeStamp = chartData.startTime
        val endTimeStamp = chartData.endTime
        // The app list is reloaded only when no package is set. Otherwise the chart container is
        // hidden.
        if (InputUtils.isBlankText(chartFragment.packageName)) {
            val selectionObservable = o_2.d {
                chartFragment.loadAppUsage(startTimeStamp, endTimeStamp)
            }
                .j(m.d.e0.a.c_4)
                .g(m.d.z.a.a.a())
                .h(
                    { chartFragment.updateAppList(it) },
                    { it.printStackTrace() },
                    m.d.d0.b.a.c_4,
                    m.d.d0.b.a.d
                )
            // The subscription is handed to the fragment so it can be disposed. Errors are only
            // printed.
            chartFragment.addDisposable(selectionObservable)
        } else {
            chartFragment.binding!!.chartContainer.visibility = View.GONE
        }
    }

    /**
     * This re-applies the highlight last stored by a. The stored value is null until a has run.
     */
    override fun j() {
        chartFragment.binding!!.chart.l(resultHolder.element, false)
    }
}
