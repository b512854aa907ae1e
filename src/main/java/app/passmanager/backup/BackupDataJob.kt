package app.passmanager.backup

class BackupDataJob(private val backupHandler: PassBackupHandler) {
    suspend fun run() {
        // Build or save errors are printed, not rethrown, so run returns normally either way.
        try {
            val backupJson = backupHandler.buildBackupJson()
            backupHandler.saveBackup(backupJson.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Invoked whether or not the backup succeeded
            backupHandler.callback.onBackupFailed()
        }
    }
}
