package app.async.tasks

import android.view.View
import app.device.util.DeviceUtils
import landatro.device.manager.activity.FileManagerActivity
import landatro.device.manager.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue

/**
 * A helper class responsible for managing and displaying storage information
 * within the [FileManagerActivity].
 *
 * This includes retrieving internal and SD card storage metrics, calculating
 * percentages, and animating the corresponding progress bars and texts in the UI.
 *
 * @property activity The hosting activity, used to access UI bindings and application context.
 */
class StorageLoader(private val activity: FileManagerActivity) {

    /**
     * Fetches and processes both internal and external storage data,
     * updating the UI on the main thread.
     */
    suspend fun handleStorage() {

        // Get internal storage info
        activity.selectedIds = DeviceUtils.getInternalStorageSizes()

        // Get external (SD card) storage info
        activity.pendingIds = DeviceUtils.getStorageSizes(activity.activityContext)

        // Handle cases with no SD card or malformed data
        if (activity.pendingIds!!.isEmpty() || activity.pendingIds!![1] == 0L) {
            // This may run off the main thread, so view changes are switched to Main; with no SD
            // data the card is hidden and the title shows the not-available text.
            withContext(Dispatchers.Main) {
                activity.binding?.titleText?.text = activity.getString(R.string.n_a)
                activity.binding?.topCard?.visibility = View.GONE
            }
        } else {
            val sdUsedLabel = activity.pendingIds!![0].absoluteValue.toFloat()
            val sdFreeLabel = activity.pendingIds!![1].absoluteValue.toFloat()

            // Index 1 is nonzero here, per the check above. Example: 30 and 120 give 25 after
            // truncation, and the bar below is given 75.
            val sdUsedPercent = (sdUsedLabel / (sdFreeLabel) * 100).toLong()

            // Update UI for SD card on main thread
            withContext(Dispatchers.Main) {
                // Spaces are stripped from each formatted size before it is displayed.
                activity.binding?.sizeText?.text =
                    DeviceUtils.formatFileSizeTwoDecimals(activity.pendingIds!![0].absoluteValue)
                        .replace(" ", "")
                activity.binding?.pathText?.text =
                    DeviceUtils.formatFileSizeTwoDecimals(activity.pendingIds!![1].absoluteValue)
                        .replace(" ", "")
                DeviceUtils.animateProgressBar(
                    100 - sdUsedPercent.toInt(),
                    activity.binding?.loadingBar,
                    activity.binding?.titleText
                )
            }

            // SD card values read again; the results are not used

            val usedCapacity = activity.pendingIds!![0].toDouble()
            val totalCapacity = activity.pendingIds!![1].toDouble()

        }

        // If internal storage info is available
        if (activity.selectedIds!!.isNotEmpty()) {
            // Both entries at indices 0 and 1 are read, but only emptiness is checked, so a
            // non-empty list must hold at least two values.
            val internalUsedVal = activity.selectedIds!![0].absoluteValue.toFloat()
            val internalTotalVal = activity.selectedIds!![1].absoluteValue.toFloat()
            // Example: 40 and 64 give 62.5, truncated to 62; the bar then receives 38.
            val internalUsedPercent = (internalUsedVal / (internalTotalVal) * 100).toLong()

            val internalUsedBytes = activity.selectedIds!![0].toDouble()
            val internalTotalBytes = activity.selectedIds!![1].toDouble()

            // Update UI for internal storage on main thread
            withContext(Dispatchers.Main) {
                activity.binding?.countText?.text =
                    DeviceUtils.formatFileSizeTwoDecimals(activity.selectedIds!![0].absoluteValue)
                        .replace(" ", "")
                activity.binding?.dateText?.text =
                    DeviceUtils.formatFileSizeTwoDecimals(activity.selectedIds!![1].absoluteValue)
                        .replace(" ", "")
                // Both bars receive 100 minus the computed percentage, not the percentage itself.
                DeviceUtils.animateProgressBar(
                    100 - internalUsedPercent.toInt(),
                    activity.binding?.refreshBar,
                    activity.binding?.emptyText
                )
            }
        }
    }
}
