package app.filemanager

import landatro.device.manager.filemanager.activity.MediaActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaActivity.deleteFileTask() {
    val deletedFiles = ArrayList<File>()
    for (i in filesToDelete.indices) {
        try {
            if (filesToDelete[i].delete()) {
                deletedFiles.add(filesToDelete[i])
            }
            // The index is zero-based, so with three files the messages read 0/3, 1/3 and 2/3.
            withContext(Dispatchers.Main) { showMessage("Deleting files $i/${filesToDelete.size}") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Only files whose delete() returned true leave these lists, so failed files stay in
    // filesToDelete.
    filesToDelete.removeAll(deletedFiles)
    displayedFiles.removeAll(deletedFiles)
    selectedFiles.removeAll(deletedFiles)
    withContext(Dispatchers.Main) {
        hideProgress()
        isLoading = false
        adapter?.refreshAdapter(selectedFiles)
        setViewState(MediaActivity.STATE_IDLE)
    }
}
