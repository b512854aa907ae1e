/*
 * Pastes the clipboard paths onto an SD-card DocumentFile. The copying runs on Dispatchers.IO
 * through copyToSdCardPathCoroutine, and the function resumes in the caller's context afterwards,
 * where the source deletion, toast, folder refresh and view changes happen. A false result from
 * the copy ends the function with no other effect.
 */
package app.filemanager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import landatro.device.manager.activity.FileManagerActivity
import landatro.device.manager.filemanager.activity.MediaFolderActivity
import landatro.device.manager.pro.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyFileToSdCardCoroutine(activity: MediaFolderActivity,
                                      documentFile: DocumentFile){
    // This value is read before the switch to the IO dispatcher. copyToSdCardPathCoroutine may
    // still replace it with the current non-empty clipboard text.
    val clipboardPath = activity.clipboardPath
    val copied = withContext(Dispatchers.IO) {
        copyToSdCardPathCoroutine(clipboardPath,activity,documentFile)
    }
    // Deleting sources, the message, refreshing and clearing the clipboard happen only when every
    // path copied; without copy mode the sources are deleted.
    if (!copied) return
    if (!MediaFolderActivity.isCopyMode) {
        // Deletion reads activity.clipboardPath again. It does not use whatever clipboard text the
        // copy step may have used in its place.
        MediaFolderActivity.deleteFiles(activity,activity.clipboardPath)
    }
    Toast.makeText(
        activity.activityContext, activity.activityContext.resources.getString(
            R.string.file_pasted
        ), Toast.LENGTH_SHORT
    )
        .show()
    MediaFolderActivity.moveFileAsync(
        activity,
        File(activity.savedFolderPath),
        activity.viewType
    )

    val fileActivity = FileManagerActivity.instance
    activity.binding.title.visibility = View.GONE
    activity.binding.emptyContainer.visibility = View.VISIBLE
    // clearing clipboard string
    val clipboard = activity
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText("", "")
    clipboard.setPrimaryClip(clip)
}
