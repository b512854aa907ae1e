/*
 * Deletes from disk every media item the activity has selected. Then, on the main thread, it
 * removes the deleted entries from the list and refreshes the screen. Items that fail to delete
 * stay in the list, and a toast reports the failure. In full view the shown position steps back,
 * or a back press closes the screen once nothing is left. In other modes the title is hidden and
 * the empty container is shown.
 */
package app.filemanager

import android.util.Log
import android.view.View
import android.widget.Toast
import landatro.device.manager.filemanager.activity.MediaFolderActivity
import landatro.device.manager.pro.R
import app.files.model.MediaEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFileTask(private val activity: MediaFolderActivity) {

    suspend fun perform() {
        val fileList = mutableListOf<MediaEntity>()
        for (item in activity.mediaItems) {
            if (item.selected) {
                try {
                    val file = File(item.filePath)
                    if (file.absoluteFile.delete()) {
                        // Only these collected items are removed later, so an item whose delete
                        // returned false stays in mediaItems.
                        fileList.add(item)
                    } else {
                        Toast.makeText(
                            activity.getActivityContext(),
                            activity.getString(R.string.some_file_unable_delete),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Log.e("deleting_exception ", e.toString())
                    // If deleting throws, the same message is posted to the UI thread through
                    // runOnUiThread.
                    activity.runOnUiThread {
                        showDeleteError(activity)
                    }
                }
            }
        }

        // The list, the adapter and the views are changed only on the main thread.
        withContext(Dispatchers.Main) {
            activity.mediaItems.removeAll(fileList)
            if (activity.currentViewMode.equals(
                    activity.getActivityContext().resources.getString(R.string.full_view),
                    true
                )
            ) {
                if (activity.mediaItems.isNotEmpty()) {
                    if (activity.currentPosition != 0)
                        // For example, position 2 becomes 1, so it still points inside the shorter
                        // list.
                        --activity.currentPosition
                    else
                        activity.currentPosition = 0
                    activity.applyViewMode(activity.viewType, activity.currentViewMode)
                } else {
                    activity.onBackPressed()
                }
            } else {
                activity.binding.title.visibility = View.GONE
                activity.binding.emptyContainer.visibility = View.VISIBLE
            }
            activity.listAdapter?.let {
                it.items = activity.mediaItems
                it.notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun showDeleteError(activity: MediaFolderActivity) {
            Toast.makeText(
                activity.getActivityContext(),
                activity.getString(R.string.some_file_unable_delete),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
