package app.filemanager

import androidx.documentfile.provider.DocumentFile
import landatro.device.manager.filemanager.activity.MediaFolderActivity
import java.io.File

suspend fun copyToSdCardPathCoroutine(clipboardPath: String,
                               activity: MediaFolderActivity,
                               documentFile: DocumentFile): Boolean
{
    var path = clipboardPath
    val primaryClip = MediaFolderActivity.getClipboardOf(activity).primaryClip
    // Non-empty clipboard text overrides clipboardPath; an empty or missing clip falls back to the
    // passed path.
    if (primaryClip != null && !primaryClip.getItemAt(0).toString()
            .equals("", ignoreCase = true)
    ) {
        val item = primaryClip.getItemAt(0)
        if (!item.text.toString()
                .equals("", ignoreCase = true)
        ) {
            path = item.text.toString()
        }
    }

    // Each separator-delimited path is copied in turn; a failing copy is only logged and the rest
    // continue. The result is false when any copy failed.
    var ok = true
    val filePaths = path.split(activity.separator)
    for (filePath in filePaths) {
        try {
            activity.copyFileToSdCard(
                File(filePath), documentFile, activity.activityContext
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ok = false
        }
    }
    return ok
}
