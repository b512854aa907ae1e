/*
 * Collects the file paths of the activity's duplicate files in list order, converts them to a
 * playable list, and hands it with index to the shared AppController instance for playback.
 */
package app.async.tasks

import landatro.device.manager.activity.DuplicateFileActivity
import landatro.device.manager.application.AppController

class PlayAudioTask(private val activity: DuplicateFileActivity, private val index: Int) {

    suspend fun execute() {
        val paths: ArrayList<String> = ArrayList()
        for (duplicateFile in activity.duplicateFiles) paths.add(duplicateFile.filePath)
        AppController.ensureInstance().playAudio(AppUtils.convertPathListToPlayableSongList(activity, paths), index)
    }
}
