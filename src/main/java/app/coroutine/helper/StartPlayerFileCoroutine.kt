package app.coroutine.helper

import android.content.Context
import app.async.tasks.AppUtils
import landatro.device.manager.application.AppController
import java.io.File

internal suspend fun ArrayList<File>.startPlayerFileCoroutine(
    context: Context, currentAudioClickedPosition: Int) {
    // Uses File.path as given, not an absolute or canonical path, then filters and plays like the
    // MediaEntity variant.
    val rawPaths = map { it.path }.toCollection(ArrayList())
    val validFilePaths = AppUtils.filterExistingPaths(context,rawPaths)
    // The clicked position is shifted by the entries before it that were filtered out.
    val validClickedPosition = rawPaths.take(currentAudioClickedPosition).count { File(it).exists() }
    AppController.getInstance().playAudio(validFilePaths, validClickedPosition)
}
