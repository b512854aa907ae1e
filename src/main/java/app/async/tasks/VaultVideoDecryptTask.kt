/*
 * Decrypts one vault video item to a temporary file on the IO dispatcher behind a wait dialog. It
 * then opens VideoPlayerActivity with that file's Uri.
 */
package app.async.tasks

import android.net.Uri
import app.data.media.entity.Media
import landatro.device.manager.activity.VaultLockedGallery
import landatro.device.manager.activity.VideoPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaultVideoDecryptTask(
    private val gallery: VaultLockedGallery,
    private val decryptor: Media
) {

    suspend fun execute() {
        gallery.showWaitDialogWithMessage("Decrypting Video")
        val file = withContext(Dispatchers.IO) {
            AppUtils.decryptToTempFile(gallery, gallery.encryptionHelper, decryptor)
        }
        // The dialog closes on both paths. A null file skips launching the player.
        gallery.dismissWaitDialog()
        if (file == null)
            return
        VideoPlayerActivity.start(gallery.activityContext,Uri.fromFile(file),false)
    }

}
