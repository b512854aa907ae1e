/*
 * Builds a dashboard list of file groups by splitting past time into labelled windows and querying
 * created files inside each one. The constructor fills recentRanges from newest to oldest. A
 * caller then passes one range to loadRecentFiles, which queries on the IO dispatcher, pages
 * through the results and files them into a FileGroup keyed by the range's newer bound.
 * groupsByStart and loadedGroups hold the same FileGroup objects, so appending to a group through
 * the map also changes what the list shows. Nothing in this class posts to the LiveData holders.
 */
package landatro.device.manager.ui.dashboard.files

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.files.coroutines.StorageInfo
import app.model.FileGroup
import app.manager.core.query.queryCreatedFiles
import app.context.ContextHolder
import landatro.device.manager.pro.R
import landatro.device.manager.utils.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class FilesViewModel(
    mContext: Application,
    val storageRepo: ContextHolder,
) : BaseAndroidViewModel(mContext) {
    /**
     * Each mutable holder is public and backs a read-only LiveData alias of the same value.
     */
    val mutableFiles = MutableLiveData<List<FileGroup>>()
    val files: LiveData<List<FileGroup>> = mutableFiles
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    val mutableHasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = mutableHasMore
    val mutableSelection = MutableLiveData<StorageInfo>()
    val selection: LiveData<StorageInfo> = mutableSelection
    val mutableStatus = MutableLiveData<StorageInfo>()
    val status: LiveData<StorageInfo> = mutableStatus
    /**
     * Used both as the query's page size and as the full-page test in loadRecentFiles.
     */
    private val pageSize = 1000
    var loadedGroups = ArrayList<FileGroup>()
    /**
     * Keyed by a range's first (newer) bound. loadedGroups lists the same FileGroup objects in the
     * order they were created.
     */
    var groupsByStart = LinkedHashMap<Long, FileGroup>()
    /**
     * Each entry is (newer bound in epoch millis, older bound, label), filled newest first. One
     * window's older bound matches the next window's newer bound, apart from the milliseconds
     * between separate Calendar.getInstance() calls.
     */
    val recentRanges = ArrayList<Triple<Long, Long, String>>()

    /**
     * Fetches one page for range and, while pages come back full, recursively fetches the
     * following pages into the same group. Returns whether this call's own page had files; deeper
     * pages do not affect the result.
     */
    suspend fun loadRecentFiles(
        range: Triple<Long, Long, String>,
        page: Int
    ): Boolean {
        val start = System.currentTimeMillis()
        val depth = 11
        val contentResolver = getApplication<Application>().contentResolver
        // The query runs on Dispatchers.IO, so the caller's coroutine suspends instead of
        // blocking. The older bound is passed before the newer one.
        val result = withContext(Dispatchers.IO) {
            queryCreatedFiles(
                range.second,
                range.first,
                depth,
                page,
                pageSize,
                contentResolver
            )
        }
        val files = result?.second
        if (!files.isNullOrEmpty()) {
            // A later page for the same range lands here. Its files are appended to a copy of the
            // group's list, which replaces the old list, and a null list starts empty.
            val existing = groupsByStart[range.first]
            if (existing != null) {
                val mergedFiles = ArrayList(existing.files ?: ArrayList())
                mergedFiles.addAll(ArrayList(files))
                existing.files = mergedFiles
            } else {
                // The first page with files creates the group. An empty or null result creates
                // nothing, so a range with no files never appears in loadedGroups.
                val file = FileGroup(range.second, range.first, range.third, files, 0, 16)
                groupsByStart[range.first] = file
                if (!file.files.isNullOrEmpty()) {
                    loadedGroups.add(file)
                }
            }
        }
        val hasMore = (files?.size ?: 0) > 0
        // A null result counts as total 0, which ends paging.
        val total = result?.first ?: 0
        // A full page means more files may follow, so fetch the next one
        if (total == pageSize) {
            // Example: page 0 reports 1000, so page 1 is requested. If page 1 reports 400,
            // recursion stops and both pages' files sit in one group.
            loadRecentFiles(range, page + 1)
        }
        val end = System.currentTimeMillis()
        return hasMore
    }

    init {
        // Ranges are added during construction, so a load started right after finds them all.
        run {
            recentRanges.add(
                Triple(
                    Calendar.getInstance().timeInMillis,
                    Calendar.getInstance().apply {
                        // Calendar field 10 is HOUR, and 11 below is HOUR_OF_DAY. Subtracting 12
                        // from either moves the time back 12 hours.
                        add(10, -12)
                    }.timeInMillis,
                    mContext.getString(R.string.recent_file_12_hours)
                )
            )
            recentRanges.add(
                Triple(
                    Calendar.getInstance().apply {
                        add(11, -12)
                    }.timeInMillis,
                    Calendar.getInstance().apply {
                        // Field 5 is DATE, so this bound is one day back.
                        add(5, -1)
                    }.timeInMillis,
                    mContext.getString(R.string.recent_file_24_hours)
                )
            )
            recentRanges.add(
                Triple(
                    Calendar.getInstance().apply {
                        add(5, -1)
                    }.timeInMillis,
                    Calendar.getInstance().apply {
                        add(5, -2)
                    }.timeInMillis,
                    mContext.getString(R.string.recent_file_2_days)
                )
            )
            recentRanges.add(
                Triple(
                    Calendar.getInstance().apply {
                        add(5, -2)
                    }.timeInMillis,
                    Calendar.getInstance().apply {
                        add(5, -7)
                    }.timeInMillis,
                    mContext.getString(R.string.recent_files_week)
                )
            )
            recentRanges.add(
                Triple(
                    Calendar.getInstance().apply {
                        add(5, -7)
                    }.timeInMillis,
                    Calendar.getInstance().apply {
                        // Field 2 is MONTH, so from here the bounds step back in calendar months.
                        add(2, -1)
                    }.timeInMillis,
                    mContext.getString(R.string.recent_file_month)
                )
            )
            recentRanges.add(
                Triple(
                    Calendar.getInstance().apply {
                        add(2, -1)
                    }.timeInMillis,
                    Calendar.getInstance().apply {
                        add(2, -3)
                    }.timeInMillis,
                    mContext.getString(R.string.recent_file_3_month)
                )
            )
            recentRanges.add(
                Triple(
                    Calendar.getInstance().apply {
                        add(2, -3)
                    }.timeInMillis,
                    Calendar.getInstance().apply {
                        add(2, -6)
                    }.timeInMillis,
                    mContext.getString(R.string.recent_file_6_month)
                )
            )
            recentRanges.add(
                Triple(
                    Calendar.getInstance().apply {
                        add(2, -6)
                    }.timeInMillis,
                    Calendar.getInstance().apply {
                        // Field 1 is YEAR, which the last windows use for their bounds.
                        add(1, -1)
                    }.timeInMillis,
                    mContext.getString(R.string.recent_file_year)
                )
            )
            recentRanges.add(
                Triple(
                    Calendar.getInstance().apply {
                        add(1, -1)
                    }.timeInMillis,
                    Calendar.getInstance().apply {
                        add(1, -2)
                    }.timeInMillis,
                    mContext.getString(R.string.recent_file_last_year)
                )
            )
            recentRanges.add(
                Triple(
                    Calendar.getInstance().apply {
                        add(1, -2)
                    }.timeInMillis,
                    0L,
                    mContext.getString(R.string.recent_file_earlier)
                )
            )
        }
    }
}
