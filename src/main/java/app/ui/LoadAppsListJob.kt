/*
 * Fetches the usage list for a fixed time window, narrowed by the fragment's package filter, and
 * sorts it newest first. Then, on the main thread, it hides the loading view, toggles the empty
 * view and fills the app list.
 */
package app.ui

import android.view.View
import app.async.tasks.AppUtils
import app.ui.adapter.AppScreenUsageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAppsListJob(
    private val fragment: UserAppInsightFragment,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun run() {
        // Runs on the caller's dispatcher; requireContext throws if the fragment is detached.
        val items = AppUtils.getAppUsageList(
            fragment.requireContext(),
            startTime, endTime, fragment.packageFilter
        )
        if (items.size > 1) {
            items.sortWith(Comparator { o1, o2 -> compareValues(o2.timestamp, o1.timestamp) })
        }
        withContext(Dispatchers.Main) {
            fragment.binding.loadingView.visibility = View.GONE
            if (items.isEmpty()) {
                fragment.binding.emptyView.visibility = View.VISIBLE
            } else {
                fragment.binding.emptyView.visibility = View.GONE
            }
            // The first run creates the adapter; later runs pass the new list to it, and an
            // adapter of any other type is left as it is.
            if (fragment.binding.appsRecyclerView.adapter == null) {
                fragment.binding.appsRecyclerView.adapter = AppScreenUsageAdapter(items, fragment)
            } else {
                if (fragment.binding.appsRecyclerView.adapter is AppScreenUsageAdapter) {
                    (fragment.binding.appsRecyclerView.adapter as AppScreenUsageAdapter)
                        .updateApps(items)
                }
            }
        }
    }
}
