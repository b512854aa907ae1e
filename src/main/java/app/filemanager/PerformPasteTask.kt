/*
 * It only calls the activity's loadFiles, which reloads the file listing.
 */
package app.filemanager

import landatro.device.manager.filemanager.activity.MediaFolderActivity

class PerformPasteTask(private val activity: MediaFolderActivity) {

    suspend fun perform() {
        activity.loadFiles()
    }
}
