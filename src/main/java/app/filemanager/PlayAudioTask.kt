/*
 * Queues every media item of the activity for playback in list order, and starts at the given
 * position.
 */
package app.filemanager

import landatro.device.manager.application.AppController
import landatro.device.manager.filemanager.activity.MediaFolderActivity
import app.async.tasks.AppUtils

class PlayAudioTask(
    private val activity: MediaFolderActivity,
    private val position: Int
) {
    suspend fun execute() {
        // No paths are filtered here, so position indexes the same items as mediaItems.
        val pathList = activity.mediaItems.map { it.filePath }

        val controller = AppController.ensureInstance()
        val playableList = AppUtils.convertPathListToPlayableSongList(activity, pathList)

        controller.playAudio(playableList, position)
    }
}
