/*
 * Builds a playback queue from the activity's advanced search results and passes it to the app
 * controller, which starts playing at startPosition.
 */
package app.filemanager

import android.content.Context
import landatro.device.manager.application.AppController
import landatro.device.manager.filemanager.activity.AdvancedSearchedDataActivity
import app.async.tasks.AppUtils
import app.util.InputUtils

class AdvancedPlayAudioTask(
    private val activity: AdvancedSearchedDataActivity,
    private val context: Context,
    private val startPosition: Int
) {
    suspend fun execute() {
        // Null paths become empty strings and are then dropped with blank ones, so paths [a, null,
        // b] give the queue [a, b].
        val pathList: List<String> = activity.advanceSearchDataModels.map { it.filePath ?: "" }.filter { !InputUtils.isBlankText(it) }
        val playableList = AppUtils.convertPathListToPlayableSongList(context, pathList)
        AppController.ensureInstance().playAudio(playableList, startPosition)
    }
}
