/*
 * Deletes the activity's selected files one at a time inside a coroutine and posts a progress
 * message to the main thread after each attempt. It then removes the deleted files from the
 * activity's lists and, on the main thread, clears the wait dialog and selection state and redraws
 * the menu and recycler.
 */
package app.filemanager

import landatro.device.manager.filemanager.activity.MediaActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaActivity.deleteFileTask() {
    val deletedFiles = ArrayList<File>()
    for (i in selectedFiles.indices) {
        try {
            if (selectedFiles[i].delete()) {
                deletedFiles.add(selectedFiles[i])
            }
            // The counter shows the zero-based index, so for three files the last message reads
            // "Deleting files 2/3".
            withContext(Dispatchers.Main) { showWaitDialogWithMessage("Deleting files $i/${selectedFiles.size}") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Only files whose delete() returned true leave these lists, so failed files stay in
    // selectedFiles.
    allFiles.removeAll(deletedFiles)
    listOfMediaAll.removeAll(deletedFiles)
    selectedFiles.removeAll(deletedFiles)
    withContext(Dispatchers.Main) {
        dismissWaitDialog()
        loading = false
        hasSelection = false
        invalidateOptionsMenu()
        updateRecycler(MediaActivity.mediaType, false)
    }
}
