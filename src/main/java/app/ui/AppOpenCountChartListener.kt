package app.ui

import app.ui.adapter.AppUsageAdapter
import landatro.device.manager.fragment.AppOpenCountFragment
import landatro.device.manager.model.AppUsageDayModel
import g.j.d.a.e.j_2
import g.j.d.a.g.c
import g.j.d.a.j.d_2

class AppOpenCountChartListener(val fragment: AppOpenCountFragment) : d_2 {

    override fun a(entry: j_2?, highlightObj: c?) {
        // A null entry, or a payload that isn't AppUsageDayModel, throws here.
        val duration = entry?.b as AppUsageDayModel
        fragment.binding.recyclerView.adapter = AppUsageAdapter(duration.items)
        fragment.showDetails(duration)
    }

    override fun j() {
    }
}
