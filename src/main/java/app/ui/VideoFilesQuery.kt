package app.ui

import app.async.tasks.AppUtils

/** Queries video files. */
class VideoFilesQuery(
    private val fragment: UserFilesInsightFragment
) {
    /** Runs the query. */
    operator fun invoke() = AppUtils.getFilesByType(
        fragment.requireContext(),
        1,
        fragment.startTime,
        fragment.endTime
    )
}
