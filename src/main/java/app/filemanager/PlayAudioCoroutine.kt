/*
 * Collects the paths of the activity's selected files and passes them, with a starting index into
 * that list, to the app controller's audio player.
 */
package app.filemanager

import app.async.tasks.AppUtils
import landatro.device.manager.application.AppController
import landatro.device.manager.filemanager.activity.MediaActivity

suspend fun MediaActivity.playAudio(selectedItem: Int) {
    val listOfAudiosMain : ArrayList<String> = ArrayList()
    selectedFiles.forEach { listOfAudiosMain.add(it.path) }
    AppController.ensureInstance()
        .playAudio(AppUtils.buildAudioItems(this, listOfAudiosMain), selectedItem)
}
