/*
 * Backs up passwords to Drive. It runs DriveZipFolderJob on the IO dispatcher, and only when the
 * job's first result is true does it show the wait message on Main, build and save the backup
 * JSON, and upload the saved file as password_backup.zip to the folder id from the job. Success is
 * reported through UploadDoneCoroutine on Main. Any exception in the save or upload steps is
 * printed, and the error string is sent to onBackupLocationChosen.
 */
package app.passmanager.backup

import android.net.Uri
import app.async.tasks.AppUtils
import app.coroutine.helper.DriveZipFolderJob
import app.util.FileHelper
import landatro.device.manager.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException

class DriveBackupCoroutine(private val handler: PasswordBackupManager) {

    suspend fun run() {
        val pair = withContext(Dispatchers.IO) {
            DriveZipFolderJob(handler.prefs, handler.appContext, null).invokeSuspend(Unit) as Pair<Boolean, String?>
        }
        val showLoginDialog = pair.first
        val folderId = pair.second
        if (!showLoginDialog) return
        withContext(Dispatchers.Main) {
            WaitMessageCoroutine(handler).run()
        }
        try {
            val backupJson = handler.buildBackupJson()
            val docUri = PasswordBackupManager.saveBackup(handler, backupJson.toString(), null) as String?
            if (docUri == null) throw FileNotFoundException()
            // Uses the saved document string as a path when the copy below is skipped or returns
            // null.
            var finalFile: File = File(docUri)
            val resolver = handler.appContext.contentResolver
            val docUriParsed = Uri.parse(docUri)
            if (resolver != null && docUriParsed != null) {
                val pathUri = FileHelper.instance.copyUriToImages(
                    handler.appContext, docUriParsed, false
                )
                if (pathUri != null) {
                    finalFile = File(pathUri.absolutePath)
                }
            }

            AppUtils.uploadToDrive(
                handler.appContext,
                "password_backup.zip",
                null,
                finalFile,
                folderId ?: ""
            )
            withContext(Dispatchers.Main) {
                UploadDoneCoroutine(handler).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            handler.callback.onBackupLocationChosen(handler.appContext.getString(R.string.some_error_occured))
        }
    }
}
