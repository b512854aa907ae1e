/*
 * Passes the file and the activity's current view type to MediaFolderActivity.moveFileAsync.
 */
package app.filemanager

import landatro.device.manager.filemanager.activity.MediaFolderActivity
import java.io.File

class InitFilesLoader(
    private val activity: MediaFolderActivity,
    private val file: File
) {
    suspend fun execute() {
        MediaFolderActivity.moveFileAsync(activity, file, activity.viewType)
    }
}
