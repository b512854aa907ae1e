/*
 * Builds the backup JSON through the given handler and passes its string form to
 * PasswordBackupManager.saveBackup, printing any exception instead of rethrowing it.
 */
package app.passmanager.backup

class BackupDataJob(private val backupHandler: PasswordBackupManager) {
    suspend fun run() {
        try {
            val backupJson = backupHandler.buildBackupJson()
            PasswordBackupManager.saveBackup(backupHandler, backupJson.toString(), null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Invoked whether or not the backup succeeded
            backupHandler.callback.onBackupFailed()
        }
    }
}
