/*
 * Receives the result of the Dexter storage-permission check started from
 * VaultActivity.openGallery. If every requested permission was granted, it opens GalleryActivity
 * for the stored media type with two empty string arguments. Otherwise it shows a short toast.
 */
package landatro.device.manager.activity

import android.widget.Toast
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class GalleryPermissionListener(
    private val activity: VaultActivity,
    private val mediaType: Int
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(reports: MultiplePermissionsReport?) {
        // Check if all permissions are granted
        if (reports != null && reports.areAllPermissionsGranted()) {
            GalleryActivity.start(activity.context, mediaType, "", "")
        } else {
            Toast.makeText(activity.context, "Please allow permission", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Continues the request at once, without showing an explanation.
        token?.continuePermissionRequest()
    }
}
