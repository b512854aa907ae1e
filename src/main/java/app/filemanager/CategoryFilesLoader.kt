/*
 * Reloads a media folder for the activity. The progress bar is shown, MediaFolderFileScanner runs
 * on the IO dispatcher, the position is adjusted in full view, and the view mode is applied again
 * before the bar is hidden.
 */
package app.filemanager

import android.view.View
import landatro.device.manager.filemanager.activity.MediaFolderActivity
import landatro.device.manager.pro.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryFilesLoader(
    private val activity: MediaFolderActivity,
    private val file: File,
    private val position: Int
) {
    suspend fun execute() {
        activity.binding.progressBar.visibility = View.VISIBLE
        withContext(Dispatchers.IO) {
            MediaFolderFileScanner(activity, position, file, null).invokeSuspend(Unit)
        }
        if (activity.currentViewMode.equals(activity.getString(R.string.full_view), true)) {
            // Steps back one item and stops at zero, so position 3 becomes 2 and 0 stays 0.
            if (activity.currentPosition != 0)
                --activity.currentPosition
        }
        activity.applyViewMode(position, activity.currentViewMode)
        activity.binding.progressBar.visibility = View.GONE
    }
}
