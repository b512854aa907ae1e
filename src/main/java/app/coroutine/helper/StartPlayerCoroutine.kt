/*
 * Starts playback from media entities. It collects their file paths, keeps only the paths of
 * existing files through AppUtils, then remaps the clicked index into that shorter list before
 * calling playAudio.
 */
package app.coroutine.helper

import android.content.Context
import app.async.tasks.AppUtils
import app.files.model.MediaEntity
import landatro.device.manager.application.AppController
import java.io.File

internal suspend fun ArrayList<MediaEntity>.startPlayerCoroutine(
    context: Context, currentAudioClickedPosition: Int) {
    val rawPaths: ArrayList<String?> = mutableListOf<String>().apply {
        for (hItem in this@startPlayerCoroutine){
            add(hItem.filePath)
        }
    }.toCollection(ArrayList())
    val validFilePaths = AppUtils.filterExistingPaths(context,rawPaths)
    // The clicked position is shifted by the entries before it that were filtered out.
    val validClickedPosition = rawPaths.take(currentAudioClickedPosition).count { it != null && File(it).exists() }
    AppController.getInstance().playAudio(validFilePaths, validClickedPosition)
}
