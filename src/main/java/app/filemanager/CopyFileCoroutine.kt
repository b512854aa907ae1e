/*
 * Pastes the separator-joined clipboard paths into the activity's saved folder, copying each file
 * under its last path segment while a progress bar is shown. The loop stops at the first path
 * whose source equals its target, is missing, or throws an IOException, and that leaves ok false.
 * Files copied before such a stop stay copied. Only when every path succeeds does it delete the
 * sources outside copy mode, show a toast, reload the folder through moveFileAsync and clear the
 * clipboard.
 */
package app.filemanager

import android.content.ClipData
import android.view.View
import android.widget.Toast
import landatro.device.manager.activity.FileManagerActivity
import landatro.device.manager.filemanager.activity.MediaFolderActivity
import landatro.device.manager.pro.R
import java.io.File
import java.io.IOException

suspend fun copyFileCoroutine(activity: MediaFolderActivity){
    if (activity.binding.progressLin.visibility == View.GONE) {
        activity.binding.progressLin.visibility = View.VISIBLE
    }
    var ok = true
    val filePaths = activity.clipboardPath.split(activity.separator)

    val length = filePaths.size
    ok = if (length == 0) false else true


    for (filePath in filePaths) {
        // The target is the segment after the last slash, so /sdcard/a/b.mp3 pasted into /x
        // becomes /x/b.mp3.
        val sp = filePath.split("/")
        val newPath = (activity.savedFolderPath + "/"
                + sp[sp.size - 1])
        try {
            val file = File(filePath)
            if (file.exists() && filePath != newPath) {
                org.apache.commons.io.FileUtils.copyFile(file, File(newPath))

            } else if (filePath == newPath) {
                ok = false
                // Both error dialogs go through runOnUiThread, so they are posted to the main
                // thread.
                activity.runOnUiThread {
                    MediaFolderActivity.showFileExistsError(activity)
                }
                break
            } else {
                activity.runOnUiThread {
                    MediaFolderActivity.showFileMissingError(activity)
                }
                ok = false
                break
            }
        } catch (e: IOException) {
            ok = false
            break
        }
    }
    activity.binding.progressLin.visibility =
        View.GONE
    if (ok) {
        if (!MediaFolderActivity.isCopyMode) {
            MediaFolderActivity.deleteFiles(activity,activity.clipboardPath)
        }
        Toast.makeText(
            activity.activityContext, activity.getString(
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
        // The clipboard is overwritten with an empty plain-text clip, so the pasted paths are no
        // longer held there.
        val clip: ClipData = ClipData.newPlainText("", "")
        activity.clipboardManager.setPrimaryClip(clip)
    }
}
