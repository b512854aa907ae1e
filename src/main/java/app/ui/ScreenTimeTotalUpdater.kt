package app.ui

import app.async.tasks.AppUtils

/**
 * Shows fragment.totalUsage, so run it after the loader has summed usage.
 */
class ScreenTimeTotalUpdater(private val fragment: AppUsageChartFragment) {

    /** Updates the current total usage text. */
    operator fun invoke() {
        fragment.binding.weekLabel.text =
            AppUtils.formatDuration(fragment.totalUsage)
    }
}
