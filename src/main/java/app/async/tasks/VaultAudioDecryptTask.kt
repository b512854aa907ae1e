/*
 * Decrypts one vault audio item to a temporary file on the IO dispatcher while a wait dialog
 * shows. It then starts the player on a one-file list at index 0.
 */
package app.async.tasks

import app.coroutine.helper.startPlayerFileCoroutine
import app.data.media.entity.Media
import landatro.device.manager.activity.VaultLockedGallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class VaultAudioDecryptTask(
    private val gallery: VaultLockedGallery,
    private val decryptor:Media
) {
    suspend fun execute() {
        gallery.showWaitDialogWithMessage("Decrypting Audio")
        val file = withContext(Dispatchers.IO) {
            AppUtils.decryptToTempFile(gallery, gallery.encryptionHelper, decryptor)
        }
        // The dialog is dismissed before the null check, so it closes on both paths. A null file
        // ends the method without playback.
        gallery.dismissWaitDialog()
        if (file == null)
            return
        val filesList = ArrayList<File>()
        filesList.add(file)
        filesList.startPlayerFileCoroutine(gallery, 0)
    }

}
