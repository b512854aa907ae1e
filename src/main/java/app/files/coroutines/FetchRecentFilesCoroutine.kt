/*
 * Rebuilds the recent-files list from scratch. It empties loadedGroups and groupsByStart, has
 * loadRecentFiles fill the first page of each range in recentRanges, and then posts the collected
 * groups. The loading and has-more flags are posted before and after the work.
 */
package app.files.coroutines

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import landatro.device.manager.ui.dashboard.files.FilesViewModel

suspend fun FilesViewModel.fetchRecentFiles(isIterate: Boolean) {
    mutableLoading.postValue(true)
    mutableHasMore.postValue(false)
    loadedGroups.clear()
    groupsByStart.clear()
    val groupSize = recentRanges.size
    Log.d("GroupSize", groupSize.toString())
    try {
        for (range in recentRanges) {
            val isEmpty = loadRecentFiles(range, 1)
            // With isIterate set, scanning stops at the first range that reports empty.
            if (isEmpty && isIterate) {
                break
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the generic catch below cannot swallow it.
        throw e
    } catch (e: Exception) {
        Log.e("FetchRecentFiles", e.toString(), e)
        mutableLoading.postValue(false)
        // On failure no file list is posted, and only the loading flag is reset.
        return
    }
    try {
        mutableFiles.postValue(loadedGroups)
        mutableLoading.postValue(false)
        mutableHasMore.postValue(isIterate)
    } catch (e: Exception) {
        e.toString()

    }
}
