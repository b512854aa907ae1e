/*
 * Builds the backup JSON from the activity and writes it out as a string, printing any exception
 * and dismissing the wait dialog in every case.
 */
package app.passmanager.backup

import landatro.device.manager.passmanager.BasePasswordActivity

class BackupDataCoroutine(private val activity: BasePasswordActivity) {

    suspend fun run() {
        try {
            val json = activity.buildBackupJson()
            activity.writeBackupJson(json.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            activity.dismissWaitDialog()
        }
    }
}
