/*
 * Tells the manager's callback that a Drive upload finished, passing the uploaded-zip message;
 * DriveBackupCoroutine calls it on Main.
 */
package app.passmanager.backup

import landatro.device.manager.pro.R

class UploadDoneCoroutine(private val manager: PasswordBackupManager) {

    fun run() {
        manager.callback.onBackupFailed()
        manager.callback.onBackupLocationChosen(manager.appContext.getString(R.string.backup_zip_uploaded))
    }
}
