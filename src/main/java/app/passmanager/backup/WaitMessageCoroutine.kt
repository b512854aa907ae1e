/*
 * Signals the backup start to the callback and passes it the wait string; DriveBackupCoroutine
 * calls it on Main.
 */
package app.passmanager.backup

import landatro.device.manager.pro.R

class WaitMessageCoroutine(private val manager: PasswordBackupManager) {

    fun run() {
        manager.callback.onBackupStarted()
        manager.callback.onBackupSaved(manager.appContext.getString(R.string.wait))
    }
}
