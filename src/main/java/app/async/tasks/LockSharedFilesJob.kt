/*
 * Locks the shared media entries through the activity's vault helper, then deletes each source URI
 * and finishes the activity, in that order.
 */
package app.async.tasks

import android.net.Uri
import landatro.device.manager.activity.VaultShareFileLock
import app.data.media.entity.Media

class LockSharedFilesJob(
    val lock: VaultShareFileLock,
    val entries: ArrayList<Media>,
    val uris: ArrayList<Uri>
) {

    suspend fun run() {
        lock.vaultHelper.lockMediaFiles(entries)
        uris.forEach {
            VaultShareFileLock.deleteUri(lock, it)
        }
        lock.finish()
    }
}
