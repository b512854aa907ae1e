/*
 * Passes the gallery's encryption helper and the media entry to a helper that returns a decrypted
 * temp file, or null.
 */
package app.async.tasks

import landatro.device.manager.activity.VaultLockedGallery
import app.data.media.entity.Media
import java.io.File

class DecryptTempFileJob(
    val gallery: VaultLockedGallery,
    val media: Media
) {

    suspend fun run() : File?{
       val cipher = gallery.encryptionHelper
         return AppUtils.decryptToTempFile(gallery, cipher, media)

    }
}
