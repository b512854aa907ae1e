package app.ui

import app.async.tasks.AppUtils

/** Queries zip files. */
class ZipFilesQuery(
    private val fragment: UserFilesInsightFragment
) {
    /** Runs the query. */
    operator fun invoke() = AppUtils.getFilesByType(
        fragment.requireContext(),
        5,
        fragment.startTime,
        fragment.endTime
    )
}
