/*
 * Reacts to a tap on a notification chart bar. It reads the ChartCustomData attached to the entry,
 * refreshes the fragment's date header and writes a pluralized notification count into the summary
 * text. When no package is set, it loads per-app data for the bar's time range on an IO thread and
 * hands it to the fragment on the main thread.
 */
package app.ui

import android.view.View
import app.chart.renderer.data.ChartCustomData
import app.model.AppGroup
import app.util.DateUtils
import app.util.InputUtils
import landatro.device.manager.fragment.NotificationInsightFragment
import landatro.device.manager.pro.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class NotificationChartListener(private val fragment: NotificationInsightFragment) :
    OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, h: Highlight?) {

        // A null entry or missing data makes this cast throw.
        val data = e?.data as ChartCustomData

        NotificationInsightFragment.refreshDateHeader(fragment, false)

        val count = data.count.toInt()
        // In view mode 2 the count is prefixed with the bar's start time, e.g. "09:00 AM - 5
        // notifications"; other modes show the count alone.
        if (fragment.viewMode == 2) {
            val text = DateUtils.instance.formatMillis(data.startTime, "hh:mm aa") +
                    " - " + fragment.resources.getQuantityString(
                R.plurals.times_notifications,
                count,
                count
            )
            fragment.binding.summaryText.text = text
        } else {
            fragment.binding.summaryText.text = fragment.resources.getQuantityString(
                R.plurals.times_notifications,
                count,
                count
            )
        }

        // A blank package name means all apps are shown, so the app list is reloaded for the
        // selected range; otherwise the list is hidden.
        if (InputUtils.isBlankText(fragment.packageName)) {
            val rangeObserver = Observable.fromCallable {
                NotificationInsightFragment.loadRangeData(fragment, data.startTime, data.endTime)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> NotificationInsightFragment.updateAppList(fragment, result) },
                    { error -> NotificationInsightFragment.onLoadError(error) },
                    Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
            // The subscription is handed to the fragment so it can be disposed along with the
            // fragment.
            fragment.addDisposable(rangeObserver)
        } else {
            fragment.binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Deselecting a bar leaves the summary and list as they are.
     */
    override fun onNothingSelected() {

    }
}
