/*
 * Loads the usage items for the fragment's session window, newest first, and titles them with the
 * session start date as dd/MM/yyyy, then hands them to the fragment on the main thread. When a
 * package filter is set, the app list is hidden; otherwise LoadAppsListJob refills it on a
 * background dispatcher. With no attached context, an empty CategoryItems is still loaded.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.async.tasks.AppUtils
import app.model.CategoryItems
import app.util.InputUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat

class FetchDataDailyJob(private val fragment: UserAppInsightFragment) {
    suspend fun run() {
        val model = CategoryItems()
        val ctx = fragment.context
        if (ctx != null) {
            val items = AppUtils.getAppUsageList(
                ctx,
                fragment.sessionStart, fragment.sessionEnd
            )
            if (items.size > 1) {
                // Sorts descending by timestamp: timestamps 100 and 300 end up in the order 300,
                // 100.
                items.sortWith(Comparator { o1, o2 ->
                    compareValues(
                        o2.timestamp,
                        o1.timestamp
                    )
                })
            }
            model.items = items
            val date =
                app.util.time.AppUtils.newDateFromMillis(
                    "dd/MM/yyyy",
                    "format",
                    fragment.sessionStart
                )
            val format = SimpleDateFormat("dd/MM/yyyy").format(date)
            model.title = format
        }
        withContext(Dispatchers.Main) {
            UserAppInsightFragment.resetAndLoad(fragment, model)
            // Captured on the main thread so the list job keeps this window even if the fragment's
            // fields change later.
            val startTime = fragment.sessionStart
            val endTime = fragment.sessionEnd
            if (!InputUtils.isBlankText(fragment.packageFilter)) {
                fragment.binding.appsRecyclerView.visibility = View.GONE
            } else {
                // The loading view appears only before the first list exists; later reloads keep
                // the old list shown until it is replaced.
                if (fragment.binding.appsRecyclerView.adapter == null) {
                    fragment.binding.loadingView.visibility = View.VISIBLE
                }
                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    LoadAppsListJob(
                        fragment,
                        startTime, endTime
                    ).run()
                }
            }
        }
    }
}
