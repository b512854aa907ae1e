/*
 * Builds pie slices for the apps in a category and shows them in the screen-time fragment. Up to
 * five apps get their own percentage slice, coloured by the dominant colour of their icon. One
 * more slice collects the rest of the time. Results are stored in ScreenTimeFragment's static
 * fields, then a PieChartView is rebuilt on the main thread.
 */
package app.ui

import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import app.model.AppGroup
import app.model.CategoryItems
import app.util.AppUtils
import app.util.PieChartView
import app.util.PieChartView.PieEntry
import landatro.device.manager.pro.R
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PieChartLoadTask(
    private val items: CategoryItems,
    private val format: DecimalFormat,
    private val fragment: ScreenTimeFragment
) {

    suspend fun load() {
        // Published statically so the chart centre text can show the total duration.
        ScreenTimeFragment.appUsageMillis = items.items.sumOf { it.timestamp }

        val entries = ArrayList<PieEntry>()
        val total = items.items.sumOf { it.timestamp }
        val usedApps = ArrayList<AppGroup>()

        // At most five apps get their own slice; the remainder is grouped as "Others"
        val size = if (items.items.size > 5) 5 else items.items.size
        // An empty list adds no slices, and an empty entry list is still published.
        if (size != 0) {
            // The range is inclusive, so the extra pass with i == size adds the Others slice. For
            // example, with 8 apps, indices 0–4 get slices and i = 5 covers the time of the other
            // three; with 3 apps, Others gets 0%.
            for (i in 0..size) {
                if (i == size) {
                    val othersTimeStap = total - usedApps.sumOf { it.timestamp }
                    val perOthers = (othersTimeStap.toFloat() / total.toFloat()) * 100
                    entries.add(
                        PieEntry(
                            format.format(perOthers) + "%", perOthers.toInt(),
                            "Others", ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent)
                        )
                    )
                } else {
                    usedApps.add(items.items[i])
                    val percent = (items.items[i].timestamp.toFloat() / total.toFloat()) * 100
                    val context = fragment.context
                    // A detached fragment aborts the whole load, so nothing is published or drawn.
                    val colorPrimary: Int? = if (context == null) {
                        return
                    } else {
                        val bitmap = AppUtils.getAppIcon(context, items.items[i].packageName)
                        // The accent colour is used when the palette finds no dominant colour.
                        val pal = Palette.Builder(bitmap!!).generate()
                        pal.getDominantColor(ContextCompat.getColor(context, R.color.colorAccent))
                    }
                    entries.add(
                        PieEntry(
                            format.format(percent) + "%",
                            percent.toInt(),
                            items.items[i].subtitle,
                            colorPrimary!!
                        )
                    )
                }
            }
        }
        // Slices are ordered by ascending integer percentage.
        ScreenTimeFragment.sessionEntries = ArrayList(entries.sortedWith(compareBy { it.value }))

        withContext(Dispatchers.Main) {
            // Read back from the static field; a null value skips the UI update.
            val sortedEntries = ScreenTimeFragment.sessionEntries ?: return@withContext
            fragment.binding.pieChartContainer.removeAllViews()
            val chartView = PieChartView(
                fragment.activity,
                fragment.formatDuration(ScreenTimeFragment.appUsageMillis).toString(), sortedEntries, false
            )
            fragment.binding.pieChartContainer.addView(chartView)
            // The loading indicator is hidden only after the chart has been added.
            fragment.binding.loadingView.hide()
        }
    }

}
