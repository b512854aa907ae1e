/*
 * Pushes the first bar dataset from the shared reference into the fragment's chart, and does
 * nothing while the reference is null.
 */
package app.ui

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import kotlin.jvm.internal.Ref

class ScreenTimeChartUpdater(
    private val result: Ref.ObjectRef<BarData?>,
    private val fragment: AppUsageChartFragment
) {
    /** Applies the loaded data to the chart view. */
    operator fun invoke() {
        result.element?.let { data ->
            val dataSet = data.dataSets[0] as BarDataSet
            fragment.applyChartData(dataSet)
        }
    }
}
