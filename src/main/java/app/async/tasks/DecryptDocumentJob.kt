package app.async.tasks

import landatro.device.manager.activity.VaultLockedGallery
import app.data.media.entity.Media
import app.device.util.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DecryptDocumentJob(
    val gallery: VaultLockedGallery,
    val progress: Media
) {
    suspend fun run() {

        gallery.showWaitDialogWithMessage("Decrypting Documnet")
        // Decryption runs off the caller's dispatcher; the dialog and viewer are handled back on it
        val file = withContext(Dispatchers.IO) {
            DecryptTempFileJob(gallery, progress).run()
        }
        // Dismissed before the null check, so the dialog closes even when decryption yields no
        // file.
        gallery.dismissWaitDialog()
        // A null file means no document viewer is opened.
        if (file == null) return
        DeviceUtils.openFile(gallery.context, file)
    }
}
