/*
 * Responds to a chart bar being tapped: the CategoryItems attached to the entry replaces the
 * fragment's list adapter and goes to updateDayLaunchCount.
 */
package app.ui

import app.ui.adapter.AppUsageAdapter
import landatro.device.manager.fragment.AppOpenCountFragment
import app.model.CategoryItems
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class AppOpenCountChartListener(val fragment: AppOpenCountFragment) : OnChartValueSelectedListener {

    override fun onValueSelected(entry: Entry?, highlightObj: Highlight?) {
        // A null entry, or a payload that isn't CategoryItems, throws here.
        val duration = entry?.data as CategoryItems
        // A new adapter is built on each selection rather than updating the existing one.
        fragment.binding.recyclerView.adapter = AppUsageAdapter(duration.items)
        fragment.updateDayLaunchCount(duration)
    }

    override fun onNothingSelected() {
    }
}
