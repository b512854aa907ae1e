package app.ui

import app.ui.adapter.AppUsageAdapter
import landatro.device.manager.fragment.AppOpenCountFragment
import landatro.device.manager.model.AppUsageDayModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class AppOpenCountChartListener(val fragment: AppOpenCountFragment) : OnChartValueSelectedListener {

    override fun onValueSelected(entry: Entry?, highlightObj: Highlight?) {
        // A null entry, or a payload that isn't AppUsageDayModel, throws here.
        val duration = entry?.data as AppUsageDayModel
        fragment.binding.recyclerView.adapter = AppUsageAdapter(duration.items)
        fragment.showDetails(duration)
    }

    override fun onNothingSelected() {
    }
}
