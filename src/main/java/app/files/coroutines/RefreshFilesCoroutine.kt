package app.files.coroutines

import kotlinx.coroutines.CoroutineScope
import landatro.device.manager.ui.dashboard.files.FilesViewModel
import kotlin.coroutines.Continuation

/**
 * Reloads the recent-files ranges of the files dashboard from their first page, range by range.
 * With onlyFirst the loading stops after the first range that holds files.
 */
class RefreshFilesCoroutine(
    private val viewModel: FilesViewModel,
    private val onlyFirst: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (range in ArrayList(viewModel.recentRanges)) {
            val hadFiles = viewModel.loadRecentFiles(range, 1)
            if (onlyFirst && hadFiles) break
        }
    }
}
