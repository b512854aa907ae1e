/*
 * Responds to a tap on a chart bar. It stores the bar's Highlight, moves the fragment's calendar
 * and label to the bar's start time, and, when the fragment's packageName is blank, loads app
 * usage for the bar's start–end window. That load runs on the io scheduler, and the resulting list
 * is handed to the fragment on the main thread. When the selection clears, the stored Highlight is
 * applied again, so the chart keeps showing the last chosen bar.
 */
package app.ui

import android.view.View
import app.chart.renderer.data.ChartCustomData
import app.async.tasks.AppUtils
import app.util.InputUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.jvm.internal.Ref.ObjectRef
import io.reactivex.Observable
import java.util.Calendar

class ChartSelectionHandler(
    private val chartFragment: AppUnlockInsightFragment,
    private val resultHolder: ObjectRef<Highlight?>
) : OnChartValueSelectedListener {

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        // This is stored before anything else so that onNothingSelected can restore this bar even
        // if the steps below throw.
        resultHolder.element = highlight
        val chartData = entry?.data as ChartCustomData

        // If setting the time fails, the calendar falls back to the current time instead of
        // aborting the selection.
        val dateTime = try {
            Calendar.getInstance().apply {
                timeInMillis = chartData.startTime
            }
        } catch (e: Exception) {
            Calendar.getInstance()
        }

        chartFragment.calendar = dateTime
        chartFragment.updateDateLabel(false)
        // The date is formatted for the fragment's period and then followed by the count, so a
        // count of 5 ends the label with " : 5 launches".
        chartFragment.binding!!.yearLabel.text =
            AppUtils.formatDate(chartData.startTime, chartFragment.period) + " : " + chartData.count + " launches"
        val startTimeStamp = chartData.startTime
        val endTimeStamp = chartData.endTime
        if (InputUtils.isBlankText(chartFragment.packageName)) {
            val selectionObservable = Observable.fromCallable {
                chartFragment.loadAppUsage(startTimeStamp, endTimeStamp)
            }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { chartFragment.updateAppList(it) },
                    { it.printStackTrace() },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
            // The subscription is handed to the fragment so that it can be disposed together with
            // the fragment's other work.
            chartFragment.addDisposable(selectionObservable)
        } else {
            // When a package is set, no per-bar load happens and the list is hidden.
            chartFragment.binding!!.recyclerView.visibility = View.GONE
        }
    }

    override fun onNothingSelected() {
        // Passing false re-highlights the stored bar without firing onValueSelected again, so this
        // avoids a reload loop.
        chartFragment.binding!!.chart.highlightValue(resultHolder.element, false)
    }
}
